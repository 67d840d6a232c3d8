/*
 * Connects the activity_sleep_monitor layout to typed view references. A caller inflates the
 * layout through either inflate overload, or passes an already inflated view to bind. bind looks
 * up every required id below that root and builds an instance only when all of them are found.
 * That instance's final fields then hold the views and nothing else. A layout whose root is not a
 * ConstraintLayout, or which lacks any required id, makes bind throw instead of returning a
 * partial binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepMonitorBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to this type, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCollectNoise;

  @NonNull
  public final AppCompatImageView ivCollectNotnoise;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final LottieAnimationView lavMusic;

  @NonNull
  public final ConstraintLayout llAlarm;

  @NonNull
  public final LinearLayout llAnalyzingBottom;

  @NonNull
  public final LinearLayout llAnalyzingTop;

  @NonNull
  public final ConstraintLayout llNoise;

  @NonNull
  public final ConstraintLayout llPlayer;

  @NonNull
  public final LinearLayout llSleepStart;

  /**
   * Holds the ViewStub as found at bind time. Once a ViewStub is inflated Android removes it from
   * the hierarchy, so this field still points at the stub and not at whatever it inflated.
   */
  @NonNull
  public final ViewStub stubTips;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextClock textClockFormat;

  @NonNull
  public final AppCompatTextView tvAlarm;

  @NonNull
  public final TextView tvAudioPermission;

  @NonNull
  public final TextView tvCurrentVolume;

  @NonNull
  public final AppCompatTextView tvEndSleep;

  @NonNull
  public final AppCompatTextView tvModeName;

  @NonNull
  public final BoldTextView tvMusicName;

  @NonNull
  public final BoldTextView tvNoiseName;

  @NonNull
  public final AppCompatTextView tvNoiseType;

  @NonNull
  public final AppCompatTextView tvTest;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewBanner;

  @NonNull
  public final LottieAnimationView viewLottie;

  /**
   * Only assigns fields and does no lookups or checks of its own. bind is the path that ensures
   * every argument is non-null and comes from one inflated layout.
   */
  public ActivitySleepMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCollectNoise,
      @NonNull AppCompatImageView ivCollectNotnoise, @NonNull AppCompatImageView ivMenu,
      @NonNull AppCompatImageView ivMode, @NonNull AppCompatImageView ivPlay,
      @NonNull LottieAnimationView lavMusic, @NonNull ConstraintLayout llAlarm,
      @NonNull LinearLayout llAnalyzingBottom, @NonNull LinearLayout llAnalyzingTop,
      @NonNull ConstraintLayout llNoise, @NonNull ConstraintLayout llPlayer,
      @NonNull LinearLayout llSleepStart, @NonNull ViewStub stubTips,
      @NonNull TextClock textClock, @NonNull TextClock textClockFormat,
      @NonNull AppCompatTextView tvAlarm, @NonNull TextView tvAudioPermission,
      @NonNull TextView tvCurrentVolume, @NonNull AppCompatTextView tvEndSleep,
      @NonNull AppCompatTextView tvModeName, @NonNull BoldTextView tvMusicName,
      @NonNull BoldTextView tvNoiseName, @NonNull AppCompatTextView tvNoiseType,
      @NonNull AppCompatTextView tvTest, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewBanner, @NonNull LottieAnimationView viewLottie) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCollectNoise = ivCollectNoise;
    this.ivCollectNotnoise = ivCollectNotnoise;
    this.ivMenu = ivMenu;
    this.ivMode = ivMode;
    this.ivPlay = ivPlay;
    this.lavMusic = lavMusic;
    this.llAlarm = llAlarm;
    this.llAnalyzingBottom = llAnalyzingBottom;
    this.llAnalyzingTop = llAnalyzingTop;
    this.llNoise = llNoise;
    this.llPlayer = llPlayer;
    this.llSleepStart = llSleepStart;
    this.stubTips = stubTips;
    this.textClock = textClock;
    this.textClockFormat = textClockFormat;
    this.tvAlarm = tvAlarm;
    this.tvAudioPermission = tvAudioPermission;
    this.tvCurrentVolume = tvCurrentVolume;
    this.tvEndSleep = tvEndSleep;
    this.tvModeName = tvModeName;
    this.tvMusicName = tvMusicName;
    this.tvNoiseName = tvNoiseName;
    this.tvNoiseType = tvNoiseType;
    this.tvTest = tvTest;
    this.tvTitle = tvTitle;
    this.viewBanner = viewBanner;
    this.viewLottie = viewLottie;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout's root has no parent to draw layout
   * params from until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySleepMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional, but when attachToParent is true it must be non-null, otherwise
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivitySleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than the parent, and
    // the parent still supplies layout params when given. Attaching is done separately just below,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_sleep_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so inflating and binding an existing view share one lookup path
    // and one failure message.
    return bind(root);
  }

  /**
   * Resolves each id with ViewBindings.findChildViewById, which searches the views below rootView
   * and yields null for an absent id, then hands the found views to the constructor. The lookups
   * run in a fixed order, so when several ids are missing the message names the first one in this
   * sequence.
   */
  @NonNull
  public static ActivitySleepMonitorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup leave with a single break while id still holds the
    // offending resource id. A successful run returns from inside the block, so the throw after it
    // is reached only on failure.
    missingId: {
      // Must exist for bind to succeed, although the constructor takes no argument for it and no
      // field keeps it.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collect_noise;
      AppCompatImageView ivCollectNoise = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectNoise == null) {
        break missingId;
      }

      id = R.id.iv_collect_notnoise;
      AppCompatImageView ivCollectNotnoise = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectNotnoise == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      // Like iv_arrow, checked for presence only and not passed on.
      id = R.id.ivNoisePlay;
      AppCompatImageView ivNoisePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivNoisePlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Checked for presence only; a layout without iv_time fails to bind.
      id = R.id.iv_time;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.lavMusic;
      LottieAnimationView lavMusic = ViewBindings.findChildViewById(rootView, id);
      if (lavMusic == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      ConstraintLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_analyzing_bottom;
      LinearLayout llAnalyzingBottom = ViewBindings.findChildViewById(rootView, id);
      if (llAnalyzingBottom == null) {
        break missingId;
      }

      id = R.id.ll_analyzing_top;
      LinearLayout llAnalyzingTop = ViewBindings.findChildViewById(rootView, id);
      if (llAnalyzingTop == null) {
        break missingId;
      }

      id = R.id.ll_noise;
      ConstraintLayout llNoise = ViewBindings.findChildViewById(rootView, id);
      if (llNoise == null) {
        break missingId;
      }

      id = R.id.ll_player;
      ConstraintLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.llSleepStart;
      LinearLayout llSleepStart = ViewBindings.findChildViewById(rootView, id);
      if (llSleepStart == null) {
        break missingId;
      }

      id = R.id.stub_tips;
      ViewStub stubTips = ViewBindings.findChildViewById(rootView, id);
      if (stubTips == null) {
        break missingId;
      }

      id = R.id.text_clock;
      TextClock textClock = ViewBindings.findChildViewById(rootView, id);
      if (textClock == null) {
        break missingId;
      }

      id = R.id.text_clock_format;
      TextClock textClockFormat = ViewBindings.findChildViewById(rootView, id);
      if (textClockFormat == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      AppCompatTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvAudioPermission;
      TextView tvAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPermission == null) {
        break missingId;
      }

      // Checked for presence only and not passed to the constructor.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCurrentVolume;
      TextView tvCurrentVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVolume == null) {
        break missingId;
      }

      id = R.id.tvEndSleep;
      AppCompatTextView tvEndSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvEndSleep == null) {
        break missingId;
      }

      id = R.id.tv_mode_name;
      AppCompatTextView tvModeName = ViewBindings.findChildViewById(rootView, id);
      if (tvModeName == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      BoldTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_noise_name;
      BoldTextView tvNoiseName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseName == null) {
        break missingId;
      }

      id = R.id.tv_noise_type;
      AppCompatTextView tvNoiseType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseType == null) {
        break missingId;
      }

      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // Declared as BoldTextView, so the element with this id must be that type or the assignment
      // throws ClassCastException; it is not stored afterwards.
      id = R.id.tv_time_name;
      BoldTextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_banner;
      RelativeLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_lottie;
      LottieAnimationView viewLottie = ViewBindings.findChildViewById(rootView, id);
      if (viewLottie == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so the cast of rootView is the remaining check.
      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ActivitySleepMonitorBinding((ConstraintLayout) rootView, ivClose, ivCollectNoise,
          ivCollectNotnoise, ivMenu, ivMode, ivPlay, lavMusic, llAlarm, llAnalyzingBottom,
          llAnalyzingTop, llNoise, llPlayer, llSleepStart, stubTips, textClock, textClockFormat,
          tvAlarm, tvAudioPermission, tvCurrentVolume, tvEndSleep, tvModeName, tvMusicName,
          tvNoiseName, tvNoiseType, tvTest, tvTitle, viewBanner, viewLottie);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // tv_title yields a name ending in id/tv_title, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads get either a complete binding or this
    // exception, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
