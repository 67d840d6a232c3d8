/*
 * Binds the views of the activity_water layout to typed final fields, so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required id in a fixed order and stops at the first one that is absent;
 * otherwise it passes the views it found to the constructor. The root must be a RelativeLayout,
 * and getRoot returns that same instance. Every field is set once in the constructor and is never
 * reassigned.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.bloodsugar.ui.widget.WaterAddView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityWaterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout addHintLayout;

  @NonNull
  public final TextView allWaterText;

  @NonNull
  public final LinearLayout clockHintLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final AppCompatImageView remindButton;

  @NonNull
  public final AppCompatImageView settingButton;

  @NonNull
  public final TextView numAllText;

  @NonNull
  public final TextView waterNumText;

  /**
   * Filled from the view with id lottie_water.
   */
  @NonNull
  public final LottieAnimationView waterAnimation;

  /**
   * Filled from iv_water_muti.
   */
  @NonNull
  public final AppCompatImageView waterMutiButton;

  /**
   * Filled from iv_water, which must be a WaterAddView even though it shares the iv_ prefix of the
   * image buttons.
   */
  @NonNull
  public final WaterAddView waterAddView;

  /**
   * Parameters follow the order in which bind finds the views, not the field order, and each name
   * differs from its layout id: backButton is iv_back, addHintLayout is ll_add_hint and
   * bottomLayout is view_bottom.
   */
  public ActivityWaterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView remindButton,
      @NonNull AppCompatImageView settingButton, @NonNull WaterAddView waterAddView,
      @NonNull AppCompatImageView waterMutiButton, @NonNull LinearLayout addHintLayout,
      @NonNull LinearLayout clockHintLayout, @NonNull LinearLayout historyLayout,
      @NonNull LinearLayout titleLayout, @NonNull LottieAnimationView waterAnimation,
      @NonNull TextView allWaterText, @NonNull TextView numAllText,
      @NonNull TextView waterNumText, @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.remindButton = remindButton;
    this.settingButton = settingButton;
    this.waterAddView = waterAddView;
    this.waterMutiButton = waterMutiButton;
    this.addHintLayout = addHintLayout;
    this.clockHintLayout = clockHintLayout;
    this.historyLayout = historyLayout;
    this.titleLayout = titleLayout;
    this.waterAnimation = waterAnimation;
    this.allWaterText = allWaterText;
    this.numAllText = numAllText;
    this.waterNumText = waterNumText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the view returned here is the layout's own root,
    // while a non-null parent still supplies its layout params. Attaching is done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWaterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    RelativeLayout rootLayout = (RelativeLayout) rootView;
    // The RelativeLayout cast just above runs before any lookup, so a root of another type fails
    // with ClassCastException instead of the missing-view error.
    int id;
    // id is overwritten before each lookup, so on a break it still holds the id that failed. For
    // example, if iv_setting is absent, the iv_back and iv_remind lookups have already passed and
    // id equals R.id.iv_setting.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches inside the root's children, so the root view itself never
      // matches any of these ids.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      AppCompatImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_water;
      WaterAddView ivWater = ViewBindings.findChildViewById(rootView, id);
      if (ivWater == null) {
        break missingId;
      }

      id = R.id.iv_water_muti;
      AppCompatImageView ivWaterMuti = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterMuti == null) {
        break missingId;
      }

      id = R.id.ll_add_hint;
      LinearLayout llAddHint = ViewBindings.findChildViewById(rootView, id);
      if (llAddHint == null) {
        break missingId;
      }

      id = R.id.ll_clock_hint;
      LinearLayout llClockHint = ViewBindings.findChildViewById(rootView, id);
      if (llClockHint == null) {
        break missingId;
      }

      // ll_control must be present for bind to return, but no field keeps it.
      id = R.id.ll_control;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lottie_water;
      LottieAnimationView lottieWater = ViewBindings.findChildViewById(rootView, id);
      if (lottieWater == null) {
        break missingId;
      }

      id = R.id.tv_all_water;
      TextView tvAllWater = ViewBindings.findChildViewById(rootView, id);
      if (tvAllWater == null) {
        break missingId;
      }

      id = R.id.tv_num_all;
      TextView tvNumAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAll == null) {
        break missingId;
      }

      // tv_tip must also be present, and it is likewise checked but not stored.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_water_num;
      TextView tvWaterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterNum == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ConstraintLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ActivityWaterBinding(rootLayout, ivBack, ivRemind, ivSetting, ivWater,
          ivWaterMuti, llAddHint, llClockHint, llHistory, llTitle, lottieWater, tvAllWater,
          tvNumAll, tvWaterNum, viewBottom);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
