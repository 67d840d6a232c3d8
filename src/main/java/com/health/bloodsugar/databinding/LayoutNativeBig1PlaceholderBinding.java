/*
 * Binds the layout_native_big1_placeholder layout to an object holding its ConstraintLayout root
 * and the clAd, placeholderAd and rlAd containers. inflate produces the tree and calls bind. bind
 * walks eight required ids in order. It keeps three of the found views for the new binding and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutNativeBig1PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Result of the R.id.cl_ad lookup. Because that lookup runs first, a missing cl_ad is reported
   * before any other absent child.
   */
  @NonNull
  public final ConstraintLayout clAd;

  /**
   * Result of the R.id.placeholderAd lookup, the seventh of eight checks in bind.
   */
  @NonNull
  public final ConstraintLayout placeholderAd;

  /**
   * Result of the R.id.rl_ad lookup, the final check before the binding is built.
   */
  @NonNull
  public final RelativeLayout rlAd;

  /**
   * Performs no lookups. Its non-null guarantees hold only when it is reached through bind.
   */
  public LayoutNativeBig1PlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAd, @NonNull ConstraintLayout placeholderAd,
      @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.clAd = clAd;
    this.placeholderAd = placeholderAd;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeBig1PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps whatever layout params the inflater gives it without a
    // container, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeBig1PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get parent-specific layout params.
    // addView attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_native_big1_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeBig1PlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    // On a break, control skips the return and reaches the throw below with id naming the failing
    // lookup.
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

      // All three children passed were already checked non-null. The root cast requires a
      // ConstraintLayout at the top of the layout.
      return new LayoutNativeBig1PlaceholderBinding((ConstraintLayout) rootView, clAd,
          placeholderAd, rlAd);
    }
    // getResourceName converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
