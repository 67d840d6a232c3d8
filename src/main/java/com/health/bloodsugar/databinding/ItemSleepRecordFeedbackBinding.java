/*
 * Inflates or wraps the item_sleep_record_feedback layout, whose root is a ConstraintLayout, and
 * keeps only that root. inflate always goes through bind. bind requires nine child IDs, among them
 * a nested ConstraintLayout, a RecyclerView and a PlayVoiceButton. The first one it cannot find
 * ends the checks and is reported by resource name in a NullPointerException.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.bloodsugar.ui.main.report.view.PlayVoiceButton;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepRecordFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepRecordFeedbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root; with attachToParent true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_sleep_record_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clContent is searched beneath the root, so the root itself does not satisfy this check
      // even though it is also a ConstraintLayout.
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAdopt;
      AppCompatImageView ivAdopt = ViewBindings.findChildViewById(rootView, id);
      if (ivAdopt == null) {
        break missingId;
      }

      id = R.id.ivDownloading;
      ImageView ivDownloading = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.lottieDownloading;
      LottieAnimationView lottieDownloading = ViewBindings.findChildViewById(rootView, id);
      if (lottieDownloading == null) {
        break missingId;
      }

      id = R.id.playVoice;
      PlayVoiceButton playVoice = ViewBindings.findChildViewById(rootView, id);
      if (playVoice == null) {
        break missingId;
      }

      // The RecyclerView is only required to exist here; nothing in bind sets it up.
      id = R.id.rvFeedback;
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.id.tvAlreadyFeedback;
      TextView tvAlreadyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyFeedback == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // All nine lookups have succeeded at this point, so the only way left to fail is a
      // ClassCastException from a root that is not a ConstraintLayout.
      return new ItemSleepRecordFeedbackBinding((ConstraintLayout) rootView);
    }
    // Example: if the first six views exist but rvFeedback does not, id is R.id.rvFeedback, and
    // tvAlreadyFeedback and tvRecordTime are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
