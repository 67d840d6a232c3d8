/*
 * Holds typed references to the root ConstraintLayout of activity_pressure_result and its views,
 * including the project's own result widgets and two nested bindings for included layouts. inflate
 * creates the tree and hands it to bind, which looks up each id in turn and throws naming the
 * first one not found. A finished binding therefore has every field set, and the nested bindings
 * give access to the views inside the included layouts.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView;
import com.health.bloodsugar.ui.main.record.widget.ResultBarView;
import com.health.bloodsugar.ui.pressure.record.widget.PressureResultTopView;
import com.health.bloodsugar.ui.widget.MeasureIndexView;
import com.health.bloodsugar.ui.widget.MeasureResultAnalysisView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityPressureResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  /**
   * This is bound from the id include_record; the views inside it are reached through this nested
   * binding.
   */
  @NonNull
  public final LayoutDataRecordBinding recordBinding;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvMeasure;

  /**
   * This is bound from the id view_ad through its own binding class.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding adBinding;

  /**
   * Several fields are named differently from their ids, e.g. analysisView is view_analysis and
   * topView is view_top, so search the layout by id.
   */
  @NonNull
  public final MeasureResultAnalysisView analysisView;

  @NonNull
  public final ArticlesView viewArticles;

  @NonNull
  public final MeasureIndexView indexView;

  @NonNull
  public final ResultBarView resultBarView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PressureResultTopView topView;

  private ActivityPressureResultBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bannerAd, @NonNull LayoutDataRecordBinding recordBinding, @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llTop, @NonNull TextView tvMeasure, @NonNull LayoutNativeBig1PlaceholderBinding adBinding, @NonNull MeasureResultAnalysisView analysisView, @NonNull ArticlesView viewArticles, @NonNull MeasureIndexView indexView, @NonNull ResultBarView resultBarView, @NonNull NestedScrollView scrollView, @NonNull PressureResultTopView topView) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.recordBinding = recordBinding;
    this.ivBack = ivBack;
    this.llTop = llTop;
    this.tvMeasure = tvMeasure;
    this.adBinding = adBinding;
    this.analysisView = analysisView;
    this.viewArticles = viewArticles;
    this.indexView = indexView;
    this.resultBarView = resultBarView;
    this.scrollView = scrollView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pressure_result, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first view that was not found.
    missingId: {
      id = R.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.include_record;
      // An included layout is looked up as a plain View by its id and then bound by its own class.
      View recordBindingView = ViewBindings.findChildViewById(rootView, id);
      if (recordBindingView == null) {
        break missingId;
      }
      // This nested bind runs before the later ids are checked, so any checks inside it happen at
      // this point in the order.
      LayoutDataRecordBinding recordBinding = LayoutDataRecordBinding.bind(recordBindingView);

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
      TextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View adBindingView = ViewBindings.findChildViewById(rootView, id);
      if (adBindingView == null) {
        break missingId;
      }
      LayoutNativeBig1PlaceholderBinding adBinding = LayoutNativeBig1PlaceholderBinding.bind(adBindingView);

      id = R.id.view_analysis;
      MeasureResultAnalysisView analysisView = ViewBindings.findChildViewById(rootView, id);
      if (analysisView == null) {
        break missingId;
      }

      id = R.id.view_articles;
      ArticlesView viewArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewArticles == null) {
        break missingId;
      }

      id = R.id.view_index;
      MeasureIndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.view_result_bar;
      ResultBarView resultBarView = ViewBindings.findChildViewById(rootView, id);
      if (resultBarView == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_top;
      // findChildViewById is generic, so a view of another class under this id fails the cast
      // here.
      PressureResultTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the arguments must follow the constructor's
      // parameter order.
      return new ActivityPressureResultBinding((ConstraintLayout) rootView, bannerAd, recordBinding, ivBack, llTop, tvMeasure, adBinding, analysisView, viewArticles, indexView, resultBarView, scrollView, topView);
    }
    // The message gives the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
