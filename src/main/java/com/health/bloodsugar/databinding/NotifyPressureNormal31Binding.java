/*
 * Binds the notify_pressure_normal_31 layout to an object holding its LinearLayout root. inflate
 * builds the view and hands it to bind, which casts the root first and then checks six children in
 * order: the LinearLayouts ll_root2 and rl_bg, then the TextViews tv_confirm, tv_later, tv_time
 * and tv_title. If any child cannot be found, bind throws a NullPointerException naming it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyPressureNormal31Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Public and unchecked, so any LinearLayout can be wrapped here.
     */
    public NotifyPressureNormal31Binding(@androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @androidx.annotation.NonNull
    public static NotifyPressureNormal31Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // Detached inflate: null parent, z false.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static NotifyPressureNormal31Binding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.notify_pressure_normal_31, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView runs on it here; the inflate
        // call above never attaches.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public static NotifyPressureNormal31Binding bind(@androidx.annotation.NonNull View view) {
        // The root cast comes before the child checks, so a root that is not a LinearLayout throws
        // ClassCastException before any lookup.
        LinearLayout linearLayout = (LinearLayout) view;
        // i always holds the id being looked up; if only tv_time is missing, four checks pass and
        // the message names the R.id.tv_time resource.
        int i = R.id.ll_root2;
        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_root2)) != null) {
            i = R.id.rl_bg;
            // rl_bg is cast to LinearLayout, so a view of another type with that id throws
            // ClassCastException.
            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.rl_bg)) != null) {
                i = R.id.tv_confirm;
                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm)) != null) {
                    i = R.id.tv_later;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_later)) != null) {
                        i = R.id.tv_time;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_time)) != null) {
                            i = R.id.tv_title;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                                return new NotifyPressureNormal31Binding(linearLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
