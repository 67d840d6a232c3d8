/*
 * Wraps the dialog_walk_finish_share layout, exposing a nested content container, a close image,
 * and text views for calorie, distance, step count and the not-now and share actions. inflate
 * creates the tree and hands it to bind. bind looks up each ID in turn and builds the binding only
 * when all seven are present. A missing view stops the lookups and raises an exception that names
 * that ID.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogWalkFinishShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout below the root, bound to ID cl_content; it is distinct from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * calorieText, distanceText and stepText are bound to IDs tv_calorie, tv_distance and tv_step;
   * the field names do not follow the ID names.
   */
  @NonNull
  public final TextView calorieText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView stepText;

  /**
   * Six of the seven arguments share two types, so a reordered call would still compile and assign
   * views to the wrong fields; bind's call is the only one and must stay in this order.
   */
  private DialogWalkFinishShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivClose, @NonNull TextView calorieText, @NonNull TextView distanceText, @NonNull TextView tvNotNow, @NonNull TextView tvShare, @NonNull TextView stepText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.calorieText = calorieText;
    this.distanceText = distanceText;
    this.tvNotNow = tvNotNow;
    this.tvShare = tvShare;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static DialogWalkFinishShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalkFinishShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own top view; the optional
    // addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_walk_finish_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalkFinishShareBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // Lookups follow ID order: cl_content, iv_close, tv_calorie, tv_distance, tv_not_now,
      // tv_share, tv_step; if tv_distance and tv_step are both absent, only tv_distance is
      // reported.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView calorieText = ViewBindings.findChildViewById(rootView, id);
      if (calorieText == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // Every local is non-null here; the root must be a ConstraintLayout or the cast throws.
      return new DialogWalkFinishShareBinding((ConstraintLayout) rootView, clContent, ivClose, calorieText, distanceText, tvNotNow, tvShare, stepText);
    }
    // getResourceName gives the full ID name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
