/*
 * Binds the notify_noise_64 layout, whose LinearLayout root must contain iv_cover, iv_play and
 * iv_playlist as ImageViews and tv_title and tv_type as TextViews. The inflate overloads create
 * the view and pass it to bind, which checks the children one by one. Only a view that passes all
 * five checks becomes a binding holding the root.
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

public final class NotifyNoise64Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Public constructor that wraps a LinearLayout with none of bind's checks.
     */
    public NotifyNoise64Binding(@androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @androidx.annotation.NonNull
    public static NotifyNoise64Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is created detached and its XML layout_ attributes are
        // not applied.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NotifyNoise64Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.notify_noise_64, viewGroup, false);
        // Attaching happens here instead of inside inflate, so viewGroup must be non-null whenever
        // z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static NotifyNoise64Binding bind(@androidx.annotation.NonNull View view) {
        // i is updated before each lookup; a layout lacking tv_type passes four checks and throws
        // with i equal to R.id.tv_type.
        int i = R.id.iv_cover;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover)) != null) {
            i = R.id.iv_play;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_play)) != null) {
                i = R.id.iv_playlist;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_playlist)) != null) {
                    // The root is cast after the three image checks, so a non-LinearLayout root
                    // that is missing iv_cover throws the NullPointerException rather than
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                        i = R.id.tv_type;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_type)) != null) {
                            return new NotifyNoise64Binding(linearLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
