/*
 * Holds typed references to the views of the activity_glucose_result layout, so screen code
 * reaches each view through a field instead of repeated id lookups. An instance comes from one of
 * the inflate overloads, which end in bind, or from passing an already inflated root straight to
 * bind. bind looks up the views by id in a fixed order and wraps the two included sub-layouts in
 * their own binding objects. It then hands the results to the constructor, and the first lookup
 * that returns null stops the process with an exception naming that id. The fields are final, so
 * an instance stays tied to the one view tree it was built from.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.glucose.record.widget.GlucoseResultTopView;
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView;
import com.health.bloodsugar.ui.main.record.widget.ResultBarView;
import com.health.bloodsugar.ui.widget.MeasureIndexView;
import com.health.bloodsugar.ui.widget.MeasureResultAnalysisView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

/**
 * The constructor stores what it is given without checking it; bind is the path that confirms each
 * required view exists before an instance is built.
 */
public final class ActivityGlucoseResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; bind casts the passed view to
   * ConstraintLayout, so the layout's top element has to be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  /**
   * A binding object for the included record sub-layout rather than a plain view, so the views
   * inside that include are reached through its own fields.
   */
  @NonNull
  public final LayoutDataRecordBinding includeRecord;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ThinTextView tvMeasure;

  /**
   * Like includeRecord, this is the binding of an included placeholder layout, not the raw view
   * found under the view_ad id.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding viewAd;

  @NonNull
  public final MeasureResultAnalysisView viewAnalysis;

  @NonNull
  public final ArticlesView viewArticles;

  @NonNull
  public final MeasureIndexView viewIndex;

  @NonNull
  public final ResultBarView viewResultBar;

  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final GlucoseResultTopView viewTop;

  public ActivityGlucoseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull LayoutDataRecordBinding includeRecord,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llTop,
      @NonNull ThinTextView tvMeasure, @NonNull LayoutNativeBig1PlaceholderBinding viewAd,
      @NonNull MeasureResultAnalysisView viewAnalysis, @NonNull ArticlesView viewArticles,
      @NonNull MeasureIndexView viewIndex, @NonNull ResultBarView viewResultBar,
      @NonNull NestedScrollView viewScroll, @NonNull GlucoseResultTopView viewTop) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.includeRecord = includeRecord;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.tvMeasure = tvMeasure;
    this.viewAd = viewAd;
    this.viewAnalysis = viewAnalysis;
    this.viewArticles = viewArticles;
    this.viewIndex = viewIndex;
    this.viewResultBar = viewResultBar;
    this.viewScroll = viewScroll;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlucoseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlucoseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's type supply layout params for
    // the root without adding it yet; adding is done explicitly below so that bind always receives
    // the new root itself.
    View root = inflater.inflate(R.layout.activity_glucose_result, parent, false);
    // A true attachToParent needs a non-null parent, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlucoseResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the error path with id still set to the id that failed.
    missingId: {
      id = R.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.include_record;
      View includeRecord = ViewBindings.findChildViewById(rootView, id);
      if (includeRecord == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding right after it is found, before the later
      // lookups run.
      LayoutDataRecordBinding binding_includeRecord = LayoutDataRecordBinding.bind(includeRecord);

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

      id = R.id.tv_measure;
      ThinTextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNativeBig1PlaceholderBinding binding_viewAd = LayoutNativeBig1PlaceholderBinding.bind(viewAd);

      id = R.id.view_analysis;
      MeasureResultAnalysisView viewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalysis == null) {
        break missingId;
      }

      id = R.id.view_articles;
      ArticlesView viewArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewArticles == null) {
        break missingId;
      }

      id = R.id.view_index;
      MeasureIndexView viewIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewIndex == null) {
        break missingId;
      }

      id = R.id.view_result_bar;
      ResultBarView viewResultBar = ViewBindings.findChildViewById(rootView, id);
      if (viewResultBar == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.view_top;
      GlucoseResultTopView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when no lookup returned null; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityGlucoseResultBinding((ConstraintLayout) rootView, bannerAd,
          binding_includeRecord, ivBack, llTop, tvMeasure, binding_viewAd, viewAnalysis,
          viewArticles, viewIndex, viewResultBar, viewScroll, viewTop);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // back button gives a message ending in id/iv_back rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
