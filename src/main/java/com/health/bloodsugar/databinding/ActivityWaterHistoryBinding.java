/*
 * Binds the activity_water_history layout, whose root is a LinearLayout. bind looks up ten ids in
 * order and fails with a NullPointerException naming the first absent one. It wraps view_ad in a
 * nested LayoutNative1PlaceholderBinding and passes the remaining views to the constructor. Both
 * inflate overloads build the tree and delegate to bind, and getRoot returns the root passed in.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.BarChartView;
import com.health.bloodsugar.ui.widget.TitleBarView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityWaterHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id barChartView.
   */
  @NonNull
  public final BarChartView barChart;

  /**
   * Filled from rv_water_all; waterRecycler below comes from rv_water.
   */
  @NonNull
  public final RecyclerView allWaterRecycler;

  /**
   * This is a nested binding rooted at view_ad, so its own fields are reached through it.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding adContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Filled from tv_water_all; waterNumText comes from tv_water_num.
   */
  @NonNull
  public final BoldTextView allWaterText;

  /**
   * Filled from ll_water, not ll_history.
   */
  @NonNull
  public final LinearLayout waterLayout;

  @NonNull
  public final RecyclerView waterRecycler;

  @NonNull
  public final BoldTextView waterNumText;

  /**
   * Parameters follow bind's lookup order rather than the field order, which matters when the
   * constructor is called directly.
   */
  public ActivityWaterHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BarChartView barChart, @NonNull LinearLayout waterLayout,
      @NonNull RecyclerView waterRecycler, @NonNull RecyclerView allWaterRecycler,
      @NonNull NestedScrollView scrollView, @NonNull TitleBarView titleBar,
      @NonNull BoldTextView allWaterText, @NonNull BoldTextView waterNumText,
      @NonNull LayoutNative1PlaceholderBinding adContainer) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.waterLayout = waterLayout;
    this.waterRecycler = waterRecycler;
    this.allWaterRecycler = allWaterRecycler;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.allWaterText = allWaterText;
    this.waterNumText = waterNumText;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and the manual addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_water_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast to LinearLayout comes after this first lookup, so a missing barChartView is
      // reported as a missing view even when the root has the wrong type.
      id = R.id.barChartView;
      BarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      // ll_history must exist for bind to succeed, but it is not passed to the constructor.
      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_water;
      LinearLayout llWater = ViewBindings.findChildViewById(rootView, id);
      if (llWater == null) {
        break missingId;
      }

      id = R.id.rv_water;
      RecyclerView rvWater = ViewBindings.findChildViewById(rootView, id);
      if (rvWater == null) {
        break missingId;
      }

      id = R.id.rv_water_all;
      RecyclerView rvWaterAll = ViewBindings.findChildViewById(rootView, id);
      if (rvWaterAll == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBarView tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_water_all;
      BoldTextView tvWaterAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterAll == null) {
        break missingId;
      }

      id = R.id.tv_water_num;
      BoldTextView tvWaterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterNum == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The nested bind is given view_ad as its root and runs only after all ten ids are found.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      // scrollView is the local found under scroll_view and titleBar comes from tb_title.
      return new ActivityWaterHistoryBinding(rootLayout, barChartView, llWater, rvWater,
          rvWaterAll, scrollView, tbTitle, tvWaterAll, tvWaterNum, binding_viewAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
