/*
 * Binds item_dream_detail_head, a ConstraintLayout holding two ShapeableImageView children
 * (iv_cover and iv_placeholder_bg) and a BoldTextView tv_title. bind verifies the three in that
 * order and wraps only the root. inflate is the usual entry point, while bind alone suits a tree
 * that is already inflated.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemDreamDetailHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemDreamDetailHeadBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDreamDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDreamDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflater returns the layout's own root rather than
        // parent. That root is what bind expects.
        View root = inflater.inflate(R.layout.item_dream_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDreamDetailHeadBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing id is reported.
        int id;
        missingId: {
            // Each failed lookup leaves its id in id before breaking. For example, a missing
            // iv_placeholder_bg after a found iv_cover leaves R.id.iv_placeholder_bg for the
            // message.
            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_placeholder_bg;
            ShapeableImageView ivPlaceholderBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceholderBg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException rather
            // than NullPointerException.
            return new ItemDreamDetailHeadBinding((ConstraintLayout) rootView);
        }
        // getResourceName gives a package:type/entry name ending in id/tv_title or similar, which
        // is more useful in the message than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
