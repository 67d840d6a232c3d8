/*
 * Validates the layout_native_1_placeholder tree and exposes its root plus three containers,
 * cl_ad, placeholderAd and rl_ad, as fields. inflate creates the views, attaches them only if
 * asked, and calls bind. bind looks up eight ids in order, throws on the first missing one, and
 * passes the three containers it found into the constructor.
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

public final class LayoutNative1PlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view with id cl_ad found under the root; bind guarantees it is non-null.
   */
  @NonNull
  public final ConstraintLayout clAd;

  @NonNull
  public final ConstraintLayout placeholderAd;

  /**
   * The rl_ad RelativeLayout from the same tree, likewise checked for null before construction.
   */
  @NonNull
  public final RelativeLayout rlAd;

  /**
   * Stores the views without checks; the non-null guarantee holds only for instances created
   * through bind.
   */
  public LayoutNative1PlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAd, @NonNull ConstraintLayout placeholderAd,
      @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.clAd = clAd;
    this.placeholderAd = placeholderAd;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNative1PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNative1PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; addView below performs the
    // optional attachment.
    View root = inflater.inflate(R.layout.layout_native_1_placeholder, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNative1PlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      // The iv_ lookups only confirm presence; their results are not stored in the binding.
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

      // Checked after the image views, so a tree missing both iv_icon and placeholderAd reports
      // iv_icon.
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

      return new LayoutNative1PlaceholderBinding((ConstraintLayout) rootView, clAd, placeholderAd,
          rlAd);
    }
    // Reached only via break, with id set to the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
