/*
 * Wraps the layout_common_title_bar layout, whose root is a LinearLayout. bind requires iv_img and
 * tv_name, in that order, and throws a NullPointerException naming the first one missing. Neither
 * view gets a field, so the binding exposes only the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutCommonTitleBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutCommonTitleBarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_* attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached only through the addView below when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_common_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonTitleBarBinding bind(@NonNull View rootView) {
        // iv_img comes from the app's own R class, and the cast requires an AppCompatImageView.
        int id = R.id.iv_img;
        AppCompatImageView ivImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_img);
        if (ivImg != null) {
            // The tv_name ID comes from the com.tradplus.crosspro R class, not the app's R, so the
            // layout's tv_name view must use that same ID value.
            id = com.tradplus.crosspro.R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, com.tradplus.crosspro.R.id.tv_name);
            if (tvName != null) {
                // Only the root is stored; the two views are found just to confirm they exist.
                return new LayoutCommonTitleBarBinding((LinearLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
