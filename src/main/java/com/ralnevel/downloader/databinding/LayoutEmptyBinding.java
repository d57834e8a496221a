/*
 * Wraps the layout_empty view tree in a typed holder: inflate builds the tree, optionally adds it
 * to a parent, and passes the root to bind, which casts it and stores it. The root itself also
 * serves as emptyRetryView, so both fields refer to the same LinearLayoutCompat.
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

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind casts the root a second time instead of searching for a child.
   */
  @NonNull
  public final LinearLayoutCompat emptyRetryView;

  private LayoutEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat emptyRetryView) {
    this.rootView = rootView;
    this.emptyRetryView = emptyRetryView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the root rather than the parent,
    // and attaching happens below. A true flag with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at run time, so the check is made explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
    LinearLayoutCompat emptyRetryView = (LinearLayoutCompat) rootView;

    return new LayoutEmptyBinding((LinearLayoutCompat) rootView, emptyRetryView);
  }
}
