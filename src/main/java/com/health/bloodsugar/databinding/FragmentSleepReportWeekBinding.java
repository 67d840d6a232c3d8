/*
 * Holds typed references to the views of the fragment_sleep_report_week layout, so callers can
 * reach its charts, averages, labels and arrows without repeated lookups. Both inflate overloads
 * build the view tree from that layout and hand its root to bind. bind resolves each required
 * child by id, wraps included sub-layouts in their own binding classes and passes the results to
 * the constructor. bind throws as soon as one required id is absent, so an instance it returns has
 * every field non-null. The object keeps no state beyond these final references.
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

import com.health.bloodsugar.ui.main.report.view.ReportWeekView;
import com.health.bloodsugar.ui.widget.chart.AverageBarCharView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentSleepReportWeekBinding implements ViewBinding {
  /**
   * Top-level ConstraintLayout of the layout; bind gets it by casting the view it was given, and
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AverageBarCharView charGetupTime;

  @NonNull
  public final AverageBarCharView charSleepTime;

  @NonNull
  public final AverageBarCharView chartQuality;

  @NonNull
  public final AverageBarCharView chartSleepDuration;

  @NonNull
  public final AverageBarCharView chartSound;

  /**
   * Holds a nested binding object rather than a raw View; views inside the included empty-state
   * sub-layout are reached through it.
   */
  @NonNull
  public final LayoutReportFirstEmptyBinding includeFirstEmpty;

  /**
   * The four include...Vip fields share the LayoutVipReportBinding type, but each wraps a separate
   * included instance, one per report section.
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
   * Like the Vip includes, the four label fields are separate LayoutReportLabelBinding instances
   * for the quality, sleep duration, sleep time and sound sections.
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
  public final NestedScrollView nsvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * tvGetupCheck, tvSleepCheck and tvTargetValue are typed as plain TextView, so
   * AppCompat-specific methods are not available on them without a cast.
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

  @NonNull
  public final AppCompatTextView tvYear;

  @NonNull
  public final ReportWeekView weekView;

  /**
   * Does no lookup or null check and only stores what it is given; bind is the path that ensures
   * the arguments come from one inflated tree and are non-null.
   */
  public FragmentSleepReportWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull AverageBarCharView charGetupTime, @NonNull AverageBarCharView charSleepTime,
      @NonNull AverageBarCharView chartQuality, @NonNull AverageBarCharView chartSleepDuration,
      @NonNull AverageBarCharView chartSound,
      @NonNull LayoutReportFirstEmptyBinding includeFirstEmpty,
      @NonNull LayoutVipReportBinding includeQualityVip,
      @NonNull LayoutVipReportBinding includeSleepDurationVip,
      @NonNull LayoutVipReportBinding includeSleepTimeVip,
      @NonNull LayoutVipReportBinding includeSoundVip, @NonNull AppCompatImageView ivArrowLeft,
      @NonNull AppCompatImageView ivArrowRight, @NonNull LayoutReportLabelBinding labelQuality,
      @NonNull LayoutReportLabelBinding labelSleepDuration,
      @NonNull LayoutReportLabelBinding labelSleepTime, @NonNull LayoutReportLabelBinding labelSound,
      @NonNull NestedScrollView nsvContent, @NonNull AppCompatTextView tvDate,
      @NonNull TextView tvGetupCheck, @NonNull AppCompatTextView tvQualityAverage,
      @NonNull TextView tvSleepCheck, @NonNull AppCompatTextView tvSleepDurationAverage,
      @NonNull AppCompatTextView tvSleepTimeAverage, @NonNull AppCompatTextView tvSoundAverage,
      @NonNull TextView tvTargetValue, @NonNull AppCompatTextView tvYear,
      @NonNull ReportWeekView weekView) {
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
    this.nsvContent = nsvContent;
    this.tvDate = tvDate;
    this.tvGetupCheck = tvGetupCheck;
    this.tvQualityAverage = tvQualityAverage;
    this.tvSleepCheck = tvSleepCheck;
    this.tvSleepDurationAverage = tvSleepDurationAverage;
    this.tvSleepTimeAverage = tvSleepTimeAverage;
    this.tvSoundAverage = tvSoundAverage;
    this.tvTargetValue = tvTargetValue;
    this.tvYear = tvYear;
    this.weekView = weekView;
  }

  /**
   * Returns the root held since construction, the same object on every call.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent, the layout's root gets no layout
   * params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentSleepReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepReportWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the addView below does the attaching. This keeps root pointing at the layout's own top
    // view, which bind needs, rather than at parent.
    View root = inflater.inflate(R.layout.fragment_sleep_report_week, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_sleep_report_week. The root is cast to ConstraintLayout at the
   * end, so any other root type fails with ClassCastException, but only after all lookups succeed.
   */
  @NonNull
  public static FragmentSleepReportWeekBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id just tried, and
    // only the success path returns from inside. Reaching the code after the block therefore
    // always means a lookup failed. Lookup order decides which id is reported: if chartSound and
    // tvYear are both absent, the message names chartSound because it is checked first.
    missingId: {
      id = R.id.charGetupTime;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null rather than throwing when nothing matches.
      AverageBarCharView charGetupTime = ViewBindings.findChildViewById(rootView, id);
      if (charGetupTime == null) {
        break missingId;
      }

      id = R.id.charSleepTime;
      AverageBarCharView charSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (charSleepTime == null) {
        break missingId;
      }

      id = R.id.chartQuality;
      AverageBarCharView chartQuality = ViewBindings.findChildViewById(rootView, id);
      if (chartQuality == null) {
        break missingId;
      }

      id = R.id.chartSleepDuration;
      AverageBarCharView chartSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepDuration == null) {
        break missingId;
      }

      id = R.id.chartSound;
      AverageBarCharView chartSound = ViewBindings.findChildViewById(rootView, id);
      if (chartSound == null) {
        break missingId;
      }

      // Containers such as clDate, clSleepTime and clTarget, and the lly... layouts further down,
      // are also required. If any is missing from the layout, bind throws here.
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

      id = R.id.includeFirstEmpty;
      // An include is found as a plain View by its include id and then wrapped by
      // LayoutReportFirstEmptyBinding.bind. That nested bind runs at this point, before the
      // remaining lookups.
      View includeFirstEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstEmpty == null) {
        break missingId;
      }
      LayoutReportFirstEmptyBinding binding_includeFirstEmpty = LayoutReportFirstEmptyBinding.bind(includeFirstEmpty);

      id = R.id.includeQualityVip;
      View includeQualityVip = ViewBindings.findChildViewById(rootView, id);
      if (includeQualityVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeQualityVip = LayoutVipReportBinding.bind(includeQualityVip);

      id = R.id.includeSleepDurationVip;
      View includeSleepDurationVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSleepDurationVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSleepDurationVip = LayoutVipReportBinding.bind(includeSleepDurationVip);

      id = R.id.includeSleepTimeVip;
      View includeSleepTimeVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSleepTimeVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSleepTimeVip = LayoutVipReportBinding.bind(includeSleepTimeVip);

      id = R.id.includeSoundVip;
      View includeSoundVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSoundVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSoundVip = LayoutVipReportBinding.bind(includeSoundVip);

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

      id = R.id.labelQuality;
      View labelQuality = ViewBindings.findChildViewById(rootView, id);
      if (labelQuality == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelQuality = LayoutReportLabelBinding.bind(labelQuality);

      id = R.id.labelSleepDuration;
      View labelSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelSleepDuration == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSleepDuration = LayoutReportLabelBinding.bind(labelSleepDuration);

      id = R.id.labelSleepTime;
      View labelSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (labelSleepTime == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSleepTime = LayoutReportLabelBinding.bind(labelSleepTime);

      id = R.id.labelSound;
      View labelSound = ViewBindings.findChildViewById(rootView, id);
      if (labelSound == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSound = LayoutReportLabelBinding.bind(labelSound);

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

      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.weekView;
      ReportWeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share a
      // type (five AverageBarCharView, four LayoutVipReportBinding, four
      // LayoutReportLabelBinding), so a swap would still compile but put charts or labels in the
      // wrong fields.
      return new FragmentSleepReportWeekBinding((ConstraintLayout) rootView, charGetupTime,
          charSleepTime, chartQuality, chartSleepDuration, chartSound, binding_includeFirstEmpty,
          binding_includeQualityVip, binding_includeSleepDurationVip, binding_includeSleepTimeVip,
          binding_includeSoundVip, ivArrowLeft, ivArrowRight, binding_labelQuality,
          binding_labelSleepDuration, binding_labelSleepTime, binding_labelSound, nsvContent, tvDate,
          tvGetupCheck, tvQualityAverage, tvSleepCheck, tvSleepDurationAverage, tvSleepTimeAverage,
          tvSoundAverage, tvTargetValue, tvYear, weekView);
    }
    // Reached only through a break. getResourceName turns the last tried id into its full resource
    // name, in the form package:id/entry, so the message names the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as an unchecked NullPointerException, so the inflate overloads pass it on without
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
