/*
 * Inflates or wraps the item_sleep_quiz layout, whose root is a ConstraintLayout, and keeps that
 * root. bind requires iv_new, iv_pay_status, ivQuizContent and tvQuizContent beneath the root
 * before building the binding. Any miss becomes a NullPointerException naming the resource.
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

import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepQuizBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepQuizBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sleep_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepQuizBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup assigns id before searching, so breaking out of the labeled block leaves the
      // failing ID in id for the message below.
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

      id = R.id.ivQuizContent;
      CoverShimmerView ivQuizContent = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizContent == null) {
        break missingId;
      }

      id = R.id.tvQuizContent;
      TextView tvQuizContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only when all four IDs are found.
      return new ItemSleepQuizBinding((ConstraintLayout) rootView);
    }
    // Example: a layout with iv_new and iv_pay_status but no ivQuizContent throws with that ID's
    // resource name, and tvQuizContent is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
