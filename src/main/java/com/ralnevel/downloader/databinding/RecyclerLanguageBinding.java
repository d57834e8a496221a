/*
 * Wraps the recycler_language layout, whose root is the lone AppCompatRadioButton, so rootView and
 * rbItem refer to the same view. Inflation goes through bind, which checks the root against null
 * and casts it, with no child lookups to fail.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.ralnevel.downloader.R;

public final class RecyclerLanguageBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  @NonNull
  public final AppCompatRadioButton rbItem;

  private RecyclerLanguageBinding(@NonNull AppCompatRadioButton rootView,
      @NonNull AppCompatRadioButton rbItem) {
    this.rootView = rootView;
    this.rbItem = rbItem;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.recycler_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLanguageBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so without this check a null root would end up in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    AppCompatRadioButton rbItem = (AppCompatRadioButton) rootView;

    return new RecyclerLanguageBinding((AppCompatRadioButton) rootView, rbItem);
  }
}
