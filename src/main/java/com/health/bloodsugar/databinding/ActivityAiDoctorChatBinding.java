/*
 * View binding for the activity_ai_doctor_chat layout. inflate creates the tree and hands it to
 * bind, which finds each required child by id in a fixed order and fills the fields, nesting
 * LayoutAiDoctorChatEmptyBinding for the empty-state view. The first lookup that comes back null
 * breaks out of the labeled block. The method then throws a NullPointerException carrying that
 * id's resource name, so every listed child must exist in the layout.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.aidoctor.AiDoctorInputPanel;
import com.health.bloodsugar.ui.widget.aidoctor.BottomRecyclerView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityAiDoctorChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clToolbar;
    @NonNull
    public final LayoutAiDoctorChatEmptyBinding emptyBinding;
    @NonNull
    public final AiDoctorInputPanel inputPanel;
    @NonNull
    public final LinearLayout llHistoryRecord;
    @NonNull
    public final LinearLayout llyContent;
    @NonNull
    public final AppCompatImageView ivToolbarBack;
    @NonNull
    public final BottomRecyclerView rvChatContent;
    /**
     * The root view returned by getRoot; bind fills it with rootView cast to ConstraintLayout, so
     * a different root type throws ClassCastException.
     */
    @NonNull

    public final ConstraintLayout rootLayout;

    public ActivityAiDoctorChatBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout clToolbar, @NonNull AiDoctorInputPanel inputPanel, @NonNull AppCompatImageView ivToolbarBack, @NonNull LinearLayout llHistoryRecord, @NonNull LinearLayout llyContent,
            @NonNull LayoutAiDoctorChatEmptyBinding emptyBinding, @NonNull BottomRecyclerView rvChatContent) {
        this.rootLayout = rootLayout;
        this.clToolbar = clToolbar;
        this.inputPanel = inputPanel;
        this.ivToolbarBack = ivToolbarBack;
        this.llHistoryRecord = llHistoryRecord;
        this.llyContent = llyContent;
        this.emptyBinding = emptyBinding;
        this.rvChatContent = rvChatContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAiDoctorChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiDoctorChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added to parent only when asked, so parent's layout
        // parameters are applied either way; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ai_doctor_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiDoctorChatBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup, so after a break it identifies the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.clToolbar;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.id.inputPanel;
            AiDoctorInputPanel inputPanel = ViewBindings.findChildViewById(rootView, id);
            if (inputPanel == null) {
                break missingId;
            }

            id = R.id.ivToolbarBack;
            AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivToolbarBack == null) {
                break missingId;
            }

            id = R.id.ll_history_record;
            LinearLayout llHistoryRecord = ViewBindings.findChildViewById(rootView, id);
            if (llHistoryRecord == null) {
                break missingId;
            }

            id = R.id.llyContent;
            LinearLayout llyContent = ViewBindings.findChildViewById(rootView, id);
            if (llyContent == null) {
                break missingId;
            }

            id = R.id.lly_empty;
            View llyEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llyEmpty == null) {
                break missingId;
            }
            // The nested bind runs before rv_chat_content and tvTip are looked up, so any failure
            // inside the empty layout surfaces before those two checks.
            LayoutAiDoctorChatEmptyBinding emptyBinding = LayoutAiDoctorChatEmptyBinding.bind(llyEmpty);

            id = R.id.rv_chat_content;
            BottomRecyclerView rvChatContent = ViewBindings.findChildViewById(rootView, id);
            if (rvChatContent == null) {
                break missingId;
            }

            // tvTip is required for the bind to succeed but is not passed to the constructor.
            id = R.id.tvTip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new ActivityAiDoctorChatBinding((ConstraintLayout) rootView, clToolbar,
                    inputPanel, ivToolbarBack, llHistoryRecord, llyContent,
                    emptyBinding, rvChatContent);
        }
        // Example: a layout without inputPanel fails at the second lookup, and the message gives
        // the resource name of R.id.inputPanel.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
