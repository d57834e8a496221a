/*
 * Binds the recycler_down_info layout's views to typed fields, with a ConstraintLayout as root.
 * Either inflate overload calls bind, which resolves six required children in declaration order.
 * It constructs the binding only if every lookup succeeds, otherwise it reports the first missing
 * id. Callers get the root through getRoot and the children through public final fields that are
 * never reassigned.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralnevel.downloader.R;

public final class RecyclerDownInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator cpDown;

  @NonNull
  public final AppCompatImageView ivForm;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatRadioButton rbItem;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so only bind creates instances, and only once all six views have been resolved.
   */
  private RecyclerDownInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator cpDown, @NonNull AppCompatImageView ivForm,
      @NonNull RoundedImageView ivImage, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatRadioButton rbItem, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.cpDown = cpDown;
    this.ivForm = ivForm;
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.rbItem = rbItem;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDownInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDownInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that addView below is the single point of attachment;
    // parent only provides layout parameters.
    View root = inflater.inflate(R.layout.recycler_down_info, parent, false);
    // The caller must pass a non-null parent when asking to attach, since addView is invoked on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDownInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in order cp_down, iv_form, iv_image, iv_more, rb_item, tv_tip, and the first
    // null breaks out with id naming it. If rb_item and tv_tip are both absent, only rb_item is
    // reported.
    missingId: {
      id = R.id.cp_down;
      CircularProgressIndicator cpDown = ViewBindings.findChildViewById(rootView, id);
      if (cpDown == null) {
        break missingId;
      }

      id = R.id.iv_form;
      AppCompatImageView ivForm = ViewBindings.findChildViewById(rootView, id);
      if (ivForm == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rb_item;
      AppCompatRadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
      if (rbItem == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown.
      return new RecyclerDownInfoBinding((ConstraintLayout) rootView, cpDown, ivForm, ivImage,
          ivMore, rbItem, tvTip);
    }
    // Only runs after a break; the resource name makes the exception message identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
