/*
 * Binds the notify_pressure_head layout, whose LinearLayout root must contain the ImageView
 * iv_icon and the TextViews tv_btn and tv_title. The inflate overloads create the view and call
 * bind, which checks those three in order. bind then wraps the root, or throws naming the first
 * missing child.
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

public final class NotifyPressureHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Wraps a LinearLayout directly, skipping the checks in bind.
     */
    public NotifyPressureHeadBinding(@androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @androidx.annotation.NonNull
    public static NotifyPressureHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so nothing is attached and parent-based layout params are not
        // built.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NotifyPressureHeadBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.notify_pressure_head, viewGroup, false);
        // viewGroup must be non-null when z is true, because the inflater was told not to attach.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static NotifyPressureHeadBinding bind(@androidx.annotation.NonNull View view) {
        // i names the id under test; if tv_btn is absent, i is R.id.tv_btn at the throw.
        int i = R.id.iv_icon;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon)) != null) {
            // The cast comes right after the iv_icon check, so a root of another type that lacks
            // iv_icon throws the NullPointerException first.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.tv_btn;
            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_btn)) != null) {
                i = R.id.tv_title;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                    return new NotifyPressureHeadBinding(linearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
