/*
 * Binds the views of the fragment_rate_record layout into one object of typed, final fields. The
 * inflate overloads create the view tree and pass its root to bind, which checks every required
 * child ID in a fixed order and only then calls the constructor. The first missing ID ends the
 * checks and is reported in a thrown NullPointerException. Two fields are nested binding objects
 * built from included layouts, and two of the checked views are required to exist but are not
 * stored.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.articles.widget.ArticlesView;
import com.health.bloodsugar.ui.rate.record.widget.BarChartView;
import com.health.bloodsugar.ui.rate.record.widget.RateDataView;
import com.health.bloodsugar.ui.rate.widget.RateHistoryView;
import com.health.bloodsugar.ui.widget.CustomNestedScrollView;
import com.health.bloodsugar.ui.widget.RemindView;
import com.health.bloodsugar.ui.widget.SourceInfoView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Each field is set once in the constructor and keeps pointing at the same view tree for the life
 * of the binding.
 */
public final class FragmentRateRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final RateDataView rdv;

  /**
   * Binding wrapper made in bind from the view_ad view, rather than the view itself.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  @NonNull
  public final ArticlesView viewArticles;

  @NonNull
  public final BarChartView viewBar;

  /**
   * Binding wrapper made in bind from the view_notice_guide view.
   */
  @NonNull
  public final LayoutNoticeGuideBinding viewNoticeGuide;

  @NonNull
  public final RateHistoryView viewRateHistory;

  @NonNull
  public final RemindView viewRemind;

  @NonNull
  public final CustomNestedScrollView viewScroll;

  @NonNull
  public final SourceInfoView viewSource;

  @NonNull
  public final View viewTop;

  /**
   * Assigns each argument to its field without checks; bind calls it only after every required
   * view has been found.
   */
  public FragmentRateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMask,
      @NonNull LinearLayout llAdd, @NonNull RateDataView rdv,
      @NonNull LayoutNative1PlaceholderBinding viewAd, @NonNull ArticlesView viewArticles,
      @NonNull BarChartView viewBar, @NonNull LayoutNoticeGuideBinding viewNoticeGuide,
      @NonNull RateHistoryView viewRateHistory, @NonNull RemindView viewRemind,
      @NonNull CustomNestedScrollView viewScroll, @NonNull SourceInfoView viewSource,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clMask = clMask;
    this.llAdd = llAdd;
    this.rdv = rdv;
    this.viewAd = viewAd;
    this.viewArticles = viewArticles;
    this.viewBar = viewBar;
    this.viewNoticeGuide = viewNoticeGuide;
    this.viewRateHistory = viewRateHistory;
    this.viewRemind = viewRemind;
    this.viewScroll = viewScroll;
    this.viewSource = viewSource;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that has no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; the parent only shapes the root's layout
    // params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_rate_record, parent, false);
    // Calling this with true and a null parent fails in addView, so true requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // A null from any lookup breaks out of this block with id set to the ID that failed, and
    // control falls through to the throw.
    missingId: {
      // cl_bar must exist for bind to succeed, but it is not passed to the constructor.
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_mask;
      ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.rdv;
      RateDataView rdv = ViewBindings.findChildViewById(rootView, id);
      if (rdv == null) {
        break missingId;
      }

      // tv_add is checked for presence and then dropped.
      id = R.id.tv_add;
      BoldTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The binding wraps the included layout's root so its children can be reached through
      // viewAd.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.id.view_articles;
      ArticlesView viewArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewArticles == null) {
        break missingId;
      }

      id = R.id.view_bar;
      BarChartView viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_notice_guide;
      View viewNoticeGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewNoticeGuide == null) {
        break missingId;
      }
      LayoutNoticeGuideBinding binding_viewNoticeGuide = LayoutNoticeGuideBinding.bind(viewNoticeGuide);

      id = R.id.view_rate_history;
      RateHistoryView viewRateHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewRateHistory == null) {
        break missingId;
      }

      id = R.id.view_remind;
      RemindView viewRemind = ViewBindings.findChildViewById(rootView, id);
      if (viewRemind == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      CustomNestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_source;
      SourceInfoView viewSource = ViewBindings.findChildViewById(rootView, id);
      if (viewSource == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a root of another type fails here with
      // ClassCastException, after all lookups have passed.
      return new FragmentRateRecordBinding((ConstraintLayout) rootView, clMask, llAdd, rdv,
          binding_viewAd, viewArticles, viewBar, binding_viewNoticeGuide, viewRateHistory,
          viewRemind, viewScroll, viewSource, viewTop);
    }
    // The full resource name is looked up from the failing ID so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
