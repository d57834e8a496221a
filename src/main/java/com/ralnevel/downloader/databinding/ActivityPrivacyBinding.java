/*
 * Exposes the activity_privacy layout's return icon, top bar, title and a BaseWebView from
 * com.evbenor.basiclibrary.base.view as final fields. The inflate overloads build the tree from
 * R.layout.activity_privacy through ViewDataBinding.inflateInternal, and the bind overloads wrap a
 * tree that exists. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent().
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
import com.evbenor.basiclibrary.base.view.BaseWebView;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final BaseWebView webView;

  /**
   * All four parameters differ in type, so a misordered call fails to compile; each view is stored
   * as given.
   */
  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivReturn, LinearLayoutCompat llTop, AppCompatTextView tvTitle,
      BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReturn = ivReturn;
    this.llTop = llTop;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree joins root; with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view has no layout parameters until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    // Binds an already inflated activity_privacy tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.activity_privacy resolving to a subclass of this type.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
