/*
 * Binds the dialog_tip layout, whose LinearLayoutCompat root holds an image, a content text view
 * and two ShapeTextView buttons, cancel and ok. Callers either inflate through one of the inflate
 * overloads or call bind on an existing root. bind searches for the four children in declaration
 * order and stops at the first one absent. Every public field is final and set once in the private
 * constructor, so a binding keeps pointing at the same views for its whole lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnevel.downloader.R;
import com.evbenor.ui.widget.ShapeTextView;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final ShapeTextView stCancel;

  @NonNull
  public final ShapeTextView stOk;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view.
   */
  private DialogTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivTip, @NonNull ShapeTextView stCancel,
      @NonNull ShapeTextView stOk, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.stCancel = stCancel;
    this.stOk = stOk;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A root missing both st_ok and tv_content reports st_ok, because the block exits before
    // tv_content is tried.
    missingId: {
      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.st_cancel;
      ShapeTextView stCancel = ViewBindings.findChildViewById(rootView, id);
      if (stCancel == null) {
        break missingId;
      }

      id = R.id.st_ok;
      ShapeTextView stOk = ViewBindings.findChildViewById(rootView, id);
      if (stOk == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Argument order must match the constructor. Swapping stCancel and stOk still compiles,
      // since both are ShapeTextView, but it binds the two buttons the wrong way round.
      return new DialogTipBinding((LinearLayoutCompat) rootView, ivTip, stCancel, stOk, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
