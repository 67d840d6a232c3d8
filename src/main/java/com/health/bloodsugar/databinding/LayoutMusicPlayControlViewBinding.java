/*
 * Binds the full music control layout. It holds typed references to the root ConstraintLayout; the
 * close, collect, icon background, music list and play-or-stop images; the info LinearLayout;
 * three text views for loading state, music name and sleep time title; and an inner control
 * ConstraintLayout. The inflate methods load the layout and hand the root to bind, which resolves
 * eleven children in a fixed order and stops at the first missing one. An instance is built only
 * after every lookup succeeds, so a binding returned by bind holds no null field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutMusicPlayControlViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView collectIcon;

  @NonNull
  public final ShapeableImageView iconBg;

  @NonNull
  public final AppCompatImageView musicListIcon;

  @NonNull
  public final AppCompatImageView playOrStopIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final AppCompatTextView musicNameText;

  @NonNull
  public final AppCompatTextView sleepTimeTitleText;

  @NonNull
  public final ConstraintLayout viewControl;

  /**
   * Takes the views positionally in the same order as the fields. Swapping two arguments of the
   * same type, such as two AppCompatImageView icons, would still compile but bind the wrong views.
   */
  public LayoutMusicPlayControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView collectIcon,
      @NonNull ShapeableImageView iconBg, @NonNull AppCompatImageView musicListIcon,
      @NonNull AppCompatImageView playOrStopIcon, @NonNull LinearLayout infoLayout,
      @NonNull AppCompatTextView loadingText, @NonNull AppCompatTextView musicNameText,
      @NonNull AppCompatTextView sleepTimeTitleText, @NonNull ConstraintLayout viewControl) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.collectIcon = collectIcon;
    this.iconBg = iconBg;
    this.musicListIcon = musicListIcon;
    this.playOrStopIcon = playOrStopIcon;
    this.infoLayout = infoLayout;
    this.loadingText = loadingText;
    this.musicNameText = musicNameText;
    this.sleepTimeTitleText = sleepTimeTitleText;
    this.viewControl = viewControl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens in the next step,
    // and a true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_music_play_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayControlViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: if tvLoading and tv_music_name are both absent, the
      // exception names tvLoading because it is checked first.
      id = R.id.iv_bg_music;
      ShapeableImageView ivBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMusic == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      ShapeableImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.iv_music_list;
      AppCompatImageView musicListIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicListIcon == null) {
        break missingId;
      }

      id = R.id.iv_play_or_stop;
      AppCompatImageView playOrStopIcon = ViewBindings.findChildViewById(rootView, id);
      if (playOrStopIcon == null) {
        break missingId;
      }

      id = R.id.llyInfo;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      // The result type is inferred from the variable, so a view with this id that is not an
      // AppCompatTextView throws ClassCastException here instead of returning null.
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      AppCompatTextView musicNameText = ViewBindings.findChildViewById(rootView, id);
      if (musicNameText == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_title;
      AppCompatTextView sleepTimeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTitleText == null) {
        break missingId;
      }

      id = R.id.view_control;
      ConstraintLayout viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast then requires a
      // ConstraintLayout root.
      return new LayoutMusicPlayControlViewBinding((ConstraintLayout) rootView, closeIcon,
          collectIcon, iconBg, musicListIcon, playOrStopIcon, infoLayout, loadingText, musicNameText,
          sleepTimeTitleText, viewControl);
    }
    // Example: with llyInfo absent, id is R.id.llyInfo when the block is left, and the message
    // ends with a name such as package:id/llyInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
