/*
 * Gives typed access to the views of dialog_down_edit with no data binding involved: inflate
 * builds the layout and hands its root to bind, bind finds each required child by id and passes
 * them all to the private constructor, and callers then use the public final fields. The root must
 * be a LinearLayoutCompat and every listed id must be found inside it, or bind throws instead of
 * returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnevel.downloader.R;

/**
 * Holds the views of dialog_down_edit: one row per action on a saved download.
 */
public final class DialogDownEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final LinearLayoutCompat llCopy;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final LinearLayoutCompat llDown;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final AppCompatTextView tvDown;

  private DialogDownEditBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout adNative,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDown,
      @NonNull LinearLayoutCompat llCopy, @NonNull LinearLayoutCompat llDelete,
      @NonNull LinearLayoutCompat llDown, @NonNull LinearLayoutCompat llShare,
      @NonNull AppCompatTextView tvDown) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.ivClose = ivClose;
    this.ivDown = ivDown;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llDown = llDown;
    this.llShare = llShare;
    this.tvDown = tvDown;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout parameters are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; the parent only supplies layout parameters, and the root is added by hand afterwards.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_down_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of missingId leaves the id of the
    // first view not found.
    missingId: {
      id = R.id.ad_native;
      // findChildViewById searches the children of rootView, not rootView itself.
      FrameLayout adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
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

      id = R.id.ll_copy;
      LinearLayoutCompat llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_down;
      LinearLayoutCompat llDown = ViewBindings.findChildViewById(rootView, id);
      if (llDown == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_down;
      AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast throws ClassCastException if the
      // root is another view type.
      return new DialogDownEditBinding((LinearLayoutCompat) rootView, adNative, ivClose, ivDown,
          llCopy, llDelete, llDown, llShare, tvDown);
    }
    // getResourceName turns the number into a full name ending in id/ and the view's id, e.g.
    // id/iv_down, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
