/*
 * Wraps layout_light_btn and exposes an inner ConstraintLayout cl_bg, an image iv_light and a
 * BoldTextView tv_content beside the ConstraintLayout root. The inflate overloads create the tree
 * and pass it to bind. bind checks the three children in that order and throws with the first
 * absent one's resource name.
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

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutLightBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final AppCompatImageView ivLight;

  @NonNull
  public final BoldTextView tvContent;

  /**
   * Arguments are stored as given with no checks; only bind verifies that each view exists, so
   * building the binding here directly skips those checks.
   */
  public LayoutLightBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull AppCompatImageView ivLight,
      @NonNull BoldTextView tvContent) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.ivLight = ivLight;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned; parent.addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.layout_light_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightBtnBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cl_bg, iv_light, tv_content; a null at any step breaks out with id set to
    // that step's id.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.iv_light;
      AppCompatImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // If the view under tv_content is not a BoldTextView, the cast on this assignment throws
      // ClassCastException instead of the missing-view exception.
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutLightBtnBinding((ConstraintLayout) rootView, clBg, ivLight, tvContent);
    }
    // The id left from the failed step becomes a full resource name such as one ending in
    // id/iv_light.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
