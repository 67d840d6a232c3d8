/*
 * Inflates or wraps the shimmer_cover_view layout and exposes the cover image, its background
 * image and the shimmer layout as typed fields. The inflate overloads end in bind. bind finds the
 * two images and fails with NullPointerException naming the first missing ID. It then casts the
 * root to ShimmerFrameLayout and passes that single instance as both rootView and shimmerOverlay.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.CoverImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ShimmerCoverViewBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Found by iv_cover among the root's descendants, and required to be a CoverImageView.
   */
  @NonNull
  public final CoverImageView ivCover;

  /**
   * Found by iv_cover_bg, and required to be a ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView ivCoverBg;

  /**
   * Holds the same object as rootView, so starting or stopping the shimmer through either field
   * acts on one layout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOverlay;

  public ShimmerCoverViewBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CoverImageView ivCover, @NonNull ShapeableImageView ivCoverBg,
      @NonNull ShimmerFrameLayout shimmerOverlay) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.shimmerOverlay = shimmerOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the shimmer root as the returned view. A given parent only supplies layout
    // params before addView.
    View root = inflater.inflate(R.layout.shimmer_cover_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCoverViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the throw, with id holding the ID that was not found.
    missingId: {
      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      ShapeableImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      // The root layout serves both as root and as the shimmer view.
      ShimmerFrameLayout shimmerOverlay = (ShimmerFrameLayout) rootView;

      // A root that is not a ShimmerFrameLayout fails the cast above with ClassCastException,
      // after both images were found.
      return new ShimmerCoverViewBinding(shimmerOverlay, ivCover, ivCoverBg,
          shimmerOverlay);
    }
    // Example: with iv_cover absent, the block exits at once, and the message names iv_cover even
    // if iv_cover_bg is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
