/*
 * Binds the activity_splash layout. inflate builds the tree from the layout resource and passes it
 * to bind, which walks a fixed list of twenty child ids and requires every one to be present. bind
 * keeps nine of them, plus the root, in public final fields; the rest are only checked for
 * presence. An absent id ends bind with a NullPointerException that names that id, so no partially
 * filled instance is ever returned.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.MirLottieAnimationView;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Top-level view of the layout and the value getRoot returns; bind casts the inflated root to
     * ConstraintLayout to fill it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The three ConstraintLayout fields hold the views found under cl_pressure, cl_rate and
     * cl_sugar. bind fails before construction if any is absent, so callers can use them without
     * null checks.
     */
    @NonNull
    public final ConstraintLayout clPressure;

    @NonNull
    public final ConstraintLayout clRate;

    @NonNull
    public final ConstraintLayout clSugar;

    /**
     * The six text view fields hold the views found under tv_date, tv_diastolic_value, tv_rate,
     * tv_sugar, tv_sugar_unit and tv_systolic_value. Neighbouring views such as tv_systolic and
     * tv_rate_unit are required by bind but not kept.
     */
    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvDiastolicValue;

    @NonNull
    public final AppCompatTextView tvRate;

    @NonNull
    public final AppCompatTextView tvSugar;

    @NonNull
    public final AppCompatTextView tvSugarUnit;

    @NonNull
    public final AppCompatTextView tvSystolicValue;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout clPressure, @NonNull ConstraintLayout clRate,
                                 @NonNull ConstraintLayout clSugar, @NonNull AppCompatTextView tvDate,
                                 @NonNull AppCompatTextView tvDiastolicValue, @NonNull AppCompatTextView tvRate,
                                 @NonNull AppCompatTextView tvSugar, @NonNull AppCompatTextView tvSugarUnit,
                                 @NonNull AppCompatTextView tvSystolicValue) {
        this.rootView = rootView;
        this.clPressure = clPressure;
        this.clRate = clRate;
        this.clSugar = clSugar;
        this.tvDate = tvDate;
        this.tvDiastolicValue = tvDiastolicValue;
        this.tvRate = tvRate;
        this.tvSugar = tvSugar;
        this.tvSugarUnit = tvSugarUnit;
        this.tvSystolicValue = tvSystolicValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false, so the root is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs; attaching is then done by hand. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id first, so a break leaves id at the first absent view in this
        // order and skips all later lookups. For example, if cl_measure is present but cl_pressure
        // is not, id ends as R.id.cl_pressure.
        missingId: {
            // cl_measure is required even though the instance does not keep it.
            id = R.id.cl_measure;
            ConstraintLayout clMeasure = ViewBindings.findChildViewById(rootView, id);
            if (clMeasure == null) {
                break missingId;
            }

            id = R.id.cl_pressure;
            ConstraintLayout clPressure = ViewBindings.findChildViewById(rootView, id);
            if (clPressure == null) {
                break missingId;
            }

            id = R.id.cl_rate;
            ConstraintLayout clRate = ViewBindings.findChildViewById(rootView, id);
            if (clRate == null) {
                break missingId;
            }

            id = R.id.cl_sugar;
            ConstraintLayout clSugar = ViewBindings.findChildViewById(rootView, id);
            if (clSugar == null) {
                break missingId;
            }

            // From iv_bg through space, the views are only checked for presence; none of them
            // reach the constructor.
            id = R.id.iv_bg;
            ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_rate_lottie;
            LottieAnimationView ivRateLottie = ViewBindings.findChildViewById(rootView, id);
            if (ivRateLottie == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_date;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_diastolic;
            AppCompatTextView tvDiastolic = ViewBindings.findChildViewById(rootView, id);
            if (tvDiastolic == null) {
                break missingId;
            }

            id = R.id.tv_diastolic_value;
            AppCompatTextView tvDiastolicValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDiastolicValue == null) {
                break missingId;
            }

            // tv_name is checked for presence only and, like tv_diastolic before it, is not passed
            // to the constructor.
            id = com.tradplus.crosspro.R.id.tv_name;
            BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_rate_unit;
            AppCompatTextView tvRateUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvRateUnit == null) {
                break missingId;
            }

            id = R.id.tv_sugar;
            AppCompatTextView tvSugar = ViewBindings.findChildViewById(rootView, id);
            if (tvSugar == null) {
                break missingId;
            }

            id = R.id.tv_sugar_unit;
            AppCompatTextView tvSugarUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSugarUnit == null) {
                break missingId;
            }

            id = R.id.tv_systolic;
            AppCompatTextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
            if (tvSystolic == null) {
                break missingId;
            }

            id = R.id.tv_systolic_value;
            AppCompatTextView tvSystolicValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSystolicValue == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // view_lottie is the last requirement; once it is found, every lookup has passed.
            id = R.id.view_lottie;
            MirLottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
            if (viewLottie == null) {
                break missingId;
            }

            // Only nine of the twenty found views are passed on, and the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySplashBinding((ConstraintLayout) rootView, clPressure, clRate, clSugar,
                    tvDate, tvDiastolicValue, tvRate, tvSugar, tvSugarUnit, tvSystolicValue);
        }
        // getResourceName turns the id into its package:type/entry form, so an absent tv_date
        // yields a message ending in id/tv_date.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
