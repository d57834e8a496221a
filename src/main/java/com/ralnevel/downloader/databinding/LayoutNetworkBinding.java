/*
 * Holds the layout_network view tree in typed form: inflate produces the tree, optionally adds it
 * to a parent, and delegates to bind, which casts and stores the root. noNetworkRetryView is not a
 * child but the root itself, so it and getRoot return one object.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.downloader.R;

public final class LayoutNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set from the same cast root as rootView in bind, so listeners set on it apply to the whole
   * layout.
   */
  @NonNull
  public final LinearLayoutCompat noNetworkRetryView;

  private LayoutNetworkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat noNetworkRetryView) {
    this.rootView = rootView;
    this.noNetworkRetryView = noNetworkRetryView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and its layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so its return value is the new root. addView below
    // does the attaching, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkBinding bind(@NonNull View rootView) {
    // Run-time null check, since @NonNull is only an annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root of layout_network is some other view class.
    LinearLayoutCompat noNetworkRetryView = (LinearLayoutCompat) rootView;

    return new LayoutNetworkBinding((LinearLayoutCompat) rootView, noNetworkRetryView);
  }
}
