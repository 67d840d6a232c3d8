/*
 * Binds layout_home_four_func_menu, a LinearLayout root holding four ConstraintLayout sections
 * (bmi, sleep, step, water), and exposes only those four containers. bind checks sixteen child ids
 * in order: the four containers, then an icon and an arrow image for each section, then a
 * BoldTextView for each. Any id not found stops binding with an exception naming that id. The
 * images and texts must therefore exist in the layout even though no field holds them.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeFourFuncMenuBinding implements ViewBinding {
  /**
   * getRoot returns this view, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The section fields are named differently from their ids: bmiLayout holds clBmi, sleepLayout
   * holds clSleep, stepLayout holds clStep and waterLayout holds clWater.
   */
  @NonNull
  public final ConstraintLayout bmiLayout;

  @NonNull
  public final ConstraintLayout sleepLayout;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final ConstraintLayout waterLayout;

  public LayoutHomeFourFuncMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bmiLayout, @NonNull ConstraintLayout sleepLayout,
      @NonNull ConstraintLayout stepLayout, @NonNull ConstraintLayout waterLayout) {
    this.rootView = rootView;
    this.bmiLayout = bmiLayout;
    this.sleepLayout = sleepLayout;
    this.stepLayout = stepLayout;
    this.waterLayout = waterLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFourFuncMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFourFuncMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. The view is attached below
    // only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_four_func_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFourFuncMenuBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order written, so when several are missing only the first is
    // reported. For example, with both ivSleep and tvWater absent, id is R.id.ivSleep at the break
    // and the exception names ivSleep.
    missingId: {
      id = R.id.clBmi;
      ConstraintLayout clBmi = ViewBindings.findChildViewById(rootView, id);
      if (clBmi == null) {
        break missingId;
      }

      id = R.id.clSleep;
      ConstraintLayout clSleep = ViewBindings.findChildViewById(rootView, id);
      if (clSleep == null) {
        break missingId;
      }

      id = R.id.clStep;
      ConstraintLayout clStep = ViewBindings.findChildViewById(rootView, id);
      if (clStep == null) {
        break missingId;
      }

      id = R.id.clWater;
      ConstraintLayout clWater = ViewBindings.findChildViewById(rootView, id);
      if (clWater == null) {
        break missingId;
      }

      // From here on, the image and text views are checked only for presence and none is kept.
      // Removing one from the layout makes bind throw.
      id = R.id.ivBmi;
      AppCompatImageView ivBmi = ViewBindings.findChildViewById(rootView, id);
      if (ivBmi == null) {
        break missingId;
      }

      id = R.id.ivBmiArrow;
      AppCompatImageView ivBmiArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBmiArrow == null) {
        break missingId;
      }

      id = R.id.ivSleep;
      AppCompatImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.ivSleepArrow;
      AppCompatImageView ivSleepArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepArrow == null) {
        break missingId;
      }

      id = R.id.ivStep;
      AppCompatImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.ivStepArrow;
      AppCompatImageView ivStepArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStepArrow == null) {
        break missingId;
      }

      id = R.id.ivWater;
      AppCompatImageView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.ivWaterArrow;
      AppCompatImageView ivWaterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterArrow == null) {
        break missingId;
      }

      id = R.id.tvBmi;
      BoldTextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tvSleep;
      BoldTextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tvStep;
      BoldTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvWater;
      BoldTextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      // Constructor arguments are positional and all four containers share one type. Swapping two
      // of them would still compile but bind the wrong sections, so the order must follow the
      // constructor's parameters.
      return new LayoutHomeFourFuncMenuBinding((LinearLayout) rootView, clBmi, clSleep, clStep,
          clWater);
    }
    // Throwing instead of returning means no caller ever holds an instance with a null section
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
