/*
 * Binds the home steps card. inflate turns the layout resource into a view, and bind checks
 * tv_steps and then tv_title, throwing NullPointerException with the resource name of the first
 * one missing. On success, only the root and the steps text are handed to the constructor.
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

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Keeps the root and tv_steps. tv_steps and tv_title must be present for bind to succeed.
 */
public final class LayoutHomeWalkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvSteps;

  public LayoutHomeWalkBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView tvSteps) {
    this.rootView = rootView;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when attaching is wanted, so the returned view is the
    // card's own root, and the parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_home_walk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWalkBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // tv_steps is checked before tv_title, so a layout missing both reports tv_steps.
      id = R.id.tv_steps;
      BoldTextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvTitle from above is not passed on, and the root is cast to ConstraintLayout only after
      // both checks.
      return new LayoutHomeWalkBinding((ConstraintLayout) rootView, tvSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
