/*
 * Binds item_ai_doctor_chat_recevier_net_error, keeping its ConstraintLayout root and requiring
 * the children ivRetry, llyNetRetry and tvNetRetry. It is reached through inflate or directly
 * through bind. ItemAiDoctorChatReceiverBinding.bind also calls it on that layout's nested
 * netError view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemAiDoctorChatRecevierNetErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAiDoctorChatRecevierNetErrorBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiDoctorChatRecevierNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView needs a non-null parent when attachToParent is true. The inflater itself only takes
     * parent for layout params.
     */
    @NonNull
    public static ItemAiDoctorChatRecevierNetErrorBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_net_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiDoctorChatRecevierNetErrorBinding bind(@NonNull View rootView) {
        // Casting before any lookup means a root of the wrong type fails with ClassCastException
        // before a missing id could be reported. The sibling bindings cast at the end instead.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // The order is ivRetry, llyNetRetry, tvNetRetry. For example, if only tvNetRetry is
            // missing, the first two pass and id is R.id.tvNetRetry at the throw.
            id = R.id.ivRetry;
            AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
            if (ivRetry == null) {
                break missingId;
            }

            id = R.id.llyNetRetry;
            LinearLayout llyNetRetry = ViewBindings.findChildViewById(rootView, id);
            if (llyNetRetry == null) {
                break missingId;
            }

            id = R.id.tvNetRetry;
            TextView tvNetRetry = ViewBindings.findChildViewById(rootView, id);
            if (tvNetRetry == null) {
                break missingId;
            }

            // Reuses the cast made at the top instead of casting rootView again.
            return new ItemAiDoctorChatRecevierNetErrorBinding(layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
