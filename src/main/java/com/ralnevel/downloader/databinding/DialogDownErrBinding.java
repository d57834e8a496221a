/*
 * Holds direct references to the views of the dialog_down_err layout, a LinearLayoutCompat root
 * with a LottieAnimationView and a ShapeTextView, so callers need not look them up by id again.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up each child by
 * id and either returns a filled instance or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.ShapeTextView;

public final class DialogDownErrBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView loDown;

  @NonNull
  public final ShapeTextView stOk;

  private DialogDownErrBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView loDown, @NonNull ShapeTextView stOk) {
    this.rootView = rootView;
    this.loDown = loDown;
    this.stOk = stOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while the
    // returned view stays the layout's own root, which bind needs. Attaching happens separately
    // below and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_down_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownErrBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lo_down;
      LottieAnimationView loDown = ViewBindings.findChildViewById(rootView, id);
      if (loDown == null) {
        break missingId;
      }

      id = R.id.st_ok;
      ShapeTextView stOk = ViewBindings.findChildViewById(rootView, id);
      if (stOk == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type fails here
      // with a ClassCastException.
      return new DialogDownErrBinding((LinearLayoutCompat) rootView, loDown, stOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
