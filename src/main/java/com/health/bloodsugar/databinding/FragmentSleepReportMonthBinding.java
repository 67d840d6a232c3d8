/*
 * Connects the views of the fragment_sleep_report_month layout to typed fields, so callers reach
 * them without their own findViewById calls. Both inflate methods build the view tree from that
 * layout and pass its top view to bind. bind looks up every required id under that view, wraps
 * included sub-layouts in their own binding classes, and stores the results in one immutable
 * object. The order of work is fixed: inflate or bind first, then getRoot and the fields, while
 * the constructor only stores what it is given. Lookup stops at the first absent id, and bind
 * throws instead of returning a partly filled object.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.report.view.ReportMonthView;
import com.health.bloodsugar.ui.widget.chart.BarChartView;
import com.healthapplines.healthsense.bloodsugarhub.R;

/**
 * Every field is final and set once by the constructor, so one instance describes exactly one
 * inflated view tree; a fresh tree needs a fresh bind call.
 */
public final class FragmentSleepReportMonthBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to this type, so the layout's outermost
   * element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Five BarChartView fields follow, each found in bind by the id of the same name.
   */
  @NonNull
  public final BarChartView charGetupTime;

  @NonNull
  public final BarChartView charSleepTime;

  @NonNull
  public final BarChartView chartQuality;

  @NonNull
  public final BarChartView chartSleepDuration;

  @NonNull
  public final BarChartView chartSound;

  /**
   * Holds the binding built by LayoutReportFirstEmptyBinding.bind on the included view, so views
   * inside that sub-layout are reached through this object rather than as fields here.
   */
  @NonNull
  public final LayoutReportFirstEmptyBinding includeFirstEmpty;

  /**
   * Four sub-layouts share the LayoutVipReportBinding type, but each field is a separate instance
   * bound to the included view found under its own id.
   */
  @NonNull
  public final LayoutVipReportBinding includeQualityVip;

  @NonNull
  public final LayoutVipReportBinding includeSleepDurationVip;

  @NonNull
  public final LayoutVipReportBinding includeSleepTimeVip;

  @NonNull
  public final LayoutVipReportBinding includeSoundVip;

  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  /**
   * Four label sub-layouts, each wrapped in its own LayoutReportLabelBinding instance in the same
   * way as the includes above.
   */
  @NonNull
  public final LayoutReportLabelBinding labelQuality;

  @NonNull
  public final LayoutReportLabelBinding labelSleepDuration;

  @NonNull
  public final LayoutReportLabelBinding labelSleepTime;

  @NonNull
  public final LayoutReportLabelBinding labelSound;

  @NonNull
  public final ReportMonthView monthView;

  /**
   * Views inside this scroll container are still found by bind, because
   * ViewBindings.findChildViewById searches below each child of the root rather than only the
   * direct children.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * tvGetupCheck, tvSleepCheck and tvTargetValue are typed as plain TextView rather than
   * AppCompatTextView, so only TextView members are available on them without a cast.
   */
  @NonNull
  public final TextView tvGetupCheck;

  @NonNull
  public final AppCompatTextView tvQualityAverage;

  @NonNull
  public final TextView tvSleepCheck;

  @NonNull
  public final AppCompatTextView tvSleepDurationAverage;

  @NonNull
  public final AppCompatTextView tvSleepTimeAverage;

  @NonNull
  public final AppCompatTextView tvSoundAverage;

  @NonNull
  public final TextView tvTargetValue;

  /**
   * Only stores the references and checks nothing, so views taken from another tree are not caught
   * here; bind is the path that proves every view exists before calling this.
   */
  public FragmentSleepReportMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarChartView charGetupTime, @NonNull BarChartView charSleepTime,
      @NonNull BarChartView chartQuality, @NonNull BarChartView chartSleepDuration,
      @NonNull BarChartView chartSound, @NonNull LayoutReportFirstEmptyBinding includeFirstEmpty,
      @NonNull LayoutVipReportBinding includeQualityVip,
      @NonNull LayoutVipReportBinding includeSleepDurationVip,
      @NonNull LayoutVipReportBinding includeSleepTimeVip,
      @NonNull LayoutVipReportBinding includeSoundVip, @NonNull AppCompatImageView ivArrowLeft,
      @NonNull AppCompatImageView ivArrowRight, @NonNull LayoutReportLabelBinding labelQuality,
      @NonNull LayoutReportLabelBinding labelSleepDuration,
      @NonNull LayoutReportLabelBinding labelSleepTime, @NonNull LayoutReportLabelBinding labelSound,
      @NonNull ReportMonthView monthView, @NonNull NestedScrollView nsvContent,
      @NonNull AppCompatTextView tvDate, @NonNull TextView tvGetupCheck,
      @NonNull AppCompatTextView tvQualityAverage, @NonNull TextView tvSleepCheck,
      @NonNull AppCompatTextView tvSleepDurationAverage, @NonNull AppCompatTextView tvSleepTimeAverage,
      @NonNull AppCompatTextView tvSoundAverage, @NonNull TextView tvTargetValue) {
    this.rootView = rootView;
    this.charGetupTime = charGetupTime;
    this.charSleepTime = charSleepTime;
    this.chartQuality = chartQuality;
    this.chartSleepDuration = chartSleepDuration;
    this.chartSound = chartSound;
    this.includeFirstEmpty = includeFirstEmpty;
    this.includeQualityVip = includeQualityVip;
    this.includeSleepDurationVip = includeSleepDurationVip;
    this.includeSleepTimeVip = includeSleepTimeVip;
    this.includeSoundVip = includeSoundVip;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.labelQuality = labelQuality;
    this.labelSleepDuration = labelSleepDuration;
    this.labelSleepTime = labelSleepTime;
    this.labelSound = labelSound;
    this.monthView = monthView;
    this.nsvContent = nsvContent;
    this.tvDate = tvDate;
    this.tvGetupCheck = tvGetupCheck;
    this.tvQualityAverage = tvQualityAverage;
    this.tvSleepCheck = tvSleepCheck;
    this.tvSleepDurationAverage = tvSleepDurationAverage;
    this.tvSleepTimeAverage = tvSleepTimeAverage;
    this.tvSoundAverage = tvSoundAverage;
    this.tvTargetValue = tvTargetValue;
  }

  /**
   * Returns the same root handed to the constructor, so its identity stays fixed for the life of
   * this object.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent LayoutInflater has no parent to
   * build layout params from, so the root's layout_ attributes are not applied at this point.
   */
  @NonNull
  public static FragmentSleepReportMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static FragmentSleepReportMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because LayoutInflater.inflate returns the parent instead of the
    // new view when it attaches, and bind needs the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_sleep_report_month, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as attaching during it, while root keeps
      // pointing at the layout's top view.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and returns only when every one is found. Example: if tvDate is
   * absent, id still holds R.id.tvDate at the break, and the exception message names that
   * resource.
   */
  @NonNull
  public static FragmentSleepReportMonthBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after it can read the last id tried.
    int id;
    // Every break lands just after this block's closing brace; only falling through to the return
    // inside avoids the exception.
    missingId: {
      id = R.id.charGetupTime;
      // The generic result is cast on assignment, so the declared type must match the element in
      // the layout; a mismatch fails with ClassCastException here rather than through the
      // missing-id path.
      BarChartView charGetupTime = ViewBindings.findChildViewById(rootView, id);
      if (charGetupTime == null) {
        break missingId;
      }

      id = R.id.charSleepTime;
      BarChartView charSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (charSleepTime == null) {
        break missingId;
      }

      id = R.id.chartQuality;
      BarChartView chartQuality = ViewBindings.findChildViewById(rootView, id);
      if (chartQuality == null) {
        break missingId;
      }

      id = R.id.chartSleepDuration;
      BarChartView chartSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepDuration == null) {
        break missingId;
      }

      id = R.id.chartSound;
      BarChartView chartSound = ViewBindings.findChildViewById(rootView, id);
      if (chartSound == null) {
        break missingId;
      }

      // clDate, clSleepTime and clTarget are checked only for presence and never stored in a
      // field; bind still fails if any of them is absent.
      id = R.id.clDate;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.clSleepTime;
      ConstraintLayout clSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (clSleepTime == null) {
        break missingId;
      }

      id = R.id.clTarget;
      ConstraintLayout clTarget = ViewBindings.findChildViewById(rootView, id);
      if (clTarget == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View, then handed to their own binding class's
      // bind to reach the views inside them.
      id = R.id.includeFirstEmpty;
      View includeFirstEmpty = ViewBindings.findChildViewById(rootView, id);
      LayoutReportFirstEmptyBinding binding_includeFirstEmpty = null;
      if (includeFirstEmpty != null) {
        binding_includeFirstEmpty = LayoutReportFirstEmptyBinding.bind(includeFirstEmpty);
      } else {
        break missingId;
      }

      id = R.id.includeQualityVip;
      View includeQualityVip = ViewBindings.findChildViewById(rootView, id);
      LayoutVipReportBinding binding_includeQualityVip = null;
      if (includeQualityVip != null) {
        binding_includeQualityVip = LayoutVipReportBinding.bind(includeQualityVip);
      } else {
        break missingId;
      }

      id = R.id.includeSleepDurationVip;
      View includeSleepDurationVip = ViewBindings.findChildViewById(rootView, id);
      LayoutVipReportBinding binding_includeSleepDurationVip = null;
      if (includeSleepDurationVip != null) {
        binding_includeSleepDurationVip = LayoutVipReportBinding.bind(includeSleepDurationVip);
      } else {
        break missingId;
      }

      id = R.id.includeSleepTimeVip;
      View includeSleepTimeVip = ViewBindings.findChildViewById(rootView, id);
      LayoutVipReportBinding binding_includeSleepTimeVip = null;
      if (includeSleepTimeVip != null) {
        binding_includeSleepTimeVip = LayoutVipReportBinding.bind(includeSleepTimeVip);
      } else {
        break missingId;
      }

      id = R.id.includeSoundVip;
      View includeSoundVip = ViewBindings.findChildViewById(rootView, id);
      LayoutVipReportBinding binding_includeSoundVip = null;
      if (includeSoundVip != null) {
        binding_includeSoundVip = LayoutVipReportBinding.bind(includeSoundVip);
      } else {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      AppCompatImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // Each label include gets its own bind call, so the four LayoutReportLabelBinding objects
      // never share views even though their layouts match.
      id = R.id.labelQuality;
      View labelQuality = ViewBindings.findChildViewById(rootView, id);
      LayoutReportLabelBinding binding_labelQuality = null;
      if (labelQuality != null) {
        binding_labelQuality = LayoutReportLabelBinding.bind(labelQuality);
      } else {
        break missingId;
      }

      id = R.id.labelSleepDuration;
      View labelSleepDuration = ViewBindings.findChildViewById(rootView, id);
      LayoutReportLabelBinding binding_labelSleepDuration = null;
      if (labelSleepDuration != null) {
        binding_labelSleepDuration = LayoutReportLabelBinding.bind(labelSleepDuration);
      } else {
        break missingId;
      }

      id = R.id.labelSleepTime;
      View labelSleepTime = ViewBindings.findChildViewById(rootView, id);
      LayoutReportLabelBinding binding_labelSleepTime = null;
      if (labelSleepTime != null) {
        binding_labelSleepTime = LayoutReportLabelBinding.bind(labelSleepTime);
      } else {
        break missingId;
      }

      id = R.id.labelSound;
      View labelSound = ViewBindings.findChildViewById(rootView, id);
      LayoutReportLabelBinding binding_labelSound = null;
      if (labelSound != null) {
        binding_labelSound = LayoutReportLabelBinding.bind(labelSound);
      } else {
        break missingId;
      }

      // The lly containers, like the cl ones, are required but not kept; their declared types
      // differ, with some LinearLayoutCompat and some ConstraintLayout, and each must match its
      // element.
      id = R.id.llyQuality;
      LinearLayoutCompat llyQuality = ViewBindings.findChildViewById(rootView, id);
      if (llyQuality == null) {
        break missingId;
      }

      id = R.id.llyQualityChar;
      ConstraintLayout llyQualityChar = ViewBindings.findChildViewById(rootView, id);
      if (llyQualityChar == null) {
        break missingId;
      }

      id = R.id.llySleepDuration;
      LinearLayoutCompat llySleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (llySleepDuration == null) {
        break missingId;
      }

      id = R.id.llySleepDurationChar;
      ConstraintLayout llySleepDurationChar = ViewBindings.findChildViewById(rootView, id);
      if (llySleepDurationChar == null) {
        break missingId;
      }

      id = R.id.llySleepTime;
      LinearLayoutCompat llySleepTime = ViewBindings.findChildViewById(rootView, id);
      if (llySleepTime == null) {
        break missingId;
      }

      id = R.id.llySleepTimeChar;
      LinearLayoutCompat llySleepTimeChar = ViewBindings.findChildViewById(rootView, id);
      if (llySleepTimeChar == null) {
        break missingId;
      }

      id = R.id.llySound;
      LinearLayoutCompat llySound = ViewBindings.findChildViewById(rootView, id);
      if (llySound == null) {
        break missingId;
      }

      id = R.id.llySoundChar;
      ConstraintLayout llySoundChar = ViewBindings.findChildViewById(rootView, id);
      if (llySoundChar == null) {
        break missingId;
      }

      // Declared as ReportMonthView, so the layout element with this id must be that class or a
      // subclass.
      id = R.id.monthView;
      ReportMonthView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGetupCheck;
      TextView tvGetupCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvGetupCheck == null) {
        break missingId;
      }

      // tvQuality, tvSleepDuration, tvSleepTime, tvSound and tvTarget are likewise checked for
      // presence only; none of them becomes a field.
      id = R.id.tvQuality;
      AppCompatTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvQualityAverage;
      AppCompatTextView tvQualityAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityAverage == null) {
        break missingId;
      }

      id = R.id.tvSleepCheck;
      TextView tvSleepCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCheck == null) {
        break missingId;
      }

      id = R.id.tvSleepDuration;
      AppCompatTextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvSleepDurationAverage;
      AppCompatTextView tvSleepDurationAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationAverage == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      AppCompatTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvSleepTimeAverage;
      AppCompatTextView tvSleepTimeAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeAverage == null) {
        break missingId;
      }

      id = R.id.tvSound;
      AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvSoundAverage;
      AppCompatTextView tvSoundAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundAverage == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetValue;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      // The cast assumes the caller passed the layout's top view, so binding a child instead fails
      // here even if every id was found. Many arguments share a type, so swapping two of them
      // would still compile; the order must follow the constructor's parameter list.
      return new FragmentSleepReportMonthBinding((ConstraintLayout) rootView, charGetupTime,
          charSleepTime, chartQuality, chartSleepDuration, chartSound, binding_includeFirstEmpty,
          binding_includeQualityVip, binding_includeSleepDurationVip, binding_includeSleepTimeVip,
          binding_includeSoundVip, ivArrowLeft, ivArrowRight, binding_labelQuality,
          binding_labelSleepDuration, binding_labelSleepTime, binding_labelSound, monthView,
          nsvContent, tvDate, tvGetupCheck, tvQualityAverage, tvSleepCheck, tvSleepDurationAverage,
          tvSleepTimeAverage, tvSoundAverage, tvTargetValue);
    }
    // getResourceName turns the integer id back into its full resource name for a readable
    // message; it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view ends in this exception, so callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
