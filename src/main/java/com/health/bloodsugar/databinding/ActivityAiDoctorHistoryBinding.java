/*
 * View binding for the activity_ai_doctor_history layout. inflate builds the tree and passes it to
 * bind, which resolves the empty-state child first and wraps it in LayoutNoDataBinding, then
 * checks ivToolbarBack, rvHistory and toolbar. On the first null lookup it leaves the labeled
 * block and throws a NullPointerException with that id's resource name. Otherwise it returns the
 * root with the empty binding, back button and list.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityAiDoctorHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LayoutNoDataBinding emptyBinding;
    @NonNull
    public final AppCompatImageView ivToolbarBack;
    @NonNull
    public final RecyclerView rvHistory;

    public ActivityAiDoctorHistoryBinding(@NonNull ConstraintLayout rootLayout,
                                           @NonNull LayoutNoDataBinding emptyBinding,
                                           @NonNull AppCompatImageView ivToolbarBack, @NonNull RecyclerView rvHistory) {
        this.rootLayout = rootLayout;
        this.emptyBinding = emptyBinding;
        this.ivToolbarBack = ivToolbarBack;
        this.rvHistory = rvHistory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAiDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only provides layout parameters; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_ai_doctor_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiDoctorHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty;
            View empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }
            // The nested bind runs before the remaining three lookups, so anything it rejects
            // surfaces before ivToolbarBack is checked.
            LayoutNoDataBinding emptyBinding = LayoutNoDataBinding.bind(empty);

            id = R.id.ivToolbarBack;
            AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivToolbarBack == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            // toolbar, with its id from androidx.media3.cast.R, must be present though no field
            // keeps it.
            id = androidx.media3.cast.R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityAiDoctorHistoryBinding((ConstraintLayout) rootView, emptyBinding,
                    ivToolbarBack, rvHistory);
        }
        // Example: if rvHistory is missing, id still holds R.id.rvHistory and the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
