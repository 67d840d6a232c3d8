/*
 * Binds item_ai_doctor_chat_recevier_evaluate and exposes only its ConstraintLayout root. bind
 * confirms nine children exist and throws with the name of the first one missing; none of the
 * found views is kept. The order is clyContent, ivAvatar, the two icons, the two LinearLayouts,
 * the two labels and finally tvTip. Unlike the receiver layout, it builds no nested bindings.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemAiDoctorChatRecevierEvaluateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAiDoctorChatRecevierEvaluateBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiDoctorChatRecevierEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching gives the root parent's layout params.
     * attachToParent true then requires a non-null parent for addView.
     */
    @NonNull
    public static ItemAiDoctorChatRecevierEvaluateBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_evaluate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns only after all nine lookups succeed. The first missing id stops the walk, so a
     * layout lacking both tvLike and tvTip reports only tvLike.
     */
    @NonNull
    public static ItemAiDoctorChatRecevierEvaluateBinding bind(@NonNull View rootView) {
        // id carries the current lookup target out of the labelled block to the error path.
        int id;
        missingId: {
            id = R.id.clyContent;
            ConstraintLayout clyContent = ViewBindings.findChildViewById(rootView, id);
            if (clyContent == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivDisLike;
            AppCompatImageView ivDisLike = ViewBindings.findChildViewById(rootView, id);
            if (ivDisLike == null) {
                break missingId;
            }

            id = R.id.ivLike;
            AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.llyDisLike;
            LinearLayout llyDisLike = ViewBindings.findChildViewById(rootView, id);
            if (llyDisLike == null) {
                break missingId;
            }

            id = R.id.llyLike;
            LinearLayout llyLike = ViewBindings.findChildViewById(rootView, id);
            if (llyLike == null) {
                break missingId;
            }

            // tvDisLike and tvLike are declared as AppCompatTextView, while tvTip below is a
            // TextView. The generic lookup is cast to the declared type, so a widget of another
            // class throws ClassCastException here.
            id = R.id.tvDisLike;
            AppCompatTextView tvDisLike = ViewBindings.findChildViewById(rootView, id);
            if (tvDisLike == null) {
                break missingId;
            }

            id = R.id.tvLike;
            AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after every child has been checked.
            return new ItemAiDoctorChatRecevierEvaluateBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
