/*
 * Holds typed references to the views of the layout_bmi_value_level layout: the root
 * ConstraintLayout, the BMI title and level value ThinTextViews, a date text view and a LevelView.
 * inflate builds the view tree and passes its root to bind. bind checks six child IDs in order and
 * throws a NullPointerException that names the first missing one. ll_value and tv_title are
 * required but get no field. Unlike the share variant in LayoutBmiValueLevelShareBinding, this
 * binding also requires and exposes tv_date and does not expose ll_value.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.record.widget.LevelView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutBmiValueLevelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ThinTextView tvBmiTitle;
    @NonNull
    public final AppCompatTextView tvDate;
    @NonNull
    public final ThinTextView tvLevelValue;
    @NonNull
    public final LevelView viewLevel;

    public LayoutBmiValueLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ThinTextView tvBmiTitle, @NonNull AppCompatTextView tvDate, @NonNull ThinTextView tvLevelValue, @NonNull LevelView viewLevel) {
        this.rootView = rootView;
        this.tvBmiTitle = tvBmiTitle;
        this.tvDate = tvDate;
        this.tvLevelValue = tvLevelValue;
        this.viewLevel = viewLevel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBmiValueLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes get no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBmiValueLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating; passing true with a null parent
        // throws in addView.
        View root = inflater.inflate(R.layout.layout_bmi_value_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBmiValueLevelBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on failure it names the view that was not found;
        // for example, if only tv_level_value is absent, the message names tv_level_value.
        int id = R.id.ll_value;
        LinearLayout llValue = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_value);
        if (llValue != null) {
            id = R.id.tv_bmi_title;
            ThinTextView tvBmiTitle = (ThinTextView) ViewBindings.findChildViewById(rootView, R.id.tv_bmi_title);
            if (tvBmiTitle != null) {
                id = R.id.tv_date;
                AppCompatTextView tvDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
                if (tvDate != null) {
                    id = R.id.tv_level_value;
                    ThinTextView tvLevelValue = (ThinTextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_value);
                    if (tvLevelValue != null) {
                        id = R.id.tv_title;
                        // tv_title must exist for binding to succeed, yet it is dropped afterward;
                        // reach it through getRoot() if needed.
                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (tvTitle != null) {
                            id = R.id.view_level;
                            LevelView viewLevel = (LevelView) ViewBindings.findChildViewById(rootView, R.id.view_level);
                            if (viewLevel != null) {
                                // The root cast assumes the layout's top element is a
                                // ConstraintLayout.
                                return new LayoutBmiValueLevelBinding((ConstraintLayout) rootView, tvBmiTitle, tvDate, tvLevelValue, viewLevel);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
