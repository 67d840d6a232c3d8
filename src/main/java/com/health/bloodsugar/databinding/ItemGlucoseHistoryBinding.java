/*
 * Binds item_glucose_history, a ConstraintLayout row with an ll_diastole LinearLayout, the text
 * views tv_date, tv_glucose, tv_glucose_title, tv_level and tv_status, and a view_left_line. bind
 * checks the children in that order, casting the root after the first one. It keeps only the root
 * and viewLeftLine.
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

public final class ItemGlucoseHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view_left_line child. bind checks it last and never constructs the binding without it.
     */
    @NonNull
    public final View viewLeftLine;

    public ItemGlucoseHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLeftLine) {
        this.rootView = rootView;
        this.viewLeftLine = viewLeftLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below, so the inflater returns the layout root. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_glucose_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGlucoseHistoryBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.ll_diastole;
            LinearLayout llDiastole = ViewBindings.findChildViewById(rootView, id);
            if (llDiastole == null) {
                break missingId;
            }

            // The root cast sits between lookups. If ll_diastole is missing, the missing-view
            // error comes first; otherwise a root that is not a ConstraintLayout throws
            // ClassCastException before tv_date is checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.tv_date;
            ThinTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_glucose;
            // tv_glucose is read as a BoldTextView here, while ItemGlucoseBinding reads the same
            // id as a ThinTextView. Each binding casts to the type expected in its own layout.
            BoldTextView tvGlucose = ViewBindings.findChildViewById(rootView, id);
            if (tvGlucose == null) {
                break missingId;
            }

            id = R.id.tv_glucose_title;
            ThinTextView tvGlucoseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGlucoseTitle == null) {
                break missingId;
            }

            id = R.id.tv_level;
            BoldTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_status;
            ThinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.view_left_line;
            View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLeftLine == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. Apart from viewLeftLine, the
            // results are not kept.
            return new ItemGlucoseHistoryBinding(constraintLayout, viewLeftLine);
        }
        // If tv_status alone is absent, id is R.id.tv_status when the block breaks, so the message
        // ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
