/*
 * Wraps the dialog_guide_subscribe layout so callers reach its close icon and open text without
 * their own findViewById calls. Both inflate overloads inflate the layout and hand the root to
 * bind. bind checks five required children in a fixed order and builds the binding from the
 * ConstraintLayout root plus two of those children. A caller either inflates through this class or
 * passes an already-inflated root to bind. Either way, a missing child fails when the binding is
 * built rather than when the view is first used.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogGuideSubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BoldTextView tvOpen;

  public DialogGuideSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull BoldTextView tvOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root has no parent and no
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, LayoutInflater
    // returns the parent instead, which bind could not use. The parent still supplies layout
    // params. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_guide_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideSubscribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // cl_part_1, iv_bg and tv_vip_text must all be present for bind to succeed, even though only
      // iv_close and tv_open end up as fields.
      id = R.id.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_vip_text;
      BoldTextView tvVipText = ViewBindings.findChildViewById(rootView, id);
      if (tvVipText == null) {
        break missingId;
      }

      return new DialogGuideSubscribeBinding((ConstraintLayout) rootView, ivClose, tvOpen);
    }
    // id still holds the lookup that failed. If iv_bg were absent, id would be R.id.iv_bg and the
    // message would end with a resource name ending in id/iv_bg. No partial binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
