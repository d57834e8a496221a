/*
 * Declares the view fields for the activity_settings layout and the static ways to get a binding
 * for it. inflate builds the view tree from R.layout.activity_settings, while bind attaches to a
 * tree that already exists; both route through ViewDataBinding. ActivitySettingsBindingImpl
 * supplies the views through the protected constructor. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * it as an Object.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnevel.downloader.R;

/**
 * Binding for R.layout.activity_settings: the top bar and one row per setting.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * The clear, give, help, language and privacy rows each have a ConstraintLayout field. The
   * notify row has none, so its views are reached only through ivNotify, tvNotify, tvNotifyTip and
   * scNotify.
   */
  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clGive;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivGive;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final AppCompatImageView ivNotify;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivReturn;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final SwitchCompat scNotify;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvClearTip;

  @NonNull
  public final AppCompatTextView tvGive;

  @NonNull
  public final AppCompatTextView tvGiveTip;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvLanguageTip;

  @NonNull
  public final AppCompatTextView tvNotify;

  @NonNull
  public final AppCompatTextView tvNotifyTip;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Parameters come in alphabetical order of field name, so a subclass must pass its views in that
   * order, not in layout order. _localFieldCount is handed to ViewDataBinding unchanged, and
   * ActivitySettingsBindingImpl passes 0.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clClear, ConstraintLayout clGive, ConstraintLayout clHelp,
      ConstraintLayout clLanguage, ConstraintLayout clPrivacy, AppCompatImageView ivClear,
      AppCompatImageView ivGive, AppCompatImageView ivHelp, AppCompatImageView ivLanguage,
      AppCompatImageView ivNotify, AppCompatImageView ivPrivacy, AppCompatImageView ivReturn,
      LinearLayoutCompat llTop, SwitchCompat scNotify, AppCompatTextView tvClear,
      AppCompatTextView tvClearTip, AppCompatTextView tvGive, AppCompatTextView tvGiveTip,
      AppCompatTextView tvHelp, AppCompatTextView tvLanguage, AppCompatTextView tvLanguageTip,
      AppCompatTextView tvNotify, AppCompatTextView tvNotifyTip, AppCompatTextView tvPrivacy,
      AppCompatTextView tvTitle, AppCompatTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClear = clClear;
    this.clGive = clGive;
    this.clHelp = clHelp;
    this.clLanguage = clLanguage;
    this.clPrivacy = clPrivacy;
    this.ivClear = ivClear;
    this.ivGive = ivGive;
    this.ivHelp = ivHelp;
    this.ivLanguage = ivLanguage;
    this.ivNotify = ivNotify;
    this.ivPrivacy = ivPrivacy;
    this.ivReturn = ivReturn;
    this.llTop = llTop;
    this.scNotify = scNotify;
    this.tvClear = tvClear;
    this.tvClearTip = tvClearTip;
    this.tvGive = tvGive;
    this.tvGiveTip = tvGiveTip;
    this.tvHelp = tvHelp;
    this.tvLanguage = tvLanguage;
    this.tvLanguageTip = tvLanguageTip;
    this.tvNotify = tvNotify;
    this.tvNotifyTip = tvNotifyTip;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters; when it is true, the new
   * view is also added to root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is passed on untyped, and every inflate overload that takes a parent
    // ends up here.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view is neither attached nor given layout parameters from a parent.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * The view must be the root of an activity_settings tree, and this overload uses the default
   * component just as the inflate overloads do.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes ViewDataBinding returns a binding made for R.layout.activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
