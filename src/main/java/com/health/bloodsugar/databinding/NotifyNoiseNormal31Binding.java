/*
 * Binds the notify_noise_normal_31 layout to an object holding its LinearLayout root. The inflate
 * overloads lead to bind, which checks six children in order: iv_cover, iv_play, iv_playlist, the
 * inner LinearLayout ll_root2, tv_title and tv_type. If one is not found, bind throws a
 * NullPointerException naming it; otherwise the root is wrapped and returned through getRoot.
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

public final class NotifyNoiseNormal31Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Public and check-free, so a LinearLayout passed here need not contain any of the six
     * children.
     */
    public NotifyNoiseNormal31Binding(@androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @androidx.annotation.NonNull
    public static NotifyNoiseNormal31Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are ignored.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NotifyNoiseNormal31Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.notify_noise_normal_31, viewGroup, false);
        // With z true, the caller must supply viewGroup, because addView is invoked on it here
        // rather than by the inflater.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static NotifyNoiseNormal31Binding bind(@androidx.annotation.NonNull View view) {
        // Each assignment to i comes before its lookup; if ll_root2 is missing, i is R.id.ll_root2
        // when the throw runs.
        int i = R.id.iv_cover;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover)) != null) {
            i = R.id.iv_play;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_play)) != null) {
                i = R.id.iv_playlist;
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_playlist)) != null) {
                    // Casting here, after the image checks, means a non-LinearLayout root that
                    // lacks an image child fails with NullPointerException first.
                    LinearLayout linearLayout = (LinearLayout) view;
                    i = R.id.ll_root2;
                    // ll_root2 is searched for below the root and must itself be a LinearLayout;
                    // it is a separate view from rootView.
                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_root2)) != null) {
                        i = R.id.tv_title;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                            i = R.id.tv_type;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_type)) != null) {
                                return new NotifyNoiseNormal31Binding(linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
