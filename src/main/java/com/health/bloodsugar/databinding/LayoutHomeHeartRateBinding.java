/*
 * Binds the home heart rate card, a ConstraintLayout root, and keeps only the rate text and the
 * measure label as fields. bind requires five children in order (iv_rate_lottie, tv_rate,
 * tv_rate_unit, tv_title, view_measure) and throws NullPointerException naming the first absent
 * one.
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

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.MirLottieAnimationView;

public final class LayoutHomeHeartRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only this text and viewMeasure are stored, while the Lottie view, unit text and title are
   * checked in bind but are not reachable through this binding's fields.
   */
  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final BoldTextView viewMeasure;

  public LayoutHomeHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRate, @NonNull BoldTextView viewMeasure) {
    this.rootView = rootView;
    this.tvRate = tvRate;
    this.viewMeasure = viewMeasure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeartRateBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // This lookup comes first, so a layout lacking both the Lottie view and tv_rate reports
      // iv_rate_lottie.
      id = R.id.iv_rate_lottie;
      MirLottieAnimationView ivRateLottie = ViewBindings.findChildViewById(rootView, id);
      if (ivRateLottie == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_unit;
      // tvRateUnit is only tested for null and then dropped, but its presence is still a
      // precondition for bind to succeed.
      AppCompatTextView tvRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_measure;
      BoldTextView viewMeasure = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasure == null) {
        break missingId;
      }

      // The constructor receives only the two kept children, and the root cast happens here, after
      // all five lookups pass.
      return new LayoutHomeHeartRateBinding((ConstraintLayout) rootView, tvRate, viewMeasure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
