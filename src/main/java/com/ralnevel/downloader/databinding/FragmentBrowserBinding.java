/*
 * Declares the data-binding view holder for fragment_browser, exposing an ad FrameLayout, a
 * RecyclerView, a ShapeTextView and an AppCompatTextView. It is abstract: the inflate and bind
 * factories pass the layout id to ViewDataBinding, which creates the matching binding and returns
 * it cast to this type. The overloads without a component argument fill in DataBindingUtil's
 * default component and then reach the same two library entry points.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.ShapeTextView;

public abstract class FragmentBrowserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ShapeTextView stUrl;

  @NonNull
  public final AppCompatTextView tvSupported;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its tracking of observable
   * fields from it. The view fields are supplied by whichever subclass calls this constructor.
   */
  protected FragmentBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adNative, RecyclerView recyclerview, ShapeTextView stUrl,
      AppCompatTextView tvSupported) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adNative = adNative;
    this.recyclerview = recyclerview;
    this.stUrl = stUrl;
    this.tvSupported = tvSupported;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; it is handed to the library together with the fixed layout id.
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrowserBinding>inflateInternal(inflater, R.layout.fragment_browser, null, false, component);
  }

  public static FragmentBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding resolves a binding for view under this layout id, and the
    // cast narrows its result to this class.
    return (FragmentBrowserBinding)bind(component, view, R.layout.fragment_browser);
  }
}
