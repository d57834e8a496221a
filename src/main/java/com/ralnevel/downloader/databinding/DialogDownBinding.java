/*
 * Wraps the dialog_down view tree with typed references to its LinearLayoutCompat root and nine
 * child views, including a RecyclerView and a CircularProgressIndicator. inflate produces the tree
 * and passes it to bind. bind finds each required id in turn under rootView and stops at the first
 * one missing. A binding is created only when all nine are present, and the caller then reaches
 * the views through the public final fields.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.ShapeTextView;

/**
 * Holds the views of dialog_down: the found item, its download state and the format list.
 */
public final class DialogDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final CircularProgressIndicator cpDown;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShapeTextView stOpen;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, where every argument has already
   * been checked as non-null.
   */
  private DialogDownBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout adNative,
      @NonNull CircularProgressIndicator cpDown, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDown, @NonNull RoundedImageView ivImage,
      @NonNull RecyclerView recyclerview, @NonNull ShapeTextView stOpen,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.cpDown = cpDown;
    this.ivClose = ivClose;
    this.ivDown = ivDown;
    this.ivImage = ivImage;
    this.recyclerview = recyclerview;
    this.stOpen = stOpen;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if any, only shapes the layout parameters; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_down, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name, and each one records its id first. The
    // failure message therefore names the first missing view; for example, it names cp_down when
    // ad_native exists but cp_down does not.
    missingId: {
      id = R.id.ad_native;
      FrameLayout adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
        break missingId;
      }

      id = R.id.cp_down;
      CircularProgressIndicator cpDown = ViewBindings.findChildViewById(rootView, id);
      if (cpDown == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_down;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // findChildViewById searches below rootView, so the RecyclerView must be a descendant of the
      // root rather than the root itself.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      // This line is reached only after all nine lookups succeed. The root cast fails with a
      // ClassCastException if the root of dialog_down is ever changed to another type.
      return new DialogDownBinding((LinearLayoutCompat) rootView, adNative, cpDown, ivClose, ivDown,
          ivImage, recyclerview, stOpen, tvContent, tvTitle);
    }
    // getResourceName turns the saved id into its full resource name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
