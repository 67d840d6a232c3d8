/*
 * Binds item_drink_day_info, a ConstraintLayout with tv_capacity, tv_num and tv_time text views
 * and a view_line divider. bind casts the root up front and checks the four children in order. It
 * keeps the root plus viewLine, the one child exposed to callers.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemDrinkDayInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view_line child, typed as a plain View. bind throws before construction if it is absent,
     * so it is never null here.
     */
    @NonNull
    public final View viewLine;

    public ItemDrinkDayInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLine) {
        this.rootView = rootView;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDrinkDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDrinkDayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_drink_day_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDrinkDayInfoBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing id is reported.
        int id;
        missingId: {
            // The root is cast before the lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException ahead of any missing-view error.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            id = R.id.tv_capacity;
            BoldTextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
            if (tvCapacity == null) {
                break missingId;
            }

            id = R.id.tv_num;
            ThinTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_time;
            // In this layout tv_time is read as a BoldTextView, whereas ItemDrinkCountInfoBinding
            // reads it as a ThinTextView. A view here that is not a BoldTextView would fail the
            // implicit cast.
            BoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view_line;
            // view_line is checked last. If it alone is missing, all three text checks pass first
            // and the message names view_line.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new ItemDrinkDayInfoBinding(layout, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
