/*
 * Binds item_glucose, a ConstraintLayout row with an ll_glucose LinearLayout, five text views
 * (tv_date, tv_glucose, tv_glucose_title, tv_level and tv_status) and two line views. bind checks
 * all eight children in that order, stopping at the first absent one, and builds the binding only
 * when every one is present. Of the children, only viewBottomLine and viewLeftLine are kept, both
 * typed as plain View.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemGlucoseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view_bottom_line child; it is non-null once bind returns.
     */
    @NonNull
    public final View viewBottomLine;

    /**
     * The view_left_line child, the last one bind checks.
     */
    @NonNull
    public final View viewLeftLine;

    public ItemGlucoseBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBottomLine,
            @NonNull View viewLeftLine) {
        this.rootView = rootView;
        this.viewBottomLine = viewBottomLine;
        this.viewLeftLine = viewLeftLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGlucoseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root, not parent, is passed to bind, because inflate with attachToRoot
        // false returns the layout's own root.
        View root = inflater.inflate(R.layout.item_glucose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGlucoseBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.ll_glucose;
            // These lookups only verify presence. ll_glucose and the text views are not kept after
            // their null checks.
            LinearLayout llGlucose = ViewBindings.findChildViewById(rootView, id);
            if (llGlucose == null) {
                break missingId;
            }

            id = R.id.tv_date;
            ThinTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_glucose;
            ThinTextView tvGlucose = ViewBindings.findChildViewById(rootView, id);
            if (tvGlucose == null) {
                break missingId;
            }

            id = R.id.tv_glucose_title;
            ThinTextView tvGlucoseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGlucoseTitle == null) {
                break missingId;
            }

            id = R.id.tv_level;
            // tv_level must be a BoldTextView, while the other text views are ThinTextView. The
            // inferred generic type casts each result, so a view of another class throws
            // ClassCastException rather than breaking out.
            BoldTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_status;
            ThinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            id = R.id.view_left_line;
            View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftLine == null) {
                break missingId;
            }

            // All eight lookups must succeed to get here. For example, with view_left_line absent,
            // seven checks pass and the block exits with id equal to R.id.view_left_line.
            return new ItemGlucoseBinding((ConstraintLayout) rootView, viewBottomLine,
                    viewLeftLine);
        }
        // id holds the id that failed. getResourceName turns it into a package:id/name string, so
        // the message names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
