/*
 * Gives typed access to the activity_preview_video layout: two icons, a VideoView, and a top bar
 * that is a ConstraintLayout here, unlike the LinearLayoutCompat top bars of the other layouts.
 * Static inflate overloads create the tree from R.layout.activity_preview_video through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing one. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnevel.downloader.R;

public abstract class ActivityPreviewVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFull;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final VideoView videoView;

  /**
   * ivFull and ivReturn share the AppCompatImageView type, so swapping them compiles but attaches
   * each field to the other view.
   */
  protected ActivityPreviewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivFull, AppCompatImageView ivReturn, ConstraintLayout llTop,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFull = ivFull;
    this.ivReturn = ivReturn;
    this.llTop = llTop;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewVideoBinding>inflateInternal(inflater, R.layout.activity_preview_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters are applied only on attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewVideoBinding>inflateInternal(inflater, R.layout.activity_preview_video, null, false, component);
  }

  public static ActivityPreviewVideoBinding bind(@NonNull View view) {
    // Binds an existing activity_preview_video tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPreviewVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup for R.layout.activity_preview_video returns a subclass of
    // this type.
    return (ActivityPreviewVideoBinding)bind(component, view, R.layout.activity_preview_video);
  }
}
