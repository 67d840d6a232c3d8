/*
 * Gives typed access to the views of the activity_walk layout, including three included
 * sub-layouts that are wrapped in their own binding classes. inflate produces the view tree and
 * hands the root to bind. bind looks up each required id in a fixed order, binds the root view of
 * each include through that layout's own bind, and builds the binding from the found views. A
 * missing id stops the sequence and raises a NullPointerException naming it, so no partly filled
 * binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.BarChartView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class ActivityWalkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final BarChartView barChartView;

  /**
   * A nested binding for the ic_lock include, created by LayoutWalkPerLockBinding.bind on the
   * included root view.
   */
  @NonNull
  public final LayoutWalkPerLockBinding icLock;

  @NonNull
  public final LayoutWalkInfoBinding icTodayInfo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvStepInfo;

  @NonNull
  public final ThinTextView tvTodayStep;

  /**
   * A binding rather than a view; its root is the view found under the view_ad id.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  @NonNull
  public final NestedScrollView viewScroll;

  public ActivityWalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull BarChartView barChartView,
      @NonNull LayoutWalkPerLockBinding icLock, @NonNull LayoutWalkInfoBinding icTodayInfo,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvStepInfo,
      @NonNull ThinTextView tvTodayStep, @NonNull LayoutNative1PlaceholderBinding viewAd,
      @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.barChartView = barChartView;
    this.icLock = icLock;
    this.icTodayInfo = icTodayInfo;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.llTitle = llTitle;
    this.rvStepInfo = rvStepInfo;
    this.tvTodayStep = tvTodayStep;
    this.viewAd = viewAd;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_walk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still names the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.banner_ad;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.barChartView;
      BarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.ic_lock;
      // Looked up as a plain View because it is the root of an included layout; its children are
      // resolved by the nested bind below.
      View icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is built from a view that exists.
      // Whatever it throws passes out of this bind unchanged, since nothing here catches it.
      LayoutWalkPerLockBinding binding_icLock = LayoutWalkPerLockBinding.bind(icLock);

      id = R.id.ic_today_info;
      View icTodayInfo = ViewBindings.findChildViewById(rootView, id);
      if (icTodayInfo == null) {
        break missingId;
      }
      LayoutWalkInfoBinding binding_icTodayInfo = LayoutWalkInfoBinding.bind(icTodayInfo);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_run, iv_run_small, iv_today_bg, tv_bar_title and view_info must all exist for bind to
      // succeed, yet none of them becomes a field.
      id = R.id.iv_run;
      AppCompatImageView ivRun = ViewBindings.findChildViewById(rootView, id);
      if (ivRun == null) {
        break missingId;
      }

      id = R.id.iv_run_small;
      AppCompatImageView ivRunSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivRunSmall == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_today_bg;
      AppCompatImageView ivTodayBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayBg == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_step_info;
      RecyclerView rvStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvStepInfo == null) {
        break missingId;
      }

      id = R.id.tv_bar_title;
      ThinTextView tvBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_step;
      ThinTextView tvTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayStep == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The placeholder include is bound the same way as the two above, from the view found under
      // view_ad.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.id.view_info;
      ConstraintLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The three included layouts are passed as their bindings, not as views, and argument order
      // must match the constructor. The root cast needs a ConstraintLayout root.
      return new ActivityWalkBinding((ConstraintLayout) rootView, bannerAd, barChartView,
          binding_icLock, binding_icTodayInfo, ivBack, ivSetting, llTitle, rvStepInfo, tvTodayStep,
          binding_viewAd, viewScroll);
    }
    // Only reached through a break; the failing id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
