/*
 * Gives typed access to the dialog_white_noise layout: four images, two LinearLayouts, a
 * RecyclerView and a timer text, under a ConstraintLayout root. inflate builds the tree unattached
 * and calls bind; bind is also usable on an existing root. It finds all eight views by ID and
 * builds the binding only when none is missing. Otherwise it throws, naming the first ID that was
 * not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogWhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to ID iv_clear_all.
   */
  @NonNull
  public final AppCompatImageView ivClearAll;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * llCollect comes from ID ll_collect and llyTime from lly_time; the two prefixes differ, so
   * searches must use the exact ID.
   */
  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llyTime;

  /**
   * Only found here; this class sets no adapter or layout manager on it, so callers must do so
   * before it can show items.
   */
  @NonNull
  public final RecyclerView rvNoise;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private; only bind calls it, with arguments in the same order as its lookups.
   */
  private DialogWhiteNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClearAll, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivPlay, @NonNull LinearLayout llCollect, @NonNull LinearLayout llyTime, @NonNull RecyclerView rvNoise, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivClearAll = ivClearAll;
    this.ivClose = ivClose;
    this.ivCollect = ivCollect;
    this.ivPlay = ivPlay;
    this.llCollect = llCollect;
    this.llyTime = llyTime;
    this.rvNoise = rvNoise;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout attributes are not applied to any
   * container.
   */
  @NonNull
  public static DialogWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call, so root is the inflated view itself; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteNoiseBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the missing ID.
    int id;
    missingId: {
      id = R.id.iv_clear_all;
      AppCompatImageView ivClearAll = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAll == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.lly_time;
      LinearLayout llyTime = ViewBindings.findChildViewById(rootView, id);
      if (llyTime == null) {
        break missingId;
      }

      id = R.id.rv_noise;
      // The result is cast to RecyclerView on assignment; a view of another class with ID rv_noise
      // throws ClassCastException rather than breaking.
      RecyclerView rvNoise = ViewBindings.findChildViewById(rootView, id);
      if (rvNoise == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // All locals are non-null here; the cast fixes getRoot's type and throws for a
      // non-ConstraintLayout root.
      return new DialogWhiteNoiseBinding((ConstraintLayout) rootView, ivClearAll, ivClose, ivCollect, ivPlay, llCollect, llyTime, rvNoise, tvTimer);
    }
    // Builds the exception message from the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
