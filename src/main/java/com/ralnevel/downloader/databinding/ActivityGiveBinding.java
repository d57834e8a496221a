/*
 * Exposes the six views of the activity_give layout as public final fields. These include two
 * ShapeTextView widgets from com.evbenor.ui.widget alongside a return icon, a copy icon, a title
 * and a top bar. Static inflate overloads create the tree from R.layout.activity_give through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing tree. Each overload without
 * a component forwards DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.ShapeTextView;

public abstract class ActivityGiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final ShapeTextView stGive;

  @NonNull
  public final ShapeTextView stUrl;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Fields are set in parameter order. ivCopy and ivReturn share a type, as do stGive and stUrl,
   * so a swapped pair compiles and only misbehaves at run time.
   */
  protected ActivityGiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCopy, AppCompatImageView ivReturn, LinearLayoutCompat llTop,
      ShapeTextView stGive, ShapeTextView stUrl, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCopy = ivCopy;
    this.ivReturn = ivReturn;
    this.llTop = llTop;
    this.stGive = stGive;
    this.stUrl = stUrl;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, or whether root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the actual inflation and returns the binding tied to the new root.
    return ViewDataBinding.<ActivityGiveBinding>inflateInternal(inflater, R.layout.activity_give, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation; layout parameters come later, when the view is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGiveBinding>inflateInternal(inflater, R.layout.activity_give, null, false, component);
  }

  public static ActivityGiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.activity_give resolving to a subclass of this type.
    return (ActivityGiveBinding)bind(component, view, R.layout.activity_give);
  }
}
