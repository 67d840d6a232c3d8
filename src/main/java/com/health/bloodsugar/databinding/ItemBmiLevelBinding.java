/*
 * Binds the BMI level item layout (R.layout.item_bmi_level) and confirms it has iv_level_color,
 * tv_level and tv_level_value before a binding is created. The resulting binding exposes only the
 * ConstraintLayout root. Both inflate overloads and direct calls to bind go through the same
 * checks, which end in a binding or a NullPointerException naming the first missing ID.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemBmiLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemBmiLevelBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmiLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmiLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item root and still applies parent's layout parameters. The
    // explicit addView then attaches it, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bmi_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmiLevelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For a layout lacking tv_level_value, the first two lookups
    // pass and the thrown message names tv_level_value.
    missingId: {
      id = R.id.iv_level_color;
      // The declared type turns the generic result into a ShapeableImageView. A view of a
      // different class under this ID throws ClassCastException.
      ShapeableImageView ivLevelColor = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelColor == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_value;
      AppCompatTextView tvLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelValue == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemBmiLevelBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
