/*
 * Binds the item_dream layout, a ConstraintLayout with a CoverShimmerView cover, an iv_new
 * TextView, a pay status image, two BoldTextView titles and a bottom background view. bind checks
 * all six children in order and stops at the first absent one. Only the root and viewBottomBg are
 * kept in the binding; the other five children are checked but not stored.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemDreamBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view_bottom_bg child, the one child this binding keeps. bind guarantees it is non-null.
     */
    @NonNull
    public final View viewBottomBg;

    public ItemDreamBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBottomBg) {
        this.rootView = rootView;
        this.viewBottomBg = viewBottomBg;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_dream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDreamBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing id is reported.
        int id;
        missingId: {
            // The checks run in this order, so if both iv_cover and tv_title are absent, the error
            // names iv_cover.
            id = R.id.iv_cover;
            CoverShimmerView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_new;
            // The result type is inferred from the variable, so the view under iv_new must be a
            // TextView. A view of another class would fail with ClassCastException instead of
            // reaching the null check.
            TextView ivNew = ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.iv_pay_status;
            AppCompatImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivPayStatus == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            BoldTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.view_bottom_bg;
            View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomBg == null) {
                break missingId;
            }

            // The root cast comes only after all six checks pass, so a missing child is reported
            // before a wrong root type would be.
            return new ItemDreamBinding((ConstraintLayout) rootView, viewBottomBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
