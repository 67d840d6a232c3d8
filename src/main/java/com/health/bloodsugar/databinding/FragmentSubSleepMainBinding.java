/*
 * Wraps the fragment_sub_sleep_main layout in an object whose final fields point at its
 * ConstraintLayout root and seven child views, so callers reach them without repeated lookups.
 * Both inflate overloads create a new view tree and end in bind. bind checks the required ids in a
 * fixed order and either returns a fully filled binding or throws, naming the first id it could
 * not find. No static state is kept, so every call starts from the view it is given.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentSubSleepMainBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to ConstraintLayout, and getRoot hands back this same
     * object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flReport;

    @NonNull
    public final ImageView ivSleepClose;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final View viewBar;

    @NonNull
    public final MusicPlayControlViewNew viewPlayControl;

    @NonNull
    public final RecyclerView viewRecycler;

    @NonNull
    public final View viewRedDot;

    /**
     * Stores the views as given without checking them; bind is the path that ensures every
     * argument is non-null.
     */
    public FragmentSubSleepMainBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull FrameLayout flReport, @NonNull ImageView ivSleepClose,
                                        @NonNull ImageView ivTopBg, @NonNull View viewBar,
                                        @NonNull MusicPlayControlViewNew viewPlayControl,
                                        @NonNull RecyclerView viewRecycler, @NonNull View viewRedDot) {
        this.rootView = rootView;
        this.flReport = flReport;
        this.ivSleepClose = ivSleepClose;
        this.ivTopBg = ivTopBg;
        this.viewBar = viewBar;
        this.viewPlayControl = viewPlayControl;
        this.viewRecycler = viewRecycler;
        this.viewRedDot = viewRedDot;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to one.
     */
    @NonNull
    public static FragmentSubSleepMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent while attach stays false, so the root takes layout params generated
     * by parent. addView then attaches it by hand when asked. With attachToParent true, parent
     * must be non-null or addView throws.
     */
    @NonNull
    public static FragmentSubSleepMainBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sub_sleep_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubSleepMainBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so when a break leaves the labelled block it still
        // holds the id of the missing view.
        int id;
        missingId: {
            id = R.id.fl_report;
            FrameLayout flReport = ViewBindings.findChildViewById(rootView, id);
            if (flReport == null) {
                break missingId;
            }

            id = R.id.iv_sleep_close;
            ImageView ivSleepClose = ViewBindings.findChildViewById(rootView, id);
            if (ivSleepClose == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            // The Space must be present but gets no field, so a layout without R.id.space still
            // makes bind throw.
            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.view_bar;
            View viewBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBar == null) {
                break missingId;
            }

            id = R.id.viewPlayControl;
            MusicPlayControlViewNew viewPlayControl = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayControl == null) {
                break missingId;
            }

            id = R.id.view_recycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            id = R.id.view_red_dot;
            View viewRedDot = ViewBindings.findChildViewById(rootView, id);
            if (viewRedDot == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast throws ClassCastException if
            // the layout's root is not a ConstraintLayout.
            return new FragmentSubSleepMainBinding((ConstraintLayout) rootView, flReport, ivSleepClose,
                    ivTopBg, viewBar, viewPlayControl, viewRecycler, viewRedDot);
        }
        // Example: if fl_report and iv_sleep_close are found but iv_top_bg is not, the break
        // leaves id at R.id.iv_top_bg. Its resource name goes into the message, and the later ids
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
