/*
 * Holds typed references to the views of layout_healthy_weight: a ConstraintLayout root, a
 * LineChart, BoldTextViews weightCap and weightValue, and TextViews weightMore and year. inflate
 * creates the view tree and hands it to bind; bind can also wrap a root that was inflated
 * elsewhere. Every child is looked up by id in a fixed order, and the first one missing stops
 * binding with an exception. No instance is ever built with a null field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHealthyWeightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final BoldTextView weightCap;

  @NonNull
  public final TextView weightMore;

  @NonNull
  public final BoldTextView weightValue;

  @NonNull
  public final TextView year;

  public LayoutHealthyWeightBinding(@NonNull ConstraintLayout rootView, @NonNull LineChart chart,
      @NonNull BoldTextView weightCap, @NonNull TextView weightMore,
      @NonNull BoldTextView weightValue, @NonNull TextView year) {
    this.rootView = rootView;
    this.chart = chart;
    this.weightCap = weightCap;
    this.weightMore = weightMore;
    this.weightValue = weightValue;
    this.year = year;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthyWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthyWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params, with attachToRoot false.
    // The view is added below only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_healthy_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthyWeightBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id just tried. For
    // example, with tv_weight_more absent, id is R.id.tv_weight_more at the break, tv_weight_value
    // and tv_year are never looked up, and the thrown message names tv_weight_more.
    missingId: {
      id = R.id.ll_weight_title;
      // ll_weight_title must exist for bind to succeed, though the binding keeps no field for it.
      LinearLayout llWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWeightTitle == null) {
        break missingId;
      }

      // Field names differ from the ids they are read from: chart comes from quxian_view and
      // weightCap from tv_weight_cap. Renaming an id in the layout means updating the matching
      // R.id reference here as well.
      id = R.id.quxian_view;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_weight_cap;
      BoldTextView weightCap = ViewBindings.findChildViewById(rootView, id);
      if (weightCap == null) {
        break missingId;
      }

      id = R.id.tv_weight_more;
      TextView weightMore = ViewBindings.findChildViewById(rootView, id);
      if (weightMore == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      BoldTextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown here.
      return new LayoutHealthyWeightBinding((ConstraintLayout) rootView, chart, weightCap,
          weightMore, weightValue, year);
    }
    // Throwing here, rather than returning, means callers never receive a partly bound instance.
    // getResourceName turns the int id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
