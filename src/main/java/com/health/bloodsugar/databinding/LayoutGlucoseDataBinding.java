/*
 * Binds one glucose data row: a LinearLayout root with left and right icons and three thin text
 * views for the value, its type and its unit. inflate builds the tree and passes it to bind, which
 * finds all five children by id and keeps them in final fields, so callers fill the row through
 * the holder. bind returns a holder only when all five lookups succeed.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutGlucoseDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ThinTextView glucoseText;

  @NonNull
  public final ThinTextView typeText;

  @NonNull
  public final ThinTextView unitText;

  public LayoutGlucoseDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull ThinTextView glucoseText, @NonNull ThinTextView typeText,
      @NonNull ThinTextView unitText) {
    this.root = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.glucoseText = glucoseText;
    this.typeText = typeText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGlucoseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlucoseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view is attached at most once, through addView below.
    View root = inflater.inflate(R.layout.layout_glucose_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlucoseDataBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order the fields are declared, and the first one that returns
    // null leaves its id in id and jumps past the return to the throw; for example, with iv_left
    // present and iv_right absent, the message names iv_right and the later text views are never
    // searched.
    missingId: {
      id = R.id.iv_left;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_glucose;
      ThinTextView glucoseText = ViewBindings.findChildViewById(rootView, id);
      if (glucoseText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ThinTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      ThinTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type throws ClassCastException after
      // all lookups have passed.
      return new LayoutGlucoseDataBinding((LinearLayout) rootView, leftIcon, rightIcon, glucoseText,
          typeText, unitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
