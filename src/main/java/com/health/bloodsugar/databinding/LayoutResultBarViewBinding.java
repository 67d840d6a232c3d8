/*
 * Binds a layout with a ConstraintLayout root holding a background ShapeableImageView, three
 * ViewStubs and two BoldTextViews. inflate builds the view tree and passes the root to bind. bind
 * checks seven children in a fixed order and keeps six of them. It throws a NullPointerException
 * naming the first missing id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutResultBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBg;

  /**
   * Holds the stub itself. After ViewStub.inflate() the stub removes itself from its parent and
   * the inflated view takes its place, so this field does not point at the inflated content.
   */
  @NonNull
  public final ViewStub stubGlucoseBar;

  @NonNull
  public final ViewStub stubPressureBar;

  @NonNull
  public final ViewStub stubRateBar;

  @NonNull
  public final BoldTextView tvAd;

  @NonNull
  public final BoldTextView tvAdHint;

  public LayoutResultBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBg, @NonNull ViewStub stubGlucoseBar,
      @NonNull ViewStub stubPressureBar, @NonNull ViewStub stubRateBar,
      @NonNull BoldTextView tvAd, @NonNull BoldTextView tvAdHint) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.stubGlucoseBar = stubGlucoseBar;
    this.stubPressureBar = stubPressureBar;
    this.stubRateBar = stubRateBar;
    this.tvAd = tvAd;
    this.tvAdHint = tvAdHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, using parent only for layout
    // params.
    View root = inflater.inflate(R.layout.layout_result_bar_view, parent, false);
    // parent must be non-null when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id naming the first missing view. For
      // example, if iv_bg and stub_glucose_bar are found but stub_pressure_bar is absent, the
      // message names stub_pressure_bar.
      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.stub_glucose_bar;
      ViewStub stubGlucoseBar = ViewBindings.findChildViewById(rootView, id);
      if (stubGlucoseBar == null) {
        break missingId;
      }

      id = R.id.stub_pressure_bar;
      ViewStub stubPressureBar = ViewBindings.findChildViewById(rootView, id);
      if (stubPressureBar == null) {
        break missingId;
      }

      id = R.id.stub_rate_bar;
      ViewStub stubRateBar = ViewBindings.findChildViewById(rootView, id);
      if (stubRateBar == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      BoldTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_hint;
      BoldTextView tvAdHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAdHint == null) {
        break missingId;
      }

      // tv_title is checked last and must exist for bind to succeed, though it is not passed into
      // the binding.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven checks pass, so a wrong root type surfaces as
      // ClassCastException here.
      return new LayoutResultBarViewBinding((ConstraintLayout) rootView, ivBg, stubGlucoseBar,
          stubPressureBar, stubRateBar, tvAd, tvAdHint);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
