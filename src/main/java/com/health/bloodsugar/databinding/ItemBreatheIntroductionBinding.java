/*
 * Binds the breathing introduction item layout, inflated from R.layout.item_breathe_introduction.
 * bind requires an iv_breathe_bg image and a tv_breathe_name BoldTextView under the root, then
 * returns a binding that holds just the ConstraintLayout root. The inflate methods always end in
 * bind, so a layout lacking either child fails at inflation time rather than later.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemBreatheIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBreatheIntroductionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the call returns the item root. A true
    // attachToParent then adds it with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_breathe_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreatheIntroductionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then name. Whichever is first to come back null leaves its ID in
    // id, and that ID is converted to a resource name for the exception.
    missingId: {
      id = R.id.iv_breathe_bg;
      ShapeableImageView ivBreatheBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBreatheBg == null) {
        break missingId;
      }

      id = R.id.tv_breathe_name;
      // The assignment casts the found view to BoldTextView, so a plain TextView with this ID
      // throws ClassCastException.
      BoldTextView tvBreatheName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemBreatheIntroductionBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
