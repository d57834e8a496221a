/*
 * Declares the typed views of fragment_web and routes every way of creating the binding into the
 * data binding library: inflate overloads call inflateInternal with R.layout.fragment_web, and
 * bind calls ViewDataBinding's lookup for that layout id. The library builds the concrete
 * subclass, whose call to the protected constructor fills the four fields. Overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralnevel.downloader.R;
import com.evbenor.basiclibrary.base.view.BaseWebView;

/**
 * Binding for R.layout.fragment_web: the web view and its download buttons.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDown;

  /**
   * A LottieAnimationView; nothing here starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView loDown;

  @NonNull
  public final AppCompatTextView tvDown;

  @NonNull
  public final BaseWebView webView;

  protected FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivDown, LottieAnimationView loDown, AppCompatTextView tvDown,
      BaseWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDown = ivDown;
    this.loDown = loDown;
    this.tvDown = tvDown;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root before the binding returns.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the layout root's layout parameters are dropped and the caller attaches the
    // view itself.
    return ViewDataBinding.<FragmentWebBinding>inflateInternal(inflater, R.layout.fragment_web, null, false, component);
  }

  public static FragmentWebBinding bind(@NonNull View view) {
    // Pass only a view inflated from fragment_web: the lookup is keyed by that layout id, not by
    // the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library returns the concrete subclass for this layout.
    return (FragmentWebBinding)bind(component, view, R.layout.fragment_web);
  }
}
