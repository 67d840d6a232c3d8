/*
 * Wraps the notify_news_hot_normal layout in a ViewBinding over its LinearLayout root. Inflation
 * goes through one of two inflate overloads and always ends in bind, which requires iv_avatar,
 * iv_image, iv_media, tv_comment_count and tv_title below the root. Only the root is kept, and
 * getRoot returns it unchanged.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyNewsHotNormalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * No validation happens here; only bind checks the children.
     */
    public NotifyNewsHotNormalBinding(@androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @androidx.annotation.NonNull
    public static NotifyNewsHotNormalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Shortcut for inflating with no parent and no attaching, leaving the caller to add the
        // root to a hierarchy.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NotifyNewsHotNormalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent, when given, shapes the root's layout params. Attaching is left to the z
        // check, so it happens at most once.
        View inflate = layoutInflater.inflate(R.layout.notify_news_hot_normal, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static NotifyNewsHotNormalBinding bind(@androidx.annotation.NonNull View view) {
        // Lookups stop at the first null, and because i is reassigned before each one, the thrown
        // message names that child. With only tv_title missing, i ends as R.id.tv_title.
        int i = R.id.iv_avatar;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar)) != null) {
            i = R.id.iv_image;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_image)) != null) {
                i = R.id.iv_media;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_media)) != null) {
                    i = R.id.tv_comment_count;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_comment_count)) != null) {
                        i = R.id.tv_title;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                            // The root is cast only here, after every child was found.
                            return new NotifyNewsHotNormalBinding((LinearLayout) view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
