/*
 * Wraps the dialog_language layout, exposing its RecyclerView and its ShapeTextView under a
 * LinearLayoutCompat root. The no-parent inflate delegates to the three-argument one, which
 * inflates the layout and then calls bind. bind checks each required child and throws a
 * NullPointerException naming the missing id, so a returned binding always has non-null fields.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.ShapeTextView;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShapeTextView stOk;

  private DialogLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerview, @NonNull ShapeTextView stOk) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.stOk = stOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to supply layout params; passing attachToParent as true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.st_ok;
      ShapeTextView stOk = ViewBindings.findChildViewById(rootView, id);
      if (stOk == null) {
        break missingId;
      }

      return new DialogLanguageBinding((LinearLayoutCompat) rootView, recyclerview, stOk);
    }
    // The id left in place by the failed lookup is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
