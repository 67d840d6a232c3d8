/*
 * Binds the activity_breathe_over layout, whose root is a ConstraintLayout, and exposes the heart
 * container, the back icon, a Lottie animation view and the tvOver text. inflate creates the tree
 * detached, attaches it on request and passes it to bind. bind requires nine child IDs, checked in
 * a fixed order, and throws for the first one that is absent. Only when all nine exist does it
 * build the binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityBreatheOverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clHeart;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LottieAnimationView lavBreatheOverBg;

  @NonNull
  public final BoldTextView tvOver;

  /**
   * Takes only the five exposed views and stores them unchecked; bind is what ensures they are
   * non-null.
   */
  public ActivityBreatheOverBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clHeart, @NonNull AppCompatImageView ivBack,
      @NonNull LottieAnimationView lavBreatheOverBg, @NonNull BoldTextView tvOver) {
    this.rootLayout = rootLayout;
    this.clHeart = clHeart;
    this.ivBack = ivBack;
    this.lavBreatheOverBg = lavBreatheOverBg;
    this.tvOver = tvOver;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root passed in by bind.
    return rootLayout;
  }

  @NonNull
  public static ActivityBreatheOverBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to the parent happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_breathe_over, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call cannot run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheOverBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each check sets id before looking up the view, so breaking out carries the failing ID. For
    // example, if cl_heart and iv_back are found but iv_breathe_over_good is not, the block exits
    // with id equal to R.id.iv_breathe_over_good.
    missingId: {
      id = R.id.cl_heart;
      ConstraintLayout clHeart = ViewBindings.findChildViewById(rootView, id);
      if (clHeart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // Here iv_back is typed as AppCompatImageView, so the layout's view with that ID must be one
      // or a subclass, or the assignment throws ClassCastException.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This lookup and the ones for iv_cover, tv_breathe_over_title, tv_desc and tv_measure must
      // all succeed for bind to return, so removing any of those views from the layout makes bind
      // throw.
      id = R.id.iv_breathe_over_good;
      AppCompatImageView ivBreatheOverGood = ViewBindings.findChildViewById(rootView, id);
      if (ivBreatheOverGood == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lav_breathe_over_bg;
      // The generic lookup fails with ClassCastException here if lav_breathe_over_bg is not a
      // LottieAnimationView.
      LottieAnimationView lavBreatheOverBg = ViewBindings.findChildViewById(rootView, id);
      if (lavBreatheOverBg == null) {
        break missingId;
      }

      id = R.id.tv_breathe_over_title;
      BoldTextView tvBreatheOverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheOverTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      BoldTextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_over;
      BoldTextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new ActivityBreatheOverBinding((ConstraintLayout) rootView, clHeart, ivBack,
          lavBreatheOverBg, tvOver);
    }
    // The resource name has the form package:id/entry, which makes the exception message point at
    // a specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
