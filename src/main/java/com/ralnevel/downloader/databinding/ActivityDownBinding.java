/*
 * Gives typed access to the views of the activity_down layout through public final fields, so
 * callers never look them up by id. The inflate overloads build the view tree from
 * R.layout.activity_down via ViewDataBinding.inflateInternal. The bind overloads attach to a tree
 * that already exists. Either way the concrete subclass collects the views and hands them to the
 * protected constructor. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.downloader.R;

public abstract class ActivityDownBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final AppCompatImageView ivAll;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the views exactly in parameter order. Three parameters share the AppCompatImageView
   * type, so a caller that swaps them still compiles but wires ivAll, ivDelete and ivReturn to the
   * wrong views.
   */
  protected ActivityDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adNative, AppCompatImageView ivAll, AppCompatImageView ivDelete,
      AppCompatImageView ivReturn, LinearLayoutCompat llTop, RecyclerView recyclerview,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adNative = adNative;
    this.ivAll = ivAll;
    this.ivDelete = ivDelete;
    this.ivReturn = ivReturn;
    this.llTop = llTop;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownBinding>inflateInternal(inflater, R.layout.activity_down, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets layout parameters only when it is later attached,
    // for example by setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownBinding>inflateInternal(inflater, R.layout.activity_down, null, false, component);
  }

  public static ActivityDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which concrete class to build, and that is what makes
    // this cast hold.
    return (ActivityDownBinding)bind(component, view, R.layout.activity_down);
  }
}
