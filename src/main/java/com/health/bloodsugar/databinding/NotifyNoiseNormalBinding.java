/*
 * Binds the notify_noise_normal layout. Both inflate overloads produce a view and pass it to bind,
 * which requires iv_cover, iv_play, iv_playlist, a nested LinearLayout ll_root2, tv_title and
 * tv_type. When every one is present, the LinearLayout root is wrapped; otherwise a
 * NullPointerException reports the first absent id.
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

public final class NotifyNoiseNormalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        // Returns the root held since construction; the binding keeps no child references.
        return this.rootView;
    }

    public NotifyNoiseNormalBinding(@androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @androidx.annotation.NonNull
    public static NotifyNoiseNormalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Shorthand for a detached inflate: null parent, z false.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NotifyNoiseNormalBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is passed as false, so the inflater only borrows the parent for layout
        // params. Attaching, when z is true, follows and requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.notify_noise_normal, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static NotifyNoiseNormalBinding bind(@androidx.annotation.NonNull View view) {
        // Example: a layout with the three images and ll_root2 but no tv_title fails at the fifth
        // lookup, leaving i at R.id.tv_title for the message.
        int i = R.id.iv_cover;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover)) != null) {
            i = R.id.iv_play;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_play)) != null) {
                i = R.id.iv_playlist;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_playlist)) != null) {
                    // The root is cast only once the three image children are confirmed, before
                    // ll_root2 is looked up.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.ll_root2;
                    // ll_root2 is cast to LinearLayout, so a view of another type under that id
                    // throws ClassCastException instead of the missing-view error.
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_root2)) != null) {
                        i = R.id.tv_title;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                            i = R.id.tv_type;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_type)) != null) {
                                return new NotifyNoiseNormalBinding(linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
