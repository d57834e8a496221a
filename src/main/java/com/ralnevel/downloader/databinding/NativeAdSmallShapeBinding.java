/*
 * Binds the native_ad_small_shape layout, which needs the same four ids as the other small ad
 * bindings. inflate creates the tree, adds it to a parent if asked, and calls bind. bind looks up
 * the body text, call-to-action button, icon and title in order under a ConstraintLayout root. The
 * first failed lookup aborts with a NullPointerException naming that id's resource, so no binding
 * exists with a missing view.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnevel.downloader.R;

public final class NativeAdSmallShapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guaranteed non-null since only bind, after all lookups pass, calls the private constructor.
   */
  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  private NativeAdSmallShapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTextView, @NonNull Button ctaButton, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.ctaButton = ctaButton;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; adding the root to the screen is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdSmallShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false so it returns the new root; addView below attaches it. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.native_ad_small_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallShapeBinding bind(@NonNull View rootView) {
    // Records which id is being resolved, so the error message can name it after a break.
    int id;
    // Any break jumps past the return to the exception path; the block only completes normally by
    // returning.
    missingId: {
      id = R.id.body_text_view;
      // Yields null if no descendant of the root has the id, and ClassCastException if the match
      // is not a TextView.
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cta_button;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All four lookups have succeeded here. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new NativeAdSmallShapeBinding((ConstraintLayout) rootView, bodyTextView, ctaButton,
          iconImageView, titleTextView);
    }
    // The message names the missing view as "package:type/entry", e.g.
    // "com.ralnevel.downloader:id/body_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly at bind time means a layout change that drops a required id shows up on first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
