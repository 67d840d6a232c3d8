/*
 * Checks the structure of the layout_push_sleep_record layout, but the resulting holder exposes
 * only its ConstraintLayout root. bind requires five child views to exist and throws on the first
 * one that is absent. Callers can still reach those children only through getRoot. inflate feeds
 * the newly inflated tree into bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutPushSleepRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is held. Every child reference found in bind is dropped after its presence test.
   */
  public LayoutPushSleepRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The tree is attached below, and only when asked.
    View root = inflater.inflate(R.layout.layout_push_sleep_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushSleepRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException ahead of the missing-id checks.
      ConstraintLayout clLine = (ConstraintLayout) rootView;

      id = R.id.iv_anim;
      AppCompatImageView ivAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = R.id.iv_right_play;
      ImageView ivRightPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPlay == null) {
        break missingId;
      }

      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      // This id comes from another package's R class, not the app's. The lookup passes only if the
      // layout's view carries that same id value.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_snore_count;
      BoldTextView tvSnoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoreCount == null) {
        break missingId;
      }

      return new LayoutPushSleepRecordBinding(clLine);
    }
    // id still holds the id that failed, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
