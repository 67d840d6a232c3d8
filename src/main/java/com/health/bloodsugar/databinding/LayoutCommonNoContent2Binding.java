/*
 * Wraps the layout_common_no_content2 layout, whose root is a ConstraintLayout. bind requires an
 * ivEmpty child but keeps no reference to it, so the binding gives access only to the root. If
 * ivEmpty is absent, bind throws a NullPointerException naming it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutCommonNoContent2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutCommonNoContent2Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCommonNoContent2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonNoContent2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent afterwards only if attachToParent is true; a null parent in
        // that case throws.
        View root = inflater.inflate(R.layout.layout_common_no_content2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonNoContent2Binding bind(@NonNull View rootView) {
        // ivEmpty is the only required child; the cast also fails if the view under that ID is not
        // an AppCompatImageView.
        int id = R.id.ivEmpty;
        AppCompatImageView ivEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
        if (ivEmpty != null) {
            // Only the root is stored; reach ivEmpty through getRoot() if needed.
            return new LayoutCommonNoContent2Binding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
