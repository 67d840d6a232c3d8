/*
 * Binds the home blood pressure card and keeps its ConstraintLayout root as the only view. bind
 * still demands iv_right_icon and then view_measure, in that order, and throws
 * NullPointerException with the resource name of the first one missing. A successfully built
 * binding therefore guarantees both children are in the layout.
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

public final class LayoutHomePressureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutHomePressureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePressureBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_right_icon;
      // This view is found only to prove it exists, and the reference goes out of scope when the
      // block ends.
      AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.view_measure;
      BoldTextView viewMeasure = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasure == null) {
        break missingId;
      }

      // Neither checked child is passed on, so callers reach them only by searching from
      // getRoot().
      return new LayoutHomePressureBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
