/*
 * Declares the view fields for the activity_web layout and the inflate and bind entry points that
 * produce a binding for it. The non-deprecated overloads take DataBindingUtil's default component
 * and forward to deprecated ones that accept it as an Object; these call into ViewDataBinding with
 * R.layout.activity_web. The views arrive already cast through the protected constructor, so the
 * fields are set once and never change.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.AutoDeleteEditText;

/**
 * Binding for R.layout.activity_web: the address bar, the page container and the page buttons.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final AutoDeleteEditText etLink;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final LinearLayoutCompat llTop;

  /**
   * Parameters are in alphabetical order of field name, from adNative to llTop, and a subclass
   * must pass its slots in that order. Two FrameLayouts and five AppCompatImageViews share types,
   * so a swapped pair would still compile.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adNative, AutoDeleteEditText etLink, FrameLayout flLayout,
      AppCompatImageView ivList, AppCompatImageView ivMenu, AppCompatImageView ivNext,
      AppCompatImageView ivPrevious, AppCompatImageView ivRefresh, LinearLayoutCompat llMenu,
      LinearLayoutCompat llTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adNative = adNative;
    this.etLink = etLink;
    this.flLayout = flLayout;
    this.ivList = ivList;
    this.ivMenu = ivMenu;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivRefresh = ivRefresh;
    this.llMenu = llMenu;
    this.llTop = llTop;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is also added to root; otherwise root, if
    // given, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component on untyped; this is where both paths that take a parent reach
    // ViewDataBinding.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an activity_web root, and the cast relies on ViewDataBinding returning a
    // binding for that layout.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
