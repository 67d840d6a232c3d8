/*
 * Binds the activity_sub_sleep_report layout. inflate builds the tree, and bind finds three
 * children by id (the content frame, the back image and the toolbar), keeping all of them along
 * with the root. If any of them is absent, bind throws a NullPointerException naming it, so the
 * fields are never null.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivitySubSleepReportBinding implements ViewBinding {
    /**
     * The root view, returned by getRoot; bind fills it by casting the inflated root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flyContent;

    @NonNull
    public final AppCompatImageView ivToolbarBack;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Stores the views unchanged; bind calls it only after all three lookups succeed.
     */
    public ActivitySubSleepReportBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull FrameLayout flyContent, @NonNull AppCompatImageView ivToolbarBack,
                                         @NonNull ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.flyContent = flyContent;
        this.ivToolbarBack = ivToolbarBack;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubSleepReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubSleepReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root for bind; attaching is done
        // explicitly and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_sub_sleep_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubSleepReportBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the first absent view. For
        // example, if fly_content and ivToolbarBack are found but toolbar is not, id is the
        // toolbar id.
        missingId: {
            id = R.id.fly_content;
            FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
            if (flyContent == null) {
                break missingId;
            }

            id = R.id.ivToolbarBack;
            AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivToolbarBack == null) {
                break missingId;
            }

            id = androidx.media3.cast.R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casting fails with ClassCastException when the root is not a ConstraintLayout.
            return new ActivitySubSleepReportBinding((ConstraintLayout) rootView, flyContent,
                    ivToolbarBack, toolbar);
        }
        // The message carries the full package:type/entry resource name of the first absent id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
