/*
 * Binds the get-up mood dialog: a close icon, a RecyclerView and a ShimmerFrameLayout. inflate
 * builds R.layout.dialog_get_up_mood and forwards the root to bind. bind requires five ids,
 * tv_open and tv_title among them, and builds the binding only when all are found; otherwise it
 * throws a NullPointerException with the first missing id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogGetUpMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvMood;

  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  public DialogGetUpMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvMood,
      @NonNull ShimmerFrameLayout shimmerOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMood = rvMood;
    this.shimmerOpen = shimmerOpen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetUpMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetUpMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, provides layout params; the root is attached with addView only if
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_get_up_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetUpMoodBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order ivClose, rvMood, shimmer_open, tv_open, tv_title. If rvMood and
    // tv_title are both absent, the block stops at rvMood and only id/rvMood appears in the
    // message.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvMood;
      RecyclerView rvMood = ViewBindings.findChildViewById(rootView, id);
      if (rvMood == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      // A view of another class under shimmer_open fails the cast on assignment with
      // ClassCastException before the null check.
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogGetUpMoodBinding((ConstraintLayout) rootView, ivClose, rvMood, shimmerOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
