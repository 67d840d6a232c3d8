/*
 * Binds the empty state shown for sound records: a ConstraintLayout root with a background image,
 * a record icon and an empty text. bind checks the three children in order, keeps the icon and
 * text as fields, and exposes the root twice, as rootView and as layout. The inflate overloads
 * inflate the layout and pass its root to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutRecordSoundEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView ivRecord;

    @NonNull
    public final AppCompatTextView tvEmpty;

    public LayoutRecordSoundEmptyBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.layout = constraintLayout2;
        this.ivRecord = appCompatImageView;
        this.tvEmpty = appCompatTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRecordSoundEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutRecordSoundEmptyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so that bind receives the layout root; with z true the parent
        // must not be null, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.layout_record_sound_empty, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutRecordSoundEmptyBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-view check runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.ivEmptyBg;
        // ivEmptyBg is required but not stored; if it is absent, bind throws naming ivEmptyBg even
        // though no field refers to it.
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.ivEmptyBg)) != null) {
            i = R.id.ivRecord;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivRecord);
            if (appCompatImageView != null) {
                i = R.id.tvEmpty;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvEmpty);
                if (appCompatTextView != null) {
                    // The root is passed twice, first as rootView and then as layout.
                    return new LayoutRecordSoundEmptyBinding(constraintLayout, constraintLayout, appCompatImageView, appCompatTextView);
                }
            }
        }
        // i names whichever of the three lookups returned null, e.g. a message ending in
        // ":id/tvRecord" if that lookup had been the failing one.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
