/*
 * Binds the layout_sleep_stages layout, whose root is a LinearLayoutCompat containing a vertical
 * sleep chart, an empty-state image, a ReportAnimalView and ten text views. inflate builds the
 * tree and passes its root to bind. bind looks up seventeen children in a fixed order and either
 * constructs the binding or throws with the resource name of the first absent id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.report.view.ReportAnimalView;
import com.health.bloodsugar.ui.main.report.widget.SleepChartVerticalView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutSleepStagesBinding implements ViewBinding {
  /**
   * The root of the inflated tree, returned by getRoot. bind casts to it only after all lookups
   * succeed.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SleepChartVerticalView charSleepStates;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ReportAnimalView reportAnimalView;

  @NonNull
  public final TextView tvAwakeTime;

  @NonNull
  public final TextView tvDeepTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLightTime;

  @NonNull
  public final TextView tvRemTime;

  @NonNull
  public final TextView tvSleepDuration;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnDetectTime;

  @NonNull
  public final TextView tvWakeupTime;

  /**
   * Ten of the parameters are plain TextViews, so their order is the only thing tying each one to
   * its field. A swapped pair compiles and only shows up as a wrong label.
   */
  public LayoutSleepStagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SleepChartVerticalView charSleepStates, @NonNull AppCompatImageView ivEmpty,
      @NonNull ReportAnimalView reportAnimalView, @NonNull TextView tvAwakeTime,
      @NonNull TextView tvDeepTime, @NonNull TextView tvEndTime, @NonNull TextView tvLightTime,
      @NonNull TextView tvRemTime, @NonNull TextView tvSleepDuration, @NonNull TextView tvSleepTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvUnDetectTime,
      @NonNull TextView tvWakeupTime) {
    this.rootView = rootView;
    this.charSleepStates = charSleepStates;
    this.ivEmpty = ivEmpty;
    this.reportAnimalView = reportAnimalView;
    this.tvAwakeTime = tvAwakeTime;
    this.tvDeepTime = tvDeepTime;
    this.tvEndTime = tvEndTime;
    this.tvLightTime = tvLightTime;
    this.tvRemTime = tvRemTime;
    this.tvSleepDuration = tvSleepDuration;
    this.tvSleepTime = tvSleepTime;
    this.tvStartTime = tvStartTime;
    this.tvUnDetectTime = tvUnDetectTime;
    this.tvWakeupTime = tvWakeupTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepStagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is a separate addView call, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sleep_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepStagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block skips the return and goes to the throw, where id still holds the
    // id of the failed lookup.
    missingId: {
      id = R.id.charSleepStates;
      SleepChartVerticalView charSleepStates = ViewBindings.findChildViewById(rootView, id);
      if (charSleepStates == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // The four LinearLayout containers (llyBottom, llySleepTime, llyTop, llyUnDetect) must be
      // present for bind to succeed, although none of them is passed to the constructor.
      id = R.id.llyBottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.llySleepTime;
      LinearLayout llySleepTime = ViewBindings.findChildViewById(rootView, id);
      if (llySleepTime == null) {
        break missingId;
      }

      id = R.id.llyTop;
      LinearLayout llyTop = ViewBindings.findChildViewById(rootView, id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.id.llyUnDetect;
      LinearLayout llyUnDetect = ViewBindings.findChildViewById(rootView, id);
      if (llyUnDetect == null) {
        break missingId;
      }

      id = R.id.reportAnimalView;
      ReportAnimalView reportAnimalView = ViewBindings.findChildViewById(rootView, id);
      if (reportAnimalView == null) {
        break missingId;
      }

      id = R.id.tvAwakeTime;
      TextView tvAwakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakeTime == null) {
        break missingId;
      }

      id = R.id.tvDeepTime;
      TextView tvDeepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepTime == null) {
        break missingId;
      }

      // tvEndTime and tvStartTime here are camelCase ids, distinct R.id entries from the
      // snake_case tv_end_time and tv_start_time used by the sound chart layout.
      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvLightTime;
      TextView tvLightTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTime == null) {
        break missingId;
      }

      id = R.id.tvRemTime;
      TextView tvRemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemTime == null) {
        break missingId;
      }

      id = R.id.tvSleepDuration;
      TextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      TextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvUnDetectTime;
      TextView tvUnDetectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUnDetectTime == null) {
        break missingId;
      }

      id = R.id.tvWakeupTime;
      TextView tvWakeupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeupTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, reached only after
      // all seventeen lookups pass.
      return new LayoutSleepStagesBinding((LinearLayoutCompat) rootView, charSleepStates, ivEmpty,
          reportAnimalView, tvAwakeTime, tvDeepTime, tvEndTime, tvLightTime, tvRemTime,
          tvSleepDuration, tvSleepTime, tvStartTime, tvUnDetectTime, tvWakeupTime);
    }
    // Converts the numeric id to its package:id/entry name, so the exception names the layout
    // child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
