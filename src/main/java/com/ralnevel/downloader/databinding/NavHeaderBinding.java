/*
 * Binds the nav_header layout, whose root is a LinearLayoutCompat, to six typed child views.
 * inflate creates the tree, optionally attaches it, and passes the root to bind. bind resolves
 * ad_native, ll_logout, ll_settings, ll_tell, ll_top and tv_title in that order. A missing id
 * stops the sequence and is reported by resource name through a NullPointerException, so an
 * instance always has all six views.
 */
package com.ralnevel.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnevel.downloader.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A FrameLayout, unlike the other five children, which are LinearLayoutCompat rows and a text
   * view.
   */
  @NonNull
  public final FrameLayout adNative;

  @NonNull
  public final LinearLayoutCompat llLogout;

  @NonNull
  public final LinearLayoutCompat llSettings;

  @NonNull
  public final LinearLayoutCompat llTell;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NavHeaderBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout adNative,
      @NonNull LinearLayoutCompat llLogout, @NonNull LinearLayoutCompat llSettings,
      @NonNull LinearLayoutCompat llTell, @NonNull LinearLayoutCompat llTop,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.adNative = adNative;
    this.llLogout = llLogout;
    this.llSettings = llSettings;
    this.llTell = llTell;
    this.llTop = llTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView so the inflater returns the root. attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Holds the id under test; after a break it names the missing view for the message below.
    int id;
    // A break from any of the six checks skips construction and lands on the exception.
    missingId: {
      id = R.id.ad_native;
      // findChildViewById looks beneath the root and returns null when the id is absent. A view of
      // a different class throws ClassCastException on assignment.
      FrameLayout adNative = ViewBindings.findChildViewById(rootView, id);
      if (adNative == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayoutCompat llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayoutCompat llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_tell;
      LinearLayoutCompat llTell = ViewBindings.findChildViewById(rootView, id);
      if (llTell == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root is cast to LinearLayoutCompat and
      // throws ClassCastException for any other root type.
      return new NavHeaderBinding((LinearLayoutCompat) rootView, adNative, llLogout, llSettings,
          llTell, llTop, tvTitle);
    }
    // getResourceName gives "package:type/entry", e.g. "com.ralnevel.downloader:id/ad_native" if the
    // ad container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned, so callers never handle a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
