/*
 * Binds the activity_sub_sleep_main layout, whose root itself serves as the container, so bind
 * does no child lookups and only wraps the root view in both fields.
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

public final class ActivitySubSleepMainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public ActivitySubSleepMainBinding(@NonNull FrameLayout rootView,
                                       @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubSleepMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubSleepMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned; with attachToParent true, the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.activity_sub_sleep_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubSleepMainBinding bind(@NonNull View rootView) {
        // Guards against a null root despite the annotation, throwing NullPointerException with
        // the message rootView before any cast is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root view itself, so both fields refer to one object; the cast
        // throws ClassCastException if the root is not a FrameLayout.
        FrameLayout container = (FrameLayout) rootView;

        return new ActivitySubSleepMainBinding((FrameLayout) rootView, container);
    }
}
