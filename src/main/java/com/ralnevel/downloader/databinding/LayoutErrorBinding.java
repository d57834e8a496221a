/*
 * Gives typed access to the layout_error view tree: inflate creates the tree and may add it to a
 * parent, then bind casts the root and keeps it. There is no child lookup, because errorRetryView
 * and rootView are both the root LinearLayoutCompat.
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

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the root itself, the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat errorRetryView;

  private LayoutErrorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat errorRetryView) {
    this.rootView = rootView;
    this.errorRetryView = errorRetryView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; callers add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is deferred to addView so
    // that root stays the inflated view. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // A null from a caller ignoring the annotation fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is any other view type makes this cast throw ClassCastException.
    LinearLayoutCompat errorRetryView = (LinearLayoutCompat) rootView;

    return new LayoutErrorBinding((LinearLayoutCompat) rootView, errorRetryView);
  }
}
