/*
 * Binds the activity_sleep_sound_feedback layout, keeping its ConstraintLayout root, the feedback
 * view, the back icon and container, and the send text as fields. inflate creates the view tree
 * detached, optionally adds it to a parent and passes it to bind. bind looks up each required
 * child in a fixed order and either constructs the binding or throws with the name of the first
 * missing id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.report.view.SleepRecordFeedbackAssemblyView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivitySleepSoundFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepRecordFeedbackAssemblyView feedbackView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llyBack;

  @NonNull
  public final TextView tvSend;

  public ActivitySleepSoundFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepRecordFeedbackAssemblyView feedbackView, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llyBack, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.feedbackView = feedbackView;
    this.ivBack = ivBack;
    this.llyBack = llyBack;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind, so attaching is done by hand after a
    // detached inflate; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sleep_sound_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepSoundFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written, so when several views are absent the exception reports
    // only the earliest one; a layout lacking both space and tvSend is reported as missing space.
    missingId: {
      id = R.id.feedbackView;
      SleepRecordFeedbackAssemblyView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llyBack;
      LinearLayoutCompat llyBack = ViewBindings.findChildViewById(rootView, id);
      if (llyBack == null) {
        break missingId;
      }

      // The space view must exist for binding to succeed, even though the binding keeps no
      // reference to it.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout, or ClassCastException is thrown
      // here.
      return new ActivitySleepSoundFeedbackBinding((ConstraintLayout) rootView, feedbackView, ivBack,
          llyBack, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
