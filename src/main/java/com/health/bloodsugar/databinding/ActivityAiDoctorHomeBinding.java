/*
 * View binding for the activity_ai_doctor_home layout. inflate creates the view tree and passes it
 * to bind, which looks up eleven children by id in a fixed order and returns a binding holding
 * seven of them plus the root. The other four are checked only for presence. The first missing
 * child breaks out of the labeled block and bind throws a NullPointerException carrying that
 * child's resource name, so the layout must contain all eleven.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityAiDoctorHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clConsulting;
    /**
     * Root returned by getRoot; bind requires rootView to be a ConstraintLayout, or its cast
     * throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout flyTop;
    @NonNull
    public final AppCompatImageView ivToolbarBack;
    @NonNull
    public final LinearLayout llHistoryRecord;
    @NonNull
    public final RecyclerView rvQa;
    @NonNull
    public final NestedScrollView scrollView;
    /**
     * Its id is resolved through androidx.media3.cast.R rather than the app's own R class.
     */
    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Stores the given views as they are; bind is the path that verifies they exist before calling
     * this.
     */
    public ActivityAiDoctorHomeBinding(@NonNull ConstraintLayout rootLayout,
                                        @NonNull ConstraintLayout clConsulting,
                                        @NonNull FrameLayout flyTop, @NonNull AppCompatImageView ivToolbarBack,
                                        @NonNull LinearLayout llHistoryRecord, @NonNull RecyclerView rvQa,
                                        @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout toolbar) {
        this.rootLayout = rootLayout;
        this.clConsulting = clConsulting;
        this.flyTop = flyTop;
        this.ivToolbarBack = ivToolbarBack;
        this.llHistoryRecord = llHistoryRecord;
        this.rvQa = rvQa;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAiDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiDoctorHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated unattached and added to parent by hand only when attachToParent is true; parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.activity_ai_doctor_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiDoctorHomeBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so after a break it identifies the missing child.
        int id;
        missingId: {
            id = R.id.cl_consulting;
            ConstraintLayout clConsulting = ViewBindings.findChildViewById(rootView, id);
            if (clConsulting == null) {
                break missingId;
            }

            // fabTop, iv_right_icon, llyQa and tvTip must be present for bind to succeed, but no
            // field keeps them.
            id = R.id.fabTop;
            FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
            if (fabTop == null) {
                break missingId;
            }

            id = R.id.flyTop;
            FrameLayout flyTop = ViewBindings.findChildViewById(rootView, id);
            if (flyTop == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            // The lookup is typed to LottieAnimationView, so a view of another class under this id
            // throws ClassCastException at this assignment.
            LottieAnimationView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.ivToolbarBack;
            AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (ivToolbarBack == null) {
                break missingId;
            }

            id = R.id.ll_history_record;
            LinearLayout llHistoryRecord = ViewBindings.findChildViewById(rootView, id);
            if (llHistoryRecord == null) {
                break missingId;
            }

            id = R.id.llyQa;
            LinearLayout llyQa = ViewBindings.findChildViewById(rootView, id);
            if (llyQa == null) {
                break missingId;
            }

            id = R.id.rvQa;
            RecyclerView rvQa = ViewBindings.findChildViewById(rootView, id);
            if (rvQa == null) {
                break missingId;
            }

            // The scrollView id is taken from another library's R class rather than the app's.
            id = com.appsflyer.R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = androidx.media3.cast.R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Only seven of the found children reach the constructor, in the order of its
            // parameters.
            return new ActivityAiDoctorHomeBinding((ConstraintLayout) rootView, clConsulting,
                    flyTop, ivToolbarBack, llHistoryRecord, rvQa, scrollView, toolbar);
        }
        // Example: a layout with every child but tvTip passes ten checks, then fails with the
        // resource name of R.id.tvTip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
