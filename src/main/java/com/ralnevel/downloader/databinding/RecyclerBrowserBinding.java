/*
 * Binds one recycler_browser view tree, with a LinearLayoutCompat root and two children found by
 * id: an image view and a text view. inflate builds and optionally attaches the tree, then bind
 * resolves iv_image and then tv_text. If either is absent, the resource name of the id being tried
 * is put into a NullPointerException message instead of returning a binding.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnevel.downloader.R;

public final class RecyclerBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvText;

  private RecyclerBrowserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params; attaching is left to addView. That
    // keeps root as the inflated view, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBrowserBinding bind(@NonNull View rootView) {
    // The id most recently tried; after a break it identifies the missing child.
    int id;
    missingId: {
      id = R.id.iv_image;
      // Null when no descendant of the root has iv_image; a view of another class throws
      // ClassCastException on assignment.
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Only reached when both children were found. The root must be a LinearLayoutCompat or this
      // cast throws.
      return new RecyclerBrowserBinding((LinearLayoutCompat) rootView, ivImage, tvText);
    }
    // The message names the missing view as "package:type/entry", e.g.
    // "com.ralnevel.downloader:id/tv_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing child as an exception, so every RecyclerBrowserBinding holds both views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
