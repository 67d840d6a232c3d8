/*
 * Binds the per-day sleep report part layout to typed fields. Inflate builds the tree from
 * fragment_sleep_report_day_part and passes its root to bind. Bind walks nineteen ids in a fixed
 * order and wraps the two included layouts (the ad placeholder and the short-report block) in
 * their own bindings. Fifteen views are kept as fields beside the root. The root here is a
 * LinearLayout, not a ConstraintLayout. Every checked id must be present, or binding ends with a
 * NullPointerException naming the first one missing.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.main.report.view.SleepRecordAssemblyView;
import com.health.bloodsugar.ui.main.report.view.SleepSoundAssemblyView;
import com.health.bloodsugar.ui.main.report.view.SleepStagesAssemblyView;
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodAssemblyView;
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.SleepTagRecordView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentSleepReportDayPartBinding implements ViewBinding {
  /**
   * Top of the tree, typed LinearLayout, and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoRecord;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The three assembly views below are custom types from the report view package. Bind only finds
   * and stores them, and sets nothing on them.
   */
  @NonNull
  public final SleepRecordAssemblyView sleepRecordView;

  @NonNull
  public final SleepSoundAssemblyView sleepSoundView;

  @NonNull
  public final SleepStagesAssemblyView sleepStagesView;

  @NonNull
  public final TextView tvDuaTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final AppCompatTextView tvSelectDate;

  @NonNull
  public final TextView tvShortDurationTip;

  @NonNull
  public final TextView tvSleepDuration;

  /**
   * Nested binding for the included native ad placeholder, built from the view with id view_ad.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding viewAd;

  @NonNull
  public final RecordMoodAssemblyView viewRecordMood;

  /**
   * Nested binding for the included short-report layout, built from the view with id view_short.
   */
  @NonNull
  public final LayoutReportShortBinding viewShort;

  @NonNull
  public final SleepTagRecordView viewSleepTagRecord;

  /**
   * ConstraintLayout found by id viewTop inside the LinearLayout root. It is a child view,
   * distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout viewTop;

  public FragmentSleepReportDayPartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGoRecord, @NonNull LinearLayout llContent,
      @NonNull SleepRecordAssemblyView sleepRecordView,
      @NonNull SleepSoundAssemblyView sleepSoundView,
      @NonNull SleepStagesAssemblyView sleepStagesView, @NonNull TextView tvDuaTitle,
      @NonNull TextView tvScore, @NonNull AppCompatTextView tvSelectDate,
      @NonNull TextView tvShortDurationTip, @NonNull TextView tvSleepDuration,
      @NonNull LayoutNativeBig1PlaceholderBinding viewAd,
      @NonNull RecordMoodAssemblyView viewRecordMood, @NonNull LayoutReportShortBinding viewShort,
      @NonNull SleepTagRecordView viewSleepTagRecord, @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.ivGoRecord = ivGoRecord;
    this.llContent = llContent;
    this.sleepRecordView = sleepRecordView;
    this.sleepSoundView = sleepSoundView;
    this.sleepStagesView = sleepStagesView;
    this.tvDuaTitle = tvDuaTitle;
    this.tvScore = tvScore;
    this.tvSelectDate = tvSelectDate;
    this.tvShortDurationTip = tvShortDurationTip;
    this.tvSleepDuration = tvSleepDuration;
    this.viewAd = viewAd;
    this.viewRecordMood = viewRecordMood;
    this.viewShort = viewShort;
    this.viewSleepTagRecord = viewSleepTagRecord;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepReportDayPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepReportDayPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The root is attached by the check below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sleep_report_day_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepReportDayPartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow declaration order, and id is written before each one. If both ivScoreBg and
    // tvScore are missing, the message names ivScoreBg, because it is checked first.
    missingId: {
      id = R.id.ivGoRecord;
      AppCompatImageView ivGoRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivGoRecord == null) {
        break missingId;
      }

      // ivScoreBg must exist for bind to succeed, yet no field keeps it, so callers cannot reach
      // it through this binding.
      id = R.id.ivScoreBg;
      ShapeableImageView ivScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // llyRecordMood is required in the same way and also has no field, unlike viewRecordMood,
      // which is stored.
      id = R.id.llyRecordMood;
      LinearLayout llyRecordMood = ViewBindings.findChildViewById(rootView, id);
      if (llyRecordMood == null) {
        break missingId;
      }

      id = R.id.sleepRecordView;
      SleepRecordAssemblyView sleepRecordView = ViewBindings.findChildViewById(rootView, id);
      if (sleepRecordView == null) {
        break missingId;
      }

      id = R.id.sleepSoundView;
      SleepSoundAssemblyView sleepSoundView = ViewBindings.findChildViewById(rootView, id);
      if (sleepSoundView == null) {
        break missingId;
      }

      id = R.id.sleepStagesView;
      SleepStagesAssemblyView sleepStagesView = ViewBindings.findChildViewById(rootView, id);
      if (sleepStagesView == null) {
        break missingId;
      }

      id = R.id.tvDuaTitle;
      TextView tvDuaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDuaTitle == null) {
        break missingId;
      }

      // tvRecordTitle is required but not stored. The same holds for tvScoreTip below.
      id = R.id.tvRecordTitle;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      // tvScore is stored, while its neighbor tvScoreTip is checked but left out of the
      // constructor.
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreTip;
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.tvSelectDate;
      AppCompatTextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tvShortDurationTip;
      TextView tvShortDurationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDurationTip == null) {
        break missingId;
      }

      id = R.id.tvSleepDuration;
      TextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Bound right after the lookup, so a fault inside the ad placeholder layout is raised from
      // its bind before viewRecordMood is checked.
      LayoutNativeBig1PlaceholderBinding binding_viewAd = LayoutNativeBig1PlaceholderBinding.bind(viewAd);

      id = R.id.viewRecordMood;
      RecordMoodAssemblyView viewRecordMood = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordMood == null) {
        break missingId;
      }

      id = R.id.view_short;
      View viewShort = ViewBindings.findChildViewById(rootView, id);
      if (viewShort == null) {
        break missingId;
      }
      // The short-report include is bound the same way. Its failures surface here, ahead of
      // view_sleep_tag_record and viewTop.
      LayoutReportShortBinding binding_viewShort = LayoutReportShortBinding.bind(viewShort);

      id = R.id.view_sleep_tag_record;
      SleepTagRecordView viewSleepTagRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepTagRecord == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. If the layout's top view is any other type, this throws
      // ClassCastException after all lookups pass.
      return new FragmentSleepReportDayPartBinding((LinearLayout) rootView, ivGoRecord, llContent,
          sleepRecordView, sleepSoundView, sleepStagesView, tvDuaTitle, tvScore, tvSelectDate,
          tvShortDurationTip, tvSleepDuration, binding_viewAd, viewRecordMood, binding_viewShort,
          viewSleepTagRecord, viewTop);
    }
    // Converts the id left by the break into its resource name, for example one ending in
    // ":id/view_ad" when the ad placeholder is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
