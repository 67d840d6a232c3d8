/*
 * Inflates or binds the layout_native_1_round0_placeholder tree and refuses to build a binding
 * unless eight child ids all resolve beneath the root. The single-argument inflate forwards to the
 * three-argument one, which forwards to bind. bind keeps only the root ConstraintLayout, so the
 * child lookups act purely as a structural check.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutNative1Round0PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Performs no validation; only bind checks the children before calling this.
   */
  public LayoutNative1Round0PlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative1Round0PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative1Round0PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_native_1_round0_placeholder, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative1Round0PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of this block with id recording which child was absent; the error path
    // below reads it.
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      ConstraintLayout placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast fails with ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new LayoutNative1Round0PlaceholderBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree lacking only rl_ad passes seven checks and then throws naming rl_ad.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
