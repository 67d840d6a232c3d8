/*
 * Binds item_ai_doctor_chat_recevier_result, exposing only its ConstraintLayout root after bind
 * confirms that ivAvatar and tvEvaluateResult exist. Both inflate overloads create a new view tree
 * and hand its root to bind. bind throws, naming the missing id, if either child is absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemAiDoctorChatRecevierResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAiDoctorChatRecevierResultBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiDoctorChatRecevierResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only shapes the root's layout params here, and must be non-null when attachToParent
     * asks for the addView.
     */
    @NonNull
    public static ItemAiDoctorChatRecevierResultBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiDoctorChatRecevierResultBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so the error path names whichever id failed, for example
        // R.id.tvEvaluateResult if only ivAvatar is found.
        int id;
        missingId: {
            id = R.id.ivAvatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tvEvaluateResult;
            AppCompatTextView tvEvaluateResult = ViewBindings.findChildViewById(rootView, id);
            if (tvEvaluateResult == null) {
                break missingId;
            }

            // Neither found child is stored, and the cast requires the inflated root to be a
            // ConstraintLayout.
            return new ItemAiDoctorChatRecevierResultBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
