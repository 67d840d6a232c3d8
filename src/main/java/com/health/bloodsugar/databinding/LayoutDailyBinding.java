package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.pressure.record.widget.BarChartView;
import com.healthapplines.healthsense.bloodsugarhub.R;

/**
 * Wraps the layout_daily layout, whose root is a ConstraintLayout holding three bar chart views.
 * The three views have the same simple class name, BarChartView, but come from the pressure, rate
 * and glucose record widget packages. bind requires stub_pressure_bar, stub_rate and stub_sugar,
 * in that order. Each cast fails unless the view is the class from its matching package. None of
 * them gets a field, so only the root is exposed.
 */
public final class LayoutDailyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutDailyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutDailyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes stay unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDailyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent afterwards only if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_daily, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailyBinding bind(@NonNull View rootView) {
        // stub_pressure_bar must be the pressure package's BarChartView, the one imported at the
        // top.
        int id = R.id.stub_pressure_bar;
        BarChartView stubPressureBar = (BarChartView) ViewBindings.findChildViewById(rootView, R.id.stub_pressure_bar);
        if (stubPressureBar != null) {
            id = R.id.stub_rate;
            // stub_rate uses the rate package's BarChartView, written with its full name because
            // the simple name is already taken by the pressure import.
            com.health.bloodsugar.ui.rate.record.widget.BarChartView stubRate = (com.health.bloodsugar.ui.rate.record.widget.BarChartView) ViewBindings.findChildViewById(rootView, R.id.stub_rate);
            if (stubRate != null) {
                id = R.id.stub_sugar;
                // stub_sugar likewise uses the glucose package's BarChartView with its full name.
                com.health.bloodsugar.ui.glucose.record.widget.BarChartView stubSugar = (com.health.bloodsugar.ui.glucose.record.widget.BarChartView) ViewBindings.findChildViewById(rootView, R.id.stub_sugar);
                if (stubSugar != null) {
                    return new LayoutDailyBinding((ConstraintLayout) rootView);
                }
            }
        }
        // id holds the last ID tried; for example, if only stub_sugar is missing, the message
        // names stub_sugar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
