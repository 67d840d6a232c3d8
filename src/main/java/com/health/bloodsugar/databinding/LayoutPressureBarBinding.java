/*
 * Binds a layout made of a single BarChartView. The root and chartPrimary fields therefore refer
 * to the same object, and no child lookup takes place.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.pressure.record.widget.BarChartView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutPressureBarBinding implements ViewBinding {
  @NonNull
  public final BarChartView rootView;

  /**
   * Holds the same instance as rootView, set from one cast in bind.
   */
  @NonNull
  public final BarChartView chartPrimary;

  public LayoutPressureBarBinding(@NonNull BarChartView rootView,
      @NonNull BarChartView chartPrimary) {
    this.rootView = rootView;
    this.chartPrimary = chartPrimary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressureBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressureBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pressure_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressureBarBinding bind(@NonNull View rootView) {
    // With no child IDs to check, null is caught here and reported as NullPointerException with
    // the message rootView. A root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the chart.
    BarChartView chartPrimary = (BarChartView) rootView;

    return new LayoutPressureBarBinding(chartPrimary, chartPrimary);
  }
}
