/*
 * Connects the activity_snore_single_sound_feedback layout to typed references. inflate builds the
 * view tree and hands it to bind, which looks up each required child by id and either returns an
 * instance holding them or throws naming the first absent id. The instance only holds references
 * set once in the constructor. Callers reach the top-level view through getRoot and the children
 * through the public final fields.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.sleep.snore.widget.SleepSingleFeedbackAssemblyView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivitySnoreSingleSoundFeedbackBinding implements ViewBinding {
    /**
     * Top-level view of the layout and the same object getRoot returns; bind fills it by casting
     * the inflated root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SleepSingleFeedbackAssemblyView feedbackView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayoutCompat llyTitle;

    @NonNull
    public final TextView tvSend;

    public ActivitySnoreSingleSoundFeedbackBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull SleepSingleFeedbackAssemblyView feedbackView,
                                                   @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llyTitle,
                                                   @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.feedbackView = feedbackView;
        this.ivBack = ivBack;
        this.llyTitle = llyTitle;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySnoreSingleSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySnoreSingleSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while still letting a non-null parent
        // supply layout params for the root. Attachment, if asked for, happens on the next lines,
        // and with attachToParent true the parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_snore_single_sound_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySnoreSingleSoundFeedbackBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before the lookup, so breaking out leaves id at the first absent
        // view in this order and skips all later lookups. For example, if feedbackView is found
        // but ivBack is not, id ends as R.id.ivBack.
        missingId: {
            id = R.id.feedbackView;
            SleepSingleFeedbackAssemblyView feedbackView = ViewBindings.findChildViewById(rootView, id);
            if (feedbackView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llyTitle;
            LinearLayoutCompat llyTitle = ViewBindings.findChildViewById(rootView, id);
            if (llyTitle == null) {
                break missingId;
            }

            // The space view must be present for bind to succeed, but it is not kept in a field.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvSend;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySnoreSingleSoundFeedbackBinding((ConstraintLayout) rootView, feedbackView,
                    ivBack, llyTitle, tvSend);
        }
        // getResourceName gives the full package:type/entry name, so an absent ivBack yields a
        // message ending in id/ivBack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
