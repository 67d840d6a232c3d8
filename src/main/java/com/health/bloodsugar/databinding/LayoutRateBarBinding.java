/*
 * Wraps the layout_rate_bar layout, whose root is itself a BarChartView, so bind needs no child
 * lookups. bind casts the given view and stores it in both fields. inflate builds the tree and
 * passes it to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.rate.record.widget.BarChartView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutRateBarBinding implements ViewBinding {
  @NonNull
  public final BarChartView rootView;

  @NonNull
  public final BarChartView barChart;

  /**
   * Both parameters receive the same object from bind.
   */
  public LayoutRateBarBinding(@NonNull BarChartView rootView, @NonNull BarChartView barChart) {
    this.rootView = rootView;
    this.barChart = barChart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rate_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateBarBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation. Without this guard a null root would pass the cast and be
    // stored; instead it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    BarChartView barChart = (BarChartView) rootView;

    // rootView and barChart are one object, so either field reaches the chart.
    return new LayoutRateBarBinding(barChart, barChart);
  }
}
