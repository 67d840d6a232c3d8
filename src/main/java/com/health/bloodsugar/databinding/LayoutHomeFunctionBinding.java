/*
 * Binds layout_home_function, a ConstraintLayout root, and keeps eleven of its children: four
 * section containers (breathe, meditation, music, noise), three cover images, a heart rate
 * container and three placeholder views. bind looks up twenty-two child ids in a fixed order and
 * throws on the first one that is missing. A layout that lacks any of them fails at bind time,
 * including views that no field holds. Callers get an instance only when all twenty-two are
 * present.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeFunctionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout breatheLayout;

  @NonNull
  public final ConstraintLayout meditationLayout;

  @NonNull
  public final ConstraintLayout musicLayout;

  @NonNull
  public final ConstraintLayout noiseLayout;

  /**
   * cover1 is a CoverShimmerView, while cover2 and cover3 are ShapeableImageViews. The layout
   * elements for iv_cover1 to iv_cover3 must be of these classes, or the typed assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final CoverShimmerView cover1;

  @NonNull
  public final ShapeableImageView cover2;

  @NonNull
  public final ShapeableImageView cover3;

  /**
   * Filled from view_heart_rate, not from iv_heart_rate, which is only checked for presence.
   */
  @NonNull
  public final ConstraintLayout heartRateLayout;

  /**
   * The three placeholders are typed as plain View, so any view class in the layout satisfies
   * them.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final View placeHolder1;

  @NonNull
  public final View placeHolder2;

  public LayoutHomeFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout breatheLayout, @NonNull ConstraintLayout meditationLayout,
      @NonNull ConstraintLayout musicLayout, @NonNull ConstraintLayout noiseLayout,
      @NonNull CoverShimmerView cover1, @NonNull ShapeableImageView cover2,
      @NonNull ShapeableImageView cover3, @NonNull ConstraintLayout heartRateLayout,
      @NonNull View placeHolder, @NonNull View placeHolder1, @NonNull View placeHolder2) {
    this.rootView = rootView;
    this.breatheLayout = breatheLayout;
    this.meditationLayout = meditationLayout;
    this.musicLayout = musicLayout;
    this.noiseLayout = noiseLayout;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.cover3 = cover3;
    this.heartRateLayout = heartRateLayout;
    this.placeHolder = placeHolder;
    this.placeHolder1 = placeHolder1;
    this.placeHolder2 = placeHolder2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params, since attachToRoot is false. addView below runs
    // only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFunctionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the failing id behind. For example, if
    // iv_play is missing, the breathe, container, cover and icon lookups before it have succeeded,
    // id is R.id.iv_play at the break, and the ten lookups after it never run.
    missingId: {
      id = R.id.cl_breathe;
      ConstraintLayout clBreathe = ViewBindings.findChildViewById(rootView, id);
      if (clBreathe == null) {
        break missingId;
      }

      // cl_left_container, like the icon and text views below, must exist for bind to succeed, but
      // the binding keeps no field for it.
      id = R.id.cl_left_container;
      ConstraintLayout clLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLeftContainer == null) {
        break missingId;
      }

      id = R.id.cl_meditation;
      ConstraintLayout clMeditation = ViewBindings.findChildViewById(rootView, id);
      if (clMeditation == null) {
        break missingId;
      }

      id = R.id.cl_music;
      ConstraintLayout clMusic = ViewBindings.findChildViewById(rootView, id);
      if (clMusic == null) {
        break missingId;
      }

      id = R.id.cl_noise;
      ConstraintLayout clNoise = ViewBindings.findChildViewById(rootView, id);
      if (clNoise == null) {
        break missingId;
      }

      id = R.id.iv_breathe;
      AppCompatImageView ivBreathe = ViewBindings.findChildViewById(rootView, id);
      if (ivBreathe == null) {
        break missingId;
      }

      id = R.id.iv_cover1;
      CoverShimmerView ivCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover1 == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      ShapeableImageView ivCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover2 == null) {
        break missingId;
      }

      id = R.id.iv_cover3;
      ShapeableImageView ivCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCover3 == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate;
      AppCompatImageView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.iv_meditation;
      AppCompatImageView ivMeditation = ViewBindings.findChildViewById(rootView, id);
      if (ivMeditation == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_white_noise;
      AppCompatImageView ivWhiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteNoise == null) {
        break missingId;
      }

      id = R.id.tv_breathe;
      BoldTextView tvBreathe = ViewBindings.findChildViewById(rootView, id);
      if (tvBreathe == null) {
        break missingId;
      }

      id = R.id.tv_meditation;
      BoldTextView tvMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvMeditation == null) {
        break missingId;
      }

      id = R.id.tv_music;
      BoldTextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_noise;
      BoldTextView tvNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvNoise == null) {
        break missingId;
      }

      id = R.id.view_heart_rate;
      // This lookup is typed as ConstraintLayout despite the view_ prefix of its id, so the layout
      // element must be one. It becomes heartRateLayout.
      ConstraintLayout viewHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartRate == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view_place_holder1;
      View viewPlaceHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder1 == null) {
        break missingId;
      }

      id = R.id.view_place_holder2;
      View viewPlaceHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder2 == null) {
        break missingId;
      }

      // Several arguments share a type (four ConstraintLayouts, then two ShapeableImageViews, then
      // three Views). Reordering any of them would still compile but assign the wrong views, so
      // this order must match the constructor's parameters.
      return new LayoutHomeFunctionBinding((ConstraintLayout) rootView, clBreathe, clMeditation,
          clMusic, clNoise, ivCover1, ivCover2, ivCover3, viewHeartRate, viewPlaceHolder,
          viewPlaceHolder1, viewPlaceHolder2);
    }
    // getResourceName turns the stored int id into its resource name for the message. Throwing
    // here means no partly bound instance ever escapes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
