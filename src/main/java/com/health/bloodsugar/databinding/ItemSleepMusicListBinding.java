/*
 * Inflates or wraps the item_sleep_music_list layout, whose root is a ConstraintLayout, and keeps
 * the root and the FrameLayout found under flPlaying. inflate always ends in bind. bind requires
 * seven child IDs and throws a NullPointerException naming the first one it cannot find. Callers
 * reach the playing container through playingLayout, with no further lookup.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepMusicListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.flPlaying. Because the constructor takes it directly, the
   * value is whatever the caller passes.
   */
  @NonNull
  public final FrameLayout playingLayout;

  public ItemSleepMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout playingLayout) {
    this.rootView = rootView;
    this.playingLayout = playingLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; a null parent with false still inflates,
    // just without parent layout params.
    View root = inflater.inflate(R.layout.item_sleep_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flPlaying;
      // flPlaying is checked first, so a layout lacking it reports that ID even when later ones
      // are missing too.
      FrameLayout playingLayout = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverShimmerView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_new;
      TextView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_pay_status;
      AppCompatImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.id.lavPlay;
      LottieAnimationView lavPlay = ViewBindings.findChildViewById(rootView, id);
      if (lavPlay == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds.
      return new ItemSleepMusicListBinding((ConstraintLayout) rootView, playingLayout);
    }
    // Example: if tv_duration is missing, the four IDs after iv_new have passed, id holds
    // R.id.tv_duration, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
