/*
 * Provides the inflate and bind entry points for fragment_how_browser, a data-binding layout that
 * exposes no views by id, so the class carries no fields of its own. Each public overload without
 * a component argument substitutes DataBindingUtil's default component. It then forwards to a
 * deprecated overload that calls ViewDataBinding with the fixed layout id.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnevel.downloader.R;

public abstract class FragmentHowBrowserBinding extends ViewDataBinding {
  /**
   * FragmentHowBrowserBindingImpl passes zero here, so no observable fields are tracked.
   */
  protected FragmentHowBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHowBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHowBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHowBrowserBinding>inflateInternal(inflater, R.layout.fragment_how_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHowBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHowBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root has no layout params from a container
    // until it is added somewhere.
    return ViewDataBinding.<FragmentHowBrowserBinding>inflateInternal(inflater, R.layout.fragment_how_browser, null, false, component);
  }

  public static FragmentHowBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHowBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHowBrowserBinding)bind(component, view, R.layout.fragment_how_browser);
  }
}
