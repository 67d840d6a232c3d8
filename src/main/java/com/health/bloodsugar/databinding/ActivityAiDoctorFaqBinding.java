/*
 * View binding for the activity_ai_doctor_faq layout. inflate creates the tree and hands it to
 * bind, which requires ivToolbarBack, rvFaq and toolbar to be present and keeps the first two
 * along with the root. A missing child ends the labeled block and raises a NullPointerException
 * naming the id that was looked up last.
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

public final class ActivityAiDoctorFaqBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rvFaq;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView ivToolbarBack;

    public ActivityAiDoctorFaqBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView ivToolbarBack, @NonNull RecyclerView rvFaq) {
        this.rootLayout = rootLayout;
        this.ivToolbarBack = ivToolbarBack;
        this.rvFaq = rvFaq;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAiDoctorFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiDoctorFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached, then added to parent only when attachToParent is true; parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.activity_ai_doctor_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiDoctorFaqBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the error after a break names the missing view.
        int id;
        missingId: {
            id = R.id.ivToolbarBack;
            AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivToolbarBack == null) {
                break missingId;
            }

            id = R.id.rvFaq;
            RecyclerView rvFaq = ViewBindings.findChildViewById(rootView, id);
            if (rvFaq == null) {
                break missingId;
            }

            // The toolbar id comes from androidx.media3.cast.R; the toolbar must exist for bind to
            // succeed, though no field keeps it.
            id = androidx.media3.cast.R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityAiDoctorFaqBinding((ConstraintLayout) rootView, ivToolbarBack,
                    rvFaq);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
