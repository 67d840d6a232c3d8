/*
 * Holds typed references to the views of the layout_bmi_share layout: the root ConstraintLayout,
 * the date and weight text views, and a nested binding for the chart block. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * ID in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * cl_content, iv_logo and iv_qr must exist but get no field, so callers cannot reach them through
 * this object.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutBmiShareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final AppCompatTextView tvWeight;
    @NonNull
    public final LayoutBmiValueLevelShareBinding viewChart;

    public LayoutBmiShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvWeight, @NonNull LayoutBmiValueLevelShareBinding viewChart) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvWeight = tvWeight;
        this.viewChart = viewChart;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBmiShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the LayoutInflater does not apply the root element's layout_*
        // attributes, since there is no parent to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBmiShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself; it is added with addView only when
        // attachToParent is true, and then parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_bmi_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBmiShareBinding bind(@NonNull View rootView) {
        // id always holds the ID being checked, so the error names the first missing view; for
        // example, if cl_content and iv_logo exist but iv_qr does not, the message names iv_qr.
        int id = R.id.cl_content;
        ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
        if (clContent != null) {
            id = R.id.iv_logo;
            AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_logo);
            if (ivLogo != null) {
                id = R.id.iv_qr;
                AppCompatImageView ivQr = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_qr);
                if (ivQr != null) {
                    id = R.id.tv_date;
                    AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
                    if (tvDate != null) {
                        id = R.id.tv_weight;
                        AppCompatTextView tvWeight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_weight);
                        if (tvWeight != null) {
                            id = R.id.view_chart;
                            View viewChart = ViewBindings.findChildViewById(rootView, R.id.view_chart);
                            if (viewChart != null) {
                                // A missing child inside view_chart makes this nested bind throw
                                // its own NullPointerException, naming that inner view.
                                LayoutBmiValueLevelShareBinding binding = LayoutBmiValueLevelShareBinding.bind(viewChart);
                                // The root is cast to ConstraintLayout, so a root of another view
                                // type fails here with ClassCastException.
                                return new LayoutBmiShareBinding((ConstraintLayout) rootView, tvDate, tvWeight, binding);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, which is added to the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
