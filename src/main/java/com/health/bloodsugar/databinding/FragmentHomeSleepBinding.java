/*
 * Gives the sleep home fragment typed, final references to the fragment_home_sleep layout, whose
 * CoordinatorLayout root holds an app bar, header images, bed-time and wake-time rows, bold text
 * labels, a tab indicator and a pager. Both inflate overloads inflate the layout and delegate to
 * bind. bind checks seventeen ids in a fixed order and builds the binding only if every one is
 * found. If one is missing, binding stops at the first gap with a NullPointerException that names
 * it, and no partial binding is returned.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeSleepBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablTop;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivSleepTutorial;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RelativeLayout rlBedTimeSetting;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlWakeupTimeSetting;

  /**
   * Header indicator stored next to the pager vp; the binding itself sets up no link between the
   * two.
   */
  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final BoldTextView tvDiffTime;

  @NonNull
  public final BoldTextView tvPrepareSleep;

  @NonNull
  public final BoldTextView tvSleepTime;

  @NonNull
  public final BoldTextView tvWakeupTime;

  @NonNull
  public final BoldTextView tvWelcome;

  @NonNull
  public final ViewPager2 vp;

  public FragmentHomeSleepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablTop, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivSleepTutorial, @NonNull ImageView ivTopBg,
      @NonNull RelativeLayout rlBedTimeSetting, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlWakeupTimeSetting, @NonNull MagicIndicator topBar,
      @NonNull BoldTextView tvDiffTime, @NonNull BoldTextView tvPrepareSleep,
      @NonNull BoldTextView tvSleepTime, @NonNull BoldTextView tvWakeupTime,
      @NonNull BoldTextView tvWelcome, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ablTop = ablTop;
    this.clTop = clTop;
    this.ivSleepTutorial = ivSleepTutorial;
    this.ivTopBg = ivTopBg;
    this.rlBedTimeSetting = rlBedTimeSetting;
    this.rlHeader = rlHeader;
    this.rlWakeupTimeSetting = rlWakeupTimeSetting;
    this.topBar = topBar;
    this.tvDiffTime = tvDiffTime;
    this.tvPrepareSleep = tvPrepareSleep;
    this.tvSleepTime = tvSleepTime;
    this.tvWakeupTime = tvWakeupTime;
    this.tvWelcome = tvWelcome;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root, while a non-null
    // parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_sleep, parent, false);
    if (attachToParent) {
      // A manual attach keeps the return value the layout root; attachToParent true with a null
      // parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSleepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because id is set before each lookup, a missing abl_top leaves id equal to R.id.abl_top
      // when the block is left.
      id = R.id.abl_top;
      AppBarLayout ablTop = ViewBindings.findChildViewById(rootView, id);
      if (ablTop == null) {
        break missingId;
      }

      // This check, like the ones for iv_range_time and ll_time_setting, makes the clock area part
      // of what the layout must contain before bind succeeds.
      id = R.id.cl_clock_container;
      ConstraintLayout clClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (clClockContainer == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_range_time;
      ImageView ivRangeTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRangeTime == null) {
        break missingId;
      }

      id = R.id.iv_sleep_tutorial;
      ImageView ivSleepTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepTutorial == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_time_setting;
      LinearLayout llTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSetting == null) {
        break missingId;
      }

      id = R.id.rl_bed_time_setting;
      RelativeLayout rlBedTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlBedTimeSetting == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_wakeup_time_setting;
      RelativeLayout rlWakeupTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlWakeupTimeSetting == null) {
        break missingId;
      }

      // The cast comes in the middle of the lookups, so an earlier missing id is reported first;
      // only after those ten are found does a root that is not a CoordinatorLayout throw
      // ClassCastException.
      CoordinatorLayout viewRoot = (CoordinatorLayout) rootView;

      id = R.id.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_diff_time;
      BoldTextView tvDiffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffTime == null) {
        break missingId;
      }

      id = R.id.tv_prepare_sleep;
      BoldTextView tvPrepareSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareSleep == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      BoldTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_wakeup_time;
      BoldTextView tvWakeupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeupTime == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      BoldTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups have returned views; the arguments follow the
      // constructor's order and start with the cast root.
      return new FragmentHomeSleepBinding(viewRoot, ablTop, clTop,
          ivSleepTutorial, ivTopBg, rlBedTimeSetting, rlHeader, rlWakeupTimeSetting, topBar,
          tvDiffTime, tvPrepareSleep, tvSleepTime, tvWakeupTime, tvWelcome, vp);
    }
    // Turns the id left by the failed check into a full resource name, ending for example in
    // id/tv_welcome, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
