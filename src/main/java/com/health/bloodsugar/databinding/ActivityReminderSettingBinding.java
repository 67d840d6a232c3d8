/*
 * Wraps the inflated activity_reminder_setting layout: a back button, a top bar, a content
 * container and four RemindView rows. inflate builds the root without attaching it, optionally
 * adds it to a parent, and delegates to bind. bind resolves eight child ids one after another and
 * keeps seven of them in fields. tv_title is looked up only to prove it exists.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.RemindView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class ActivityReminderSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  /**
   * bind requires each of the four RemindView fields, so a layout missing any one of them fails
   * binding instead of producing a partial object.
   */
  @NonNull
  public final RemindView viewRemindGlucose;

  @NonNull
  public final RemindView viewRemindPressure;

  @NonNull
  public final RemindView viewRemindRate;

  @NonNull
  public final RemindView viewRemindWater;

  /**
   * Stores references as passed; callers that construct this directly skip the presence checks
   * that bind performs.
   */
  public ActivityReminderSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llTop, @NonNull RemindView viewRemindGlucose,
      @NonNull RemindView viewRemindPressure, @NonNull RemindView viewRemindRate,
      @NonNull RemindView viewRemindWater) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.viewRemindGlucose = viewRemindGlucose;
    this.viewRemindPressure = viewRemindPressure;
    this.viewRemindRate = viewRemindRate;
    this.viewRemindWater = viewRemindWater;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only shapes the generated layout params here. Attaching happens on
    // the next line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reminder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderSettingBinding bind(@NonNull View rootView) {
    // Tracks the id under test so that, after a break, the exception can name which view was
    // absent.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Assigning the generic result to ThinTextView casts it, so a view of another class under
      // this id throws ClassCastException; the value itself is not kept.
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_remind_glucose;
      RemindView viewRemindGlucose = ViewBindings.findChildViewById(rootView, id);
      if (viewRemindGlucose == null) {
        break missingId;
      }

      id = R.id.view_remind_pressure;
      RemindView viewRemindPressure = ViewBindings.findChildViewById(rootView, id);
      if (viewRemindPressure == null) {
        break missingId;
      }

      id = R.id.view_remind_rate;
      RemindView viewRemindRate = ViewBindings.findChildViewById(rootView, id);
      if (viewRemindRate == null) {
        break missingId;
      }

      id = R.id.view_remind_water;
      RemindView viewRemindWater = ViewBindings.findChildViewById(rootView, id);
      if (viewRemindWater == null) {
        break missingId;
      }

      // Example: with all eight found, seven views plus the cast root go into the constructor. If
      // view_remind_rate were missing, the break skips this and view_remind_water is never
      // checked.
      return new ActivityReminderSettingBinding((ConstraintLayout) rootView, clContent, ivBack,
          llTop, viewRemindGlucose, viewRemindPressure, viewRemindRate, viewRemindWater);
    }
    // If the id is unknown to these Resources, getResourceName throws Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
