/*
 * Binds the item_ai_doctor_chat_receiver layout but keeps only its ConstraintLayout root, so
 * bind's lookups act purely as checks that the required children exist. bind walks nine ids in
 * order. For the ad and netError children it also runs their nested bindings' own bind, which can
 * throw with an id of its own. inflate creates the views and sends them down the same bind path.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.TypingAnimTextView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.MirLottieAnimationView;

public final class ItemAiDoctorChatReceiverBinding implements ViewBinding {
    /**
     * The binding exposes no child views, only this root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public ItemAiDoctorChatReceiverBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAiDoctorChatReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for layout params; when attachToParent is true it must be non-null for
     * the addView below.
     */
    @NonNull
    public static ItemAiDoctorChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ai_doctor_chat_receiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAiDoctorChatReceiverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ad;
            View ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }
            // Runs ItemAiDoctorChatRecevierAdBinding.bind on the ad view just for its checks. That
            // view must be a ConstraintLayout holding llyPlayAd, llySubcribeVip and tvAdTip, or
            // this call throws before ivAvatar is looked up. The returned binding is not kept.
            ItemAiDoctorChatRecevierAdBinding.bind(ad);

            id = R.id.ivAvatar;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivCopy;
            AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.ivShare;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivStop;
            AppCompatImageView ivStop = ViewBindings.findChildViewById(rootView, id);
            if (ivStop == null) {
                break missingId;
            }

            id = R.id.llyStop;
            LinearLayout llyStop = ViewBindings.findChildViewById(rootView, id);
            if (llyStop == null) {
                break missingId;
            }

            id = R.id.lottieLoading;
            MirLottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.netError;
            View netError = ViewBindings.findChildViewById(rootView, id);
            if (netError == null) {
                break missingId;
            }
            // The same applies to netError. ItemAiDoctorChatRecevierNetErrorBinding.bind casts it
            // to ConstraintLayout and requires ivRetry, llyNetRetry and tvNetRetry inside it.
            ItemAiDoctorChatRecevierNetErrorBinding.bind(netError);

            id = R.id.tvContent;
            TypingAnimTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Only the root is passed on; the children found above served as presence checks.
            return new ItemAiDoctorChatReceiverBinding((ConstraintLayout) rootView);
        }
        // Example: with everything present except lottieLoading, id here is R.id.lottieLoading. A
        // failure inside a nested bind never reaches this line, because that bind throws first
        // with its own id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
