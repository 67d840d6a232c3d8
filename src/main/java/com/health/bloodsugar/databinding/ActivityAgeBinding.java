/*
 * View binding for the activity_age layout. inflate builds the view tree and hands it to bind,
 * which looks up each required child by id, wraps the ad placeholder in its own binding and
 * returns an object holding the root and the views a screen uses. bind stops at the first id it
 * cannot find and throws a NullPointerException naming that resource, so a layout without every
 * listed child cannot be bound.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityAgeBinding implements ViewBinding {
    @NonNull
    public final LayoutNative51PlaceholderBinding adLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final DateTimePicker pickTime;
    @NonNull
    public final BoldTextView tvCancel;
    @NonNull
    public final ThinTextView tvSkip;
    @NonNull
    public final BoldTextView tvSure;

    public ActivityAgeBinding(@NonNull ConstraintLayout rootLayout, @NonNull DateTimePicker pickTime,
                               @NonNull BoldTextView tvCancel, @NonNull ThinTextView tvSkip, @NonNull BoldTextView tvSure,
                               @NonNull LayoutNative51PlaceholderBinding adLayout) {
        this.rootLayout = rootLayout;
        this.pickTime = pickTime;
        this.tvCancel = tvCancel;
        this.tvSkip = tvSkip;
        this.tvSure = tvSure;
        this.adLayout = adLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAgeBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; after a break it still names the missing one
        // for the error message.
        int id;
        missingId: {
            // iv_icon is checked only for presence: bind throws if it is absent, but no field
            // keeps it.
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.pick_time;
            DateTimePicker pickTime = ViewBindings.findChildViewById(rootView, id);
            if (pickTime == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_skip;
            ThinTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }
            id = R.id.tv_sure;
            BoldTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }
            // tv_title is likewise required for bind to succeed without being kept.
            id = R.id.tv_title;
            ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.view_ad;
            View viewAd = ViewBindings.findChildViewById(rootView, id);
            if (viewAd == null) {
                break missingId;
            }
            LayoutNative51PlaceholderBinding adLayout = LayoutNative51PlaceholderBinding.bind(viewAd);

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityAgeBinding((ConstraintLayout) rootView, pickTime, tvCancel,
                    tvSkip, tvSure, adLayout);
        }
        // Example: if tv_skip is missing, id still holds R.id.tv_skip here and the message ends
        // with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflates with attachToParent false so the parent only supplies layout parameters, then
        // adds the root by hand; when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
