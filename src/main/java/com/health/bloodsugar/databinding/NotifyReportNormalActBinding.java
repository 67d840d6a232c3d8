/*
 * Inflates or wraps the notify_report_normal_act layout, rooted in a ConstraintLayout, and exposes
 * twenty view references. Both inflate overloads end in bind. bind looks up twenty-five children
 * by ID in a fixed order, passes the view_chart_desc subtree to LayoutReportChartDescBinding.bind,
 * and throws a NullPointerException naming the first ID it cannot find. Only after every lookup
 * succeeds does it pass nineteen of the found views, plus the root, to the constructor. The
 * constructor stores them in public final fields. Six of the lookups act only as presence checks.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.report.widget.SleepChartVerticalView;
import com.health.bloodsugar.ui.widget.ellipsis.ShowExpandTextView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class NotifyReportNormalActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the layout IDs they come from. This field holds cl_animal_lock, and
   * animalUnlockLayout holds cl_animal_unlock.
   */
  @NonNull
  public final ConstraintLayout animalLockLayout;

  @NonNull
  public final ConstraintLayout animalUnlockLayout;

  /**
   * This holds the view with ID ivApng1.
   */
  @NonNull
  public final AppCompatImageView apngImage;

  @NonNull
  public final TextView animalRemindText;

  @NonNull
  public final FrameLayout bottomLayout;

  /**
   * This holds iv_close, and settingsImage further down holds iv_set.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * dataRecycler comes from rvData and recordRecycler from rv_record. Mixing up these two would
   * bind adapters to the wrong list.
   */
  @NonNull
  public final RecyclerView dataRecycler;

  @NonNull
  public final ShowExpandTextView expandContent;

  @NonNull
  public final TextView endTimeText;

  /**
   * This holds the rl_header view, which bind looks up as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView lockBgImage1;

  @NonNull
  public final AppCompatImageView lockBgImage2;

  @NonNull
  public final ConstraintLayout reportChartLayout;

  @NonNull
  public final AppCompatImageView settingsImage;

  /**
   * This holds view_sleep_chart, found as a SleepChartVerticalView.
   */
  @NonNull
  public final SleepChartVerticalView sleepChartView;

  /**
   * This holds tv_sub_sleep_report_title. The two tv_sleep_report_title views are checked in bind
   * but not stored.
   */
  @NonNull
  public final TextView subSleepReportTitleText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final RecyclerView recordRecycler;

  /**
   * This holds tv_view_desc, typed as BoldTextView rather than plain TextView.
   */
  @NonNull
  public final BoldTextView viewDescText;

  /**
   * The parameter order does not follow the field order. For example, the fourth argument is
   * reportChartLayout and the fifth is expandContent. Any caller must pass views in this parameter
   * order, because several neighbouring parameters share a type and a swap would still compile.
   */
  public NotifyReportNormalActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout animalLockLayout, @NonNull ConstraintLayout animalUnlockLayout,
      @NonNull ConstraintLayout reportChartLayout, @NonNull ShowExpandTextView expandContent,
      @NonNull FrameLayout bottomLayout, @NonNull AppCompatImageView apngImage,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView lockBgImage1,
      @NonNull AppCompatImageView lockBgImage2, @NonNull AppCompatImageView settingsImage,
      @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView dataRecycler,
      @NonNull RecyclerView recordRecycler, @NonNull TextView animalRemindText,
      @NonNull TextView endTimeText, @NonNull TextView startTimeText,
      @NonNull TextView subSleepReportTitleText, @NonNull BoldTextView viewDescText,
      @NonNull SleepChartVerticalView sleepChartView) {
    this.rootView = rootView;
    this.animalLockLayout = animalLockLayout;
    this.animalUnlockLayout = animalUnlockLayout;
    this.apngImage = apngImage;
    this.animalRemindText = animalRemindText;
    this.bottomLayout = bottomLayout;
    this.closeImage = closeImage;
    this.dataRecycler = dataRecycler;
    this.expandContent = expandContent;
    this.endTimeText = endTimeText;
    this.headerLayout = headerLayout;
    this.lockBgImage1 = lockBgImage1;
    this.lockBgImage2 = lockBgImage2;
    this.reportChartLayout = reportChartLayout;
    this.settingsImage = settingsImage;
    this.sleepChartView = sleepChartView;
    this.subSleepReportTitleText = subSleepReportTitleText;
    this.startTimeText = startTimeText;
    this.recordRecycler = recordRecycler;
    this.viewDescText = viewDescText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyReportNormalActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyReportNormalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while attaching is left to the addView below. That step
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_report_normal_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyReportNormalActBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly the first absent child out of
    // the twenty-five checked.
    missingId: {
      id = R.id.cl_animal_lock;
      ConstraintLayout clAnimalLock = ViewBindings.findChildViewById(rootView, id);
      if (clAnimalLock == null) {
        break missingId;
      }

      id = R.id.cl_animal_unlock;
      ConstraintLayout clAnimalUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clAnimalUnlock == null) {
        break missingId;
      }

      id = R.id.cl_report_chart;
      ConstraintLayout clReportChart = ViewBindings.findChildViewById(rootView, id);
      if (clReportChart == null) {
        break missingId;
      }

      id = R.id.expandContent;
      ShowExpandTextView expandContent = ViewBindings.findChildViewById(rootView, id);
      if (expandContent == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.ivApng1;
      AppCompatImageView ivApng1 = ViewBindings.findChildViewById(rootView, id);
      if (ivApng1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLockBg1;
      AppCompatImageView ivLockBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg1 == null) {
        break missingId;
      }

      id = R.id.ivLockBg2;
      AppCompatImageView ivLockBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg2 == null) {
        break missingId;
      }

      id = R.id.iv_set;
      AppCompatImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      // iv_sound_line, ivUnLockBgGradient, scroll_view and both tv_sleep_report_title views must
      // exist for bind to succeed, yet none of them is passed to the constructor.
      id = R.id.iv_sound_line;
      ImageView ivSoundLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundLine == null) {
        break missingId;
      }

      id = R.id.ivUnLockBgGradient;
      AppCompatImageView ivUnLockBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLockBgGradient == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_animal_remind;
      TextView tvAnimalRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalRemind == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_report_title;
      BoldTextView tvSleepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_sleep_report_title2;
      BoldTextView tvSleepReportTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepReportTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sub_sleep_report_title;
      TextView tvSubSleepReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSleepReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_desc;
      BoldTextView viewDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewDesc == null) {
        break missingId;
      }

      id = R.id.view_chart_desc;
      View viewChartDesc = ViewBindings.findChildViewById(rootView, id);
      if (viewChartDesc == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind on the included subtree propagates out of this
      // bind. The nested binding object is not stored here.
      LayoutReportChartDescBinding.bind(viewChartDesc);

      id = R.id.view_sleep_chart;
      SleepChartVerticalView viewSleepChart = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepChart == null) {
        break missingId;
      }

      // The arguments are matched by position to the constructor. For example, rlHeader lands in
      // headerLayout, viewDesc in viewDescText, and tvSubSleepReportTitle in
      // subSleepReportTitleText. The cast requires the root to be a ConstraintLayout.
      return new NotifyReportNormalActBinding((ConstraintLayout) rootView, clAnimalLock,
          clAnimalUnlock, clReportChart, expandContent, flBottom, ivApng1, ivClose, ivLockBg1,
          ivLockBg2, ivSet, rlHeader, rvData, rvRecord, tvAnimalRemind, tvEndTime, tvStartTime,
          tvSubSleepReportTitle, viewDesc, viewSleepChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name of the missing ID, for
    // example one ending in id/view_sleep_chart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
