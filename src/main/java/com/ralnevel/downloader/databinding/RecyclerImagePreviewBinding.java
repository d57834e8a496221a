/*
 * Wraps the recycler_image_preview layout, whose root is itself the single RoundedImageView, so
 * getRoot and ivImage return the same object. Both inflate overloads delegate to bind, which needs
 * no child lookup and only checks and casts the root.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralnevel.downloader.R;

public final class RecyclerImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView ivImage;

  private RecyclerImagePreviewBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerImagePreviewBinding bind(@NonNull View rootView) {
    // A cast of null would succeed silently, so this explicit check is what stops a null root from
    // being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RoundedImageView throws ClassCastException here.
    RoundedImageView ivImage = (RoundedImageView) rootView;

    return new RecyclerImagePreviewBinding((RoundedImageView) rootView, ivImage);
  }
}
