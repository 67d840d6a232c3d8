/*
 * Holds typed references to the views of layout_healthy_result_bmi: a ConstraintLayout root, a
 * LineChart and three text views (bmiCap, bmiValue, year). Callers either call inflate, which
 * always ends in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child id in a fixed order and throws on the first one that is absent. A returned
 * instance therefore always has every field filled.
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

public final class LayoutHealthyResultBmiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final BoldTextView bmiCap;

  @NonNull
  public final BoldTextView bmiValue;

  @NonNull
  public final TextView year;

  public LayoutHealthyResultBmiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart chart, @NonNull BoldTextView bmiCap, @NonNull BoldTextView bmiValue,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.chart = chart;
    this.bmiCap = bmiCap;
    this.bmiValue = bmiValue;
    this.year = year;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthyResultBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthyResultBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Adding happens below only on request, so attachToParent true needs
    // a non-null parent for addView to succeed.
    View root = inflater.inflate(R.layout.layout_healthy_result_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthyResultBmiBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared exit. Each failed check breaks out with id
    // still holding the id that was not found. For example, if tv_bmi_value is absent, id equals
    // R.id.tv_bmi_value at the break, tv_year is never checked, and the message below names
    // tv_bmi_value.
    missingId: {
      id = R.id.ll_bmi_title;
      // ll_bmi_title must be present for bind to succeed, but no field of the binding holds it.
      LinearLayout llBmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (llBmiTitle == null) {
        break missingId;
      }

      id = R.id.quxian_view;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tv_bmi_cap;
      BoldTextView bmiCap = ViewBindings.findChildViewById(rootView, id);
      if (bmiCap == null) {
        break missingId;
      }

      id = R.id.tv_bmi_value;
      BoldTextView bmiValue = ViewBindings.findChildViewById(rootView, id);
      if (bmiValue == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutHealthyResultBmiBinding((ConstraintLayout) rootView, chart, bmiCap,
          bmiValue, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
