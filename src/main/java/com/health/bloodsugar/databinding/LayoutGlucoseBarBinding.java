/*
 * Binds a layout whose root is itself the bar chart view, so bind does no child lookups and only
 * casts the root and stores it twice. Both inflate overloads share that path, and getRoot returns
 * the chart.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.glucose.record.widget.BarChartView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutGlucoseBarBinding implements ViewBinding {
  @NonNull
  public final BarChartView rootView;

  /**
   * Holds the same object as rootView, because the chart is the layout's root.
   */
  @NonNull
  public final BarChartView chart;

  public LayoutGlucoseBarBinding(@NonNull BarChartView rootView, @NonNull BarChartView chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlucoseBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlucoseBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_glucose_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlucoseBarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the cast and be
    // stored in both fields; the check makes it fail here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BarChartView chart = (BarChartView) rootView;

    return new LayoutGlucoseBarBinding(chart, chart);
  }
}
