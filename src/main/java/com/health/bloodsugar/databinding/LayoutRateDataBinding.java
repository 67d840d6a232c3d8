/*
 * Gives typed access to the layout_rate_data layout, whose root is a LinearLayout holding two
 * image views and three text views. inflate creates the tree and hands it to bind. bind looks each
 * child up by id in a fixed order and stops at the first one that is absent. It reports that one
 * by resource name; otherwise it casts the root and builds the holder.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutRateDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ThinTextView tvBpm;

  @NonNull
  public final ThinTextView tvStatus;

  @NonNull
  public final ThinTextView tvType;

  /**
   * Stores the five children and the root without checks. Use bind to get references that have
   * been verified.
   */
  public LayoutRateDataBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivRight, @NonNull ThinTextView tvBpm,
      @NonNull ThinTextView tvStatus, @NonNull ThinTextView tvType) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvBpm = tvBpm;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attachment is handled separately so the returned
    // binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.layout_rate_data, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateDataBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If iv_left and iv_right are found but
    // tv_bpm is not, the block breaks with id equal to R.id.tv_bpm, and tv_status and tv_type are
    // never checked.
    missingId: {
      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      ThinTextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ThinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ThinTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The LinearLayout cast happens only once every child is found. A different root type throws
      // ClassCastException.
      return new LayoutRateDataBinding((LinearLayout) rootView, ivLeft, ivRight, tvBpm, tvStatus,
          tvType);
    }
    // The resource name of the failing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
