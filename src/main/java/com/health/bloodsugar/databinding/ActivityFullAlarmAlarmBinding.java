/*
 * Binds the activity_full_alarm_alarm layout to typed references under a ConstraintLayout root.
 * The references cover a background image, toolbar back and set icons, two clock text views, two
 * BoldTextView fields, greeting and tip texts and a toolbar title. The inflate methods create the
 * tree and pass the root to bind, which searches eleven ids in a fixed order and throws a
 * NullPointerException naming the first that is absent. When all are found, ten of them are stored
 * through the constructor, while ll_back is required but not kept.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityFullAlarmAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final AppCompatImageView ivToolbarSet;

  @NonNull
  public final TextView textClock12;

  @NonNull
  public final TextView textClock24;

  /**
   * The view with id tv_delay_time_ok must be a BoldTextView, or the generic lookup in bind fails
   * with ClassCastException at the assignment.
   */
  @NonNull
  public final BoldTextView tvDelayTimeOk;

  @NonNull
  public final TextView tvGoodMorning;

  @NonNull
  public final TextView tvNightTips;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Stores the references without null checks; bind calls it only after all eleven lookups have
   * succeeded.
   */
  public ActivityFullAlarmAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivToolbarBack,
      @NonNull AppCompatImageView ivToolbarSet, @NonNull TextView textClock12,
      @NonNull TextView textClock24, @NonNull BoldTextView tvDelayTimeOk,
      @NonNull TextView tvGoodMorning, @NonNull TextView tvNightTips, @NonNull BoldTextView tvOk,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarSet = ivToolbarSet;
    this.textClock12 = textClock12;
    this.textClock24 = textClock24;
    this.tvDelayTimeOk = tvDelayTimeOk;
    this.tvGoodMorning = tvGoodMorning;
    this.tvNightTips = tvNightTips;
    this.tvOk = tvOk;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullAlarmAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullAlarmAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to the inflater because inflating with attach true returns the
    // parent instead of the new view; the code adds the view itself and binds the inflated root. A
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_full_alarm_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullAlarmAlarmBinding bind(@NonNull View rootView) {
    // Every required view must be present; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_set;
      AppCompatImageView ivToolbarSet = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSet == null) {
        break missingId;
      }

      // ll_back is looked up only so that its absence fails bind; the found LinearLayout is not
      // passed on.
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // Lookups run in the order written here, not alphabetically, so with text_clock_12 and tv_ok
      // both missing, text_clock_12 is the one reported.
      id = R.id.text_clock_12;
      TextView textClock12 = ViewBindings.findChildViewById(rootView, id);
      if (textClock12 == null) {
        break missingId;
      }

      id = R.id.text_clock_24;
      TextView textClock24 = ViewBindings.findChildViewById(rootView, id);
      if (textClock24 == null) {
        break missingId;
      }

      id = R.id.tv_delay_time_ok;
      BoldTextView tvDelayTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeOk == null) {
        break missingId;
      }

      id = R.id.tvGoodMorning;
      TextView tvGoodMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodMorning == null) {
        break missingId;
      }

      id = R.id.tvNightTips;
      TextView tvNightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNightTips == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException after
      // every lookup has passed.
      return new ActivityFullAlarmAlarmBinding((ConstraintLayout) rootView, ivBg, ivToolbarBack,
          ivToolbarSet, textClock12, textClock24, tvDelayTimeOk, tvGoodMorning, tvNightTips, tvOk,
          tvToolbarTitle);
    }
    // id still holds the id of the step that broke out, so getResourceName yields its
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
