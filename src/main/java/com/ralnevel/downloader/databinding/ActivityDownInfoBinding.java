/*
 * Holds the eleven views of the activity_down_info layout as public final fields. Among them are a
 * ViewPager2, a RoundedImageView from the makeramen library, five AppCompatImageView icons, a
 * ConstraintLayout and a FrameLayout named adNative. The inflate overloads build the tree from
 * R.layout.activity_down_info through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a tree that already exists. In both cases the concrete subclass finds the views and passes them
 * to the protected constructor. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralnevel.downloader.R;

public abstract class ActivityDownInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Copies each argument to its field in the same order. Five parameters are AppCompatImageView,
   * so swapping ivCopy, ivDelete, ivPlay, ivReturn or ivShare still compiles and only shows up at
   * run time as the wrong view responding.
   */
  protected ActivityDownInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adNative, ConstraintLayout clView, AppCompatImageView ivCopy,
      AppCompatImageView ivDelete, RoundedImageView ivImage, AppCompatImageView ivPlay,
      AppCompatImageView ivReturn, AppCompatImageView ivShare, LinearLayoutCompat llTop,
      AppCompatTextView tvTitle, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adNative = adNative;
    this.clView = clView;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivReturn = ivReturn;
    this.ivShare = ivShare;
    this.llTop = llTop;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDownInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false it only borrows root's layout
    // parameters, leaving the caller to add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDownInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownInfoBinding>inflateInternal(inflater, R.layout.activity_down_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view has no layout parameters until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDownInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes this the parentless form of the four-argument inflateInternal
    // call.
    return ViewDataBinding.<ActivityDownInfoBinding>inflateInternal(inflater, R.layout.activity_down_info, null, false, component);
  }

  public static ActivityDownInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDownInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup for R.layout.activity_down_info returning this class's
    // concrete binding.
    return (ActivityDownInfoBinding)bind(component, view, R.layout.activity_down_info);
  }
}
