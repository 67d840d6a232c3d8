/*
 * Wraps the layout_chart_marker layout, whose root is a ConstraintLayout. bind requires
 * ll_content, tv_date and tv_weight, checked in that order, and throws a NullPointerException
 * naming the first one absent. None of these gets a field, so callers must find them under
 * getRoot() themselves.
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

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutChartMarkerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutChartMarkerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChartMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached only through the explicit addView below; a null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.layout_chart_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChartMarkerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, if tv_date is absent, the exception
        // message names tv_date.
        int id = R.id.ll_content;
        LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_content);
        if (llContent != null) {
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
            if (tvDate != null) {
                id = R.id.tv_weight;
                TextView tvWeight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_weight);
                if (tvWeight != null) {
                    // Only the root is stored; the three looked-up views are used just to confirm
                    // they exist.
                    return new LayoutChartMarkerBinding((ConstraintLayout) rootView);
                }
            }
        }
        // Converts the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
