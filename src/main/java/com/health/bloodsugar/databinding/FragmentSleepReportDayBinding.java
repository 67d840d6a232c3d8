/*
 * Binds the daily sleep report layout to typed fields. Inflate builds the tree from
 * fragment_sleep_report_day and passes its root to bind. Bind resolves eight ids in order: an
 * included first-empty layout wrapped in its own binding, two arrow images, a scroll container,
 * two text views, a pager and a ReportWeekView. These are returned with the root cast to
 * ConstraintLayout. The first id not found makes bind throw a NullPointerException naming it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.health.bloodsugar.ui.main.report.view.ReportWeekView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentSleepReportDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included first-empty layout, built from the view with id
   * includeFirstEmpty.
   */
  @NonNull
  public final LayoutReportFirstEmptyBinding includeFirstEmpty;

  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSleepRange;

  @NonNull
  public final ViewPager2 vpReportPart;

  /**
   * Custom ReportWeekView, found like any other view and stored directly rather than wrapped in a
   * nested binding.
   */
  @NonNull
  public final ReportWeekView weekView;

  public FragmentSleepReportDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReportFirstEmptyBinding includeFirstEmpty,
      @NonNull AppCompatImageView ivArrowLeft, @NonNull AppCompatImageView ivArrowRight,
      @NonNull NestedScrollView nsvContent, @NonNull TextView tvReport,
      @NonNull TextView tvSleepRange, @NonNull ViewPager2 vpReportPart,
      @NonNull ReportWeekView weekView) {
    this.rootView = rootView;
    this.includeFirstEmpty = includeFirstEmpty;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.nsvContent = nsvContent;
    this.tvReport = tvReport;
    this.tvSleepRange = tvSleepRange;
    this.vpReportPart = vpReportPart;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepReportDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepReportDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. The manual addView below
    // runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sleep_report_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepReportDayBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks on null, so exactly one exception path serves all
    // eight required views.
    missingId: {
      id = R.id.includeFirstEmpty;
      View includeFirstEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstEmpty == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so its own missing children raise an
      // exception before the arrows are checked.
      LayoutReportFirstEmptyBinding binding_includeFirstEmpty = LayoutReportFirstEmptyBinding.bind(includeFirstEmpty);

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

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // Layout ids here mix styles: tv_report and tv_sleep_range are snake case, while the fields
      // are camel case. A rename must change the R.id reference, not the field name.
      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_sleep_range;
      TextView tvSleepRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepRange == null) {
        break missingId;
      }

      id = R.id.vpReportPart;
      ViewPager2 vpReportPart = ViewBindings.findChildViewById(rootView, id);
      if (vpReportPart == null) {
        break missingId;
      }

      id = R.id.weekView;
      ReportWeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Both text views share the
      // TextView type, so a swap would compile but bind the wrong views.
      return new FragmentSleepReportDayBinding((ConstraintLayout) rootView,
          binding_includeFirstEmpty, ivArrowLeft, ivArrowRight, nsvContent, tvReport, tvSleepRange,
          vpReportPart, weekView);
    }
    // Resolves the id left by the break to its resource name, so a missing weekView is reported
    // with a name ending in ":id/weekView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
