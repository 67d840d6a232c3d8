/*
 * Holds typed references to the views of layout_bmi_value_level_share: the root ConstraintLayout,
 * the ll_value LinearLayout, two ThinTextViews and a LevelView. inflate builds the view tree and
 * passes its root to bind. bind looks up five child IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. tv_title is required but gets no
 * field. This is the binding that LayoutBmiShareBinding builds over its view_chart child, so every
 * view checked here must be present inside that chart.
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

public final class LayoutBmiValueLevelShareBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout llValue;
    @NonNull
    public final ThinTextView tvBmiTitle;
    @NonNull
    public final ThinTextView tvLevelValue;
    @NonNull
    public final LevelView viewLevel;

    public LayoutBmiValueLevelShareBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llValue, @NonNull ThinTextView tvBmiTitle, @NonNull ThinTextView tvLevelValue, @NonNull LevelView viewLevel) {
        this.rootView = rootView;
        this.llValue = llValue;
        this.tvBmiTitle = tvBmiTitle;
        this.tvLevelValue = tvLevelValue;
        this.viewLevel = viewLevel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBmiValueLevelShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBmiValueLevelShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached; the root is added to parent afterwards only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_bmi_value_level_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBmiValueLevelShareBinding bind(@NonNull View rootView) {
        // The lookup order is ll_value, tv_bmi_title, tv_level_value, tv_title, view_level; id
        // keeps the current one, so a missing tv_title with all earlier views present yields a
        // message naming tv_title.
        int id = R.id.ll_value;
        LinearLayout llValue = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_value);
        if (llValue != null) {
            id = R.id.tv_bmi_title;
            ThinTextView tvBmiTitle = (ThinTextView) ViewBindings.findChildViewById(rootView, R.id.tv_bmi_title);
            if (tvBmiTitle != null) {
                id = R.id.tv_level_value;
                ThinTextView tvLevelValue = (ThinTextView) ViewBindings.findChildViewById(rootView, R.id.tv_level_value);
                if (tvLevelValue != null) {
                    id = R.id.tv_title;
                    // Checked for presence only; the reference is not kept in the binding.
                    AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (tvTitle != null) {
                        id = R.id.view_level;
                        LevelView viewLevel = (LevelView) ViewBindings.findChildViewById(rootView, R.id.view_level);
                        if (viewLevel != null) {
                            // The root must be a ConstraintLayout, or the cast throws
                            // ClassCastException.
                            return new LayoutBmiValueLevelShareBinding((ConstraintLayout) rootView, llValue, tvBmiTitle, tvLevelValue, viewLevel);
                        }
                    }
                }
            }
        }
        // The error message carries the full resource name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
