/*
 * Wraps the notify_noise_head layout. inflate creates the view, optionally adds it to a parent and
 * calls bind, which requires iv_cover, iv_play, iv_playlist, tv_title and tv_type below the
 * LinearLayout root. bind returns a binding whose only field is that root, or throws naming the
 * first child not found.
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

public final class NotifyNoiseHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Stores the root as given; nothing is checked here.
     */
    public NotifyNoiseHeadBinding(@androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @androidx.annotation.NonNull
    public static NotifyNoiseHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and z false, leaving the view unattached.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NotifyNoiseHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent lets the inflater give the root matching layout params without
        // attaching it. The z branch then attaches once and needs viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.notify_noise_head, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static NotifyNoiseHeadBinding bind(@androidx.annotation.NonNull View view) {
        // Trace: with iv_cover and iv_play present but iv_playlist absent, i moves from
        // R.id.iv_cover to R.id.iv_playlist and the third test fails, so that name appears in the
        // message.
        int i = R.id.iv_cover;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover)) != null) {
            i = R.id.iv_play;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_play)) != null) {
                i = R.id.iv_playlist;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_playlist)) != null) {
                    // The cast is placed after the image lookups, so a wrong root type only
                    // surfaces as ClassCastException when those three children exist.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                        i = R.id.tv_type;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_type)) != null) {
                            return new NotifyNoiseHeadBinding(linearLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
