/*
 * Holds typed references to the layout_common_no_network layout: its root FrameLayout, exposed
 * both as rootView and as frame, and three text views. bind checks iv_network, tv_no_network,
 * tv_retry and tv_tips in that order. It throws a NullPointerException naming the first one
 * missing. iv_network must exist but gets no field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutCommonNoNetworkBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatTextView tvNoNetwork;
    @NonNull
    public final AppCompatTextView tvRetry;
    @NonNull
    public final AppCompatTextView tvTips;

    public LayoutCommonNoNetworkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame, @NonNull AppCompatTextView tvNoNetwork, @NonNull AppCompatTextView tvRetry, @NonNull AppCompatTextView tvTips) {
        this.rootView = rootView;
        this.frame = frame;
        this.tvNoNetwork = tvNoNetwork;
        this.tvRetry = tvRetry;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutCommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes get no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_common_no_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonNoNetworkBinding bind(@NonNull View rootView) {
        // The root is cast before any child lookup, so a root that is not a FrameLayout fails
        // before any missing-view check.
        FrameLayout frame = (FrameLayout) rootView;
        // id follows the lookup order; for example, with iv_network and tv_no_network present but
        // tv_retry missing, the message names tv_retry.
        int id = R.id.iv_network;
        AppCompatImageView ivNetwork = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_network);
        if (ivNetwork != null) {
            id = R.id.tv_no_network;
            AppCompatTextView tvNoNetwork = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_network);
            if (tvNoNetwork != null) {
                id = R.id.tv_retry;
                AppCompatTextView tvRetry = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_retry);
                if (tvRetry != null) {
                    id = R.id.tv_tips;
                    AppCompatTextView tvTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tips);
                    if (tvTips != null) {
                        // iv_network is checked above but not passed on; reach it through
                        // getRoot() if needed.
                        return new LayoutCommonNoNetworkBinding((FrameLayout) rootView, frame, tvNoNetwork, tvRetry, tvTips);
                    }
                }
            }
        }
        // getResourceName supplies the readable name of the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
