/*
 * Binds the audio permission prompt layout, whose ConstraintLayout root must contain an icon, a
 * container, a description text and an open button text. bind checks all four children in order,
 * but only the open text is kept as a field alongside the root, so callers can reach just that one
 * view. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutRecordPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAudioOpen;

    public LayoutRecordPermissionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.tvAudioOpen = textView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRecordPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutRecordPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the returned view is the layout root that bind needs; the
        // parent is only used to build LayoutParams and, when z is true, to add the view.
        View inflate = layoutInflater.inflate(R.layout.layout_record_permission, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutRecordPermissionBinding bind(@NonNull View view) {
        // Of the four lookups only tvAudioOpen is stored; ivAudioPermission, llyAudioPermission
        // and tvAudioPermission are checked for presence only, so removing any of them from the
        // layout makes bind throw even though no field uses them.
        int i = R.id.ivAudioPermission;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivAudioPermission)) != null) {
            i = R.id.llyAudioPermission;
            if (((LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.llyAudioPermission)) != null) {
                i = R.id.tvAudioOpen;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvAudioOpen);
                if (textView != null) {
                    i = R.id.tvAudioPermission;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvAudioPermission)) != null) {
                        // The root cast requires the bound view to be a ConstraintLayout,
                        // otherwise ClassCastException follows the successful lookups.
                        return new LayoutRecordPermissionBinding((ConstraintLayout) view, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
