/*
 * Wraps the dialog_back view tree with typed references to its root and its three child views,
 * without data binding. inflate builds the tree and hands it to bind. bind looks up each required
 * id and, if any is absent, fails with that id's resource name.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.ShapeTextView;

/**
 * Holds the views of dialog_back: the exit and stay buttons and the ad container.
 */
public final class DialogBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final ShapeTextView stCancel;

  @NonNull
  public final ShapeTextView stOk;

  private DialogBackBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout adNative,
      @NonNull ShapeTextView stCancel, @NonNull ShapeTextView stOk) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.stCancel = stCancel;
    this.stOk = stOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so parent only supplies
    // layout parameters and the add happens in the next step.
    View root = inflater.inflate(R.layout.dialog_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was not found;
    // for example, it holds R.id.st_cancel when only adNative exists.
    missingId: {
      id = R.id.ad_native;
      FrameLayout adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
        break missingId;
      }

      id = R.id.st_cancel;
      ShapeTextView stCancel = ViewBindings.findChildViewById(rootView, id);
      if (stCancel == null) {
        break missingId;
      }

      id = R.id.st_ok;
      ShapeTextView stOk = ViewBindings.findChildViewById(rootView, id);
      if (stOk == null) {
        break missingId;
      }

      // The cast requires the given view itself to be a LinearLayoutCompat; any other root type
      // fails here with a ClassCastException.
      return new DialogBackBinding((LinearLayoutCompat) rootView, adNative, stCancel, stOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
