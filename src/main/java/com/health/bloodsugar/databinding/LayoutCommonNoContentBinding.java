/*
 * Wraps the layout_common_no_content layout, whose root is a FrameLayout. bind requires no child
 * views; it only casts the root, so any FrameLayout root binds.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutCommonNoContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public LayoutCommonNoContentBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCommonNoContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, leaving the root's layout_* attributes unapplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonNoContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment to parent happens only through addView below, when requested.
        View root = inflater.inflate(R.layout.layout_common_no_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonNoContentBinding bind(@NonNull View rootView) {
        // The only failure paths are a null root, which throws a NullPointerException with the
        // message rootView, and a root that is not a FrameLayout, which fails the cast.
        if (rootView != null) {
            return new LayoutCommonNoContentBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
