/*
 * Declares the data-binding holder for fragment_link: two ad FrameLayouts, an AutoDeleteEditText
 * and two ShapeTextView buttons, plus one bindable String variable, adBannerId. Every static
 * factory ends in a ViewDataBinding call with the fixed layout id and returns the result as this
 * type. The variable is read through getAdBannerId and written only through the abstract setter,
 * so the subclass decides what a write does.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.AutoDeleteEditText;
import com.evbenor.ui.widget.ShapeTextView;

public abstract class FragmentLinkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final FrameLayout adNativeMedium;

  @NonNull
  public final AutoDeleteEditText etLink;

  @NonNull
  public final ShapeTextView stDown;

  @NonNull
  public final ShapeTextView stPaste;

  /**
   * Protected so the subclass setter can store into it; it stays null until a value is set.
   */
  @Bindable
  protected String mAdBannerId;

  /**
   * The view arguments arrive in the order adNative, adNativeMedium, etLink, stDown, stPaste. A
   * subclass must keep this order: both ad views are FrameLayout and both buttons are
   * ShapeTextView, so a swap still compiles.
   */
  protected FragmentLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adNative, FrameLayout adNativeMedium, AutoDeleteEditText etLink,
      ShapeTextView stDown, ShapeTextView stPaste) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adNative = adNative;
    this.adNativeMedium = adNativeMedium;
    this.etLink = etLink;
    this.stDown = stDown;
    this.stPaste = stPaste;
  }

  public String getAdBannerId() {
    return mAdBannerId;
  }

  /**
   * FragmentLinkBindingImpl's setVariable also routes variable id 1 here.
   */
  public abstract void setAdBannerId(String adBannerId);

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLinkBinding>inflateInternal(inflater, R.layout.fragment_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLinkBinding>inflateInternal(inflater, R.layout.fragment_link, null, false, component);
  }

  public static FragmentLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLinkBinding)bind(component, view, R.layout.fragment_link);
  }
}
