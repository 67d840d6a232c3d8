/*
 * Binds the item_white_noise_mixed layout, keeping its ConstraintLayout root and two frames,
 * flDownloading and flyPlaying. inflate hands the fresh tree to bind, which runs nine lookups in
 * order and throws a NullPointerException naming the first absent view. Only when all nine succeed
 * is the binding built from the root and the two frames.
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

public final class ItemWhiteNoiseMixedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDownloading;

  /**
   * Frame found under R.id.flyPlaying; together with flDownloading it is one of only two children
   * this binding keeps.
   */
  @NonNull
  public final FrameLayout flyPlaying;

  /**
   * The argument order root, flDownloading, flyPlaying must match the call at the end of bind.
   * Both frames share one type, so a swap would still compile.
   */
  public ItemWhiteNoiseMixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDownloading, @NonNull FrameLayout flyPlaying) {
    this.rootView = rootView;
    this.flDownloading = flDownloading;
    this.flyPlaying = flyPlaying;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteNoiseMixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteNoiseMixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_white_noise_mixed, parent, false);
    // attachToParent needs a non-null parent. The root was inflated unattached, so adding it here
    // is what places it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteNoiseMixedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flDownloading;
      FrameLayout flDownloading = ViewBindings.findChildViewById(rootView, id);
      if (flDownloading == null) {
        break missingId;
      }

      id = R.id.flyPlaying;
      FrameLayout flyPlaying = ViewBindings.findChildViewById(rootView, id);
      if (flyPlaying == null) {
        break missingId;
      }

      // The remaining seven lookups only require their views to exist. Each result is typed by its
      // variable, so ivCover must be a CoverShimmerView and lottiePlay a LottieAnimationView, or
      // the call site throws ClassCastException.
      id = R.id.ivCover;
      CoverShimmerView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivDownloading;
      AppCompatImageView ivDownloading = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_new;
      TextView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.lottiePlay;
      LottieAnimationView lottiePlay = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlay == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWhiteNoiseMixedBinding((ConstraintLayout) rootView, flDownloading,
          flyPlaying);
    }
    // Example: with every view present except tvTitle, all earlier checks pass, id is left at
    // R.id.tvTitle, and the message names package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
