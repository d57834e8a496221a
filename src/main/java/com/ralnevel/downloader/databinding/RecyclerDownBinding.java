/*
 * Binds the recycler_down layout's views to typed fields so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which looks up six required child views in a fixed
 * order and builds an instance only when all are found. If one is absent, bind throws with that
 * view's resource name. The root stays private behind getRoot, while the children are public final
 * fields set once by the private constructor.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.ShapeLinearLayout;
import com.evbenor.ui.widget.ShapeTextView;

public final class RecyclerDownBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpDown;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final ShapeTextView stOpen;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every view, which is what makes the
   * non-null fields hold.
   */
  private RecyclerDownBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CircularProgressIndicator cpDown, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivImage, @NonNull ShapeTextView stOpen,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cpDown = cpDown;
    this.ivDown = ivDown;
    this.ivImage = ivImage;
    this.stOpen = stOpen;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attaching happens in one place below; a non-null
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.recycler_down, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw with id still set. For example, if only iv_image is absent, cp_down and iv_down were
    // found first and id equals R.id.iv_image.
    missingId: {
      id = R.id.cp_down;
      CircularProgressIndicator cpDown = ViewBindings.findChildViewById(rootView, id);
      if (cpDown == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.st_open;
      ShapeTextView stOpen = ViewBindings.findChildViewById(rootView, id);
      if (stOpen == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException here.
      return new RecyclerDownBinding((ShapeLinearLayout) rootView, cpDown, ivDown, ivImage, stOpen,
          tvContent, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
