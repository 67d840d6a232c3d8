/*
 * Binds the newer music control layout through twenty-four public fields. These cover arrow,
 * close, collect, icon, next, previous, play, play-or-stop and two music list image views;
 * ShapeableImageView backgrounds and masks; a seek bar with current and total time texts; name and
 * sleep time title texts; an info LinearLayout; and top and bottom control ConstraintLayouts. The
 * inflate methods load the layout and pass its root to bind, which resolves twenty-two children by
 * id in a fixed order and throws on the first missing one. The root itself is exposed twice, as
 * rootView and rootLayout.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutMusicPlayControlViewNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final ShapeableImageView bgMusic;

  @NonNull
  public final AppCompatImageView bottomMusicListIcon;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView collectIcon;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView iconBg;

  @NonNull
  public final ShapeableImageView iconMask;

  @NonNull
  public final ShapeableImageView mainBg;

  @NonNull
  public final AppCompatImageView musicListIcon;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView playOrStopIcon;

  @NonNull
  public final AppCompatImageView prevIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatSeekBar progressBar;

  @NonNull
  public final TextView allTimeText;

  @NonNull
  public final TextView curTimeText;

  @NonNull
  public final AppCompatTextView musicNameText;

  @NonNull
  public final AppCompatTextView sleepTimeTitleText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout controlBottom;

  @NonNull
  public final ConstraintLayout controlTop;

  /**
   * Arguments are positional and many share a type, so callers must match the field order exactly.
   * The constructor stores them without checks.
   */
  public LayoutMusicPlayControlViewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrowIcon, @NonNull ShapeableImageView bgMusic,
      @NonNull AppCompatImageView bottomMusicListIcon, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView collectIcon, @NonNull AppCompatImageView icon,
      @NonNull ShapeableImageView iconBg, @NonNull ShapeableImageView iconMask,
      @NonNull ShapeableImageView mainBg, @NonNull AppCompatImageView musicListIcon,
      @NonNull AppCompatImageView nextIcon, @NonNull AppCompatImageView playIcon,
      @NonNull AppCompatImageView playOrStopIcon, @NonNull AppCompatImageView prevIcon,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatSeekBar progressBar,
      @NonNull TextView allTimeText, @NonNull TextView curTimeText,
      @NonNull AppCompatTextView musicNameText, @NonNull AppCompatTextView sleepTimeTitleText,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout controlBottom,
      @NonNull ConstraintLayout controlTop) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.bgMusic = bgMusic;
    this.bottomMusicListIcon = bottomMusicListIcon;
    this.closeIcon = closeIcon;
    this.collectIcon = collectIcon;
    this.icon = icon;
    this.iconBg = iconBg;
    this.iconMask = iconMask;
    this.mainBg = mainBg;
    this.musicListIcon = musicListIcon;
    this.nextIcon = nextIcon;
    this.playIcon = playIcon;
    this.playOrStopIcon = playOrStopIcon;
    this.prevIcon = prevIcon;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.allTimeText = allTimeText;
    this.curTimeText = curTimeText;
    this.musicNameText = musicNameText;
    this.sleepTimeTitleText = sleepTimeTitleText;
    this.rootLayout = rootLayout;
    this.controlBottom = controlBottom;
    this.controlTop = controlTop;
  }

  /**
   * Returns the ConstraintLayout root typed as View to satisfy ViewBinding; the same object is
   * also held in rootView and rootLayout.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayControlViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayControlViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is left to addView below, so the bound root is
    // always the inflated one.
    View root = inflater.inflate(R.layout.layout_music_play_control_view_new, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayControlViewNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so the error names the earliest missing view in this
      // sequence. With ivClose and ivNext both missing, only ivClose is reported.
      id = R.id.ivArrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ivBgMusic;
      ShapeableImageView bgMusic = ViewBindings.findChildViewById(rootView, id);
      if (bgMusic == null) {
        break missingId;
      }

      id = R.id.ivBottomMusicList;
      AppCompatImageView bottomMusicListIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomMusicListIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      AppCompatImageView collectIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivIconBg;
      ShapeableImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.ivIconMask;
      ShapeableImageView iconMask = ViewBindings.findChildViewById(rootView, id);
      if (iconMask == null) {
        break missingId;
      }

      id = R.id.ivMainBg;
      ShapeableImageView mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.ivMusicList;
      AppCompatImageView musicListIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicListIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // ivPlay and ivPlayOrStop are separate required views; both must exist, and they are checked
      // in that order.
      id = R.id.ivPlay;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayOrStop;
      AppCompatImageView playOrStopIcon = ViewBindings.findChildViewById(rootView, id);
      if (playOrStopIcon == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      AppCompatImageView prevIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevIcon == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.pb;
      // The seek bar's type comes from the variable, so a view with id pb of a different class
      // throws ClassCastException instead of returning null.
      AppCompatSeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAllTime;
      // allTimeText and curTimeText are typed as plain TextView, so any TextView subclass with
      // these ids binds.
      TextView allTimeText = ViewBindings.findChildViewById(rootView, id);
      if (allTimeText == null) {
        break missingId;
      }

      id = R.id.tvCurTime;
      TextView curTimeText = ViewBindings.findChildViewById(rootView, id);
      if (curTimeText == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      AppCompatTextView musicNameText = ViewBindings.findChildViewById(rootView, id);
      if (musicNameText == null) {
        break missingId;
      }

      id = R.id.tvSleepTimeTitle;
      AppCompatTextView sleepTimeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeTitleText == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root is taken
      // by a cast. A root that is not a ConstraintLayout throws ClassCastException here, before
      // the two control lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Still inside the labeled block, so a missing viewControlBottom breaks out with id set to
      // its own value.
      id = R.id.viewControlBottom;
      ConstraintLayout controlBottom = ViewBindings.findChildViewById(rootView, id);
      if (controlBottom == null) {
        break missingId;
      }

      id = R.id.viewControlTop;
      ConstraintLayout controlTop = ViewBindings.findChildViewById(rootView, id);
      if (controlTop == null) {
        break missingId;
      }

      // This root cast repeats the one made for rootLayout, so both fields end up referring to the
      // same view.
      return new LayoutMusicPlayControlViewNewBinding((ConstraintLayout) rootView, arrowIcon,
          bgMusic, bottomMusicListIcon, closeIcon, collectIcon, icon, iconBg, iconMask, mainBg,
          musicListIcon, nextIcon, playIcon, playOrStopIcon, prevIcon, infoLayout, progressBar,
          allTimeText, curTimeText, musicNameText, sleepTimeTitleText, rootLayout, controlBottom,
          controlTop);
    }
    // Example: if tvCurTime is absent, id equals R.id.tvCurTime here, and the message reads
    // "Missing required view with ID: " followed by a name such as package:id/tvCurTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
