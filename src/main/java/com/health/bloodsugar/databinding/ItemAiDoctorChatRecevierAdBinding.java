/*
 * Binds item_ai_doctor_chat_recevier_ad, keeping just its ConstraintLayout root while requiring
 * three children to exist. Besides its own inflate path, its bind is called from
 * ItemAiDoctorChatReceiverBinding.bind on the nested ad view. So the checks here also decide
 * whether that outer bind succeeds.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemAiDoctorChatRecevierAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAiDoctorChatRecevierAdBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiDoctorChatRecevierAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the inflater receives it only to build
     * layout params.
     */
    @NonNull
    public static ItemAiDoctorChatRecevierAdBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiDoctorChatRecevierAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ids are checked in the order llyPlayAd, llySubcribeVip, tvAdTip, and the first
            // absent one is the one reported.
            id = R.id.llyPlayAd;
            LinearLayout llyPlayAd = ViewBindings.findChildViewById(rootView, id);
            if (llyPlayAd == null) {
                break missingId;
            }

            id = R.id.llySubcribeVip;
            LinearLayout llySubcribeVip = ViewBindings.findChildViewById(rootView, id);
            if (llySubcribeVip == null) {
                break missingId;
            }

            id = R.id.tvAdTip;
            TextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTip == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout, and the nested ad view in the
            // receiver layout must meet this too.
            return new ItemAiDoctorChatRecevierAdBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
