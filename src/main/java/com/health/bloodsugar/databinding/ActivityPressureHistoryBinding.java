/*
 * Holds typed references to the root RelativeLayout of activity_pressure_history and seven of its
 * views. Both inflate overloads create the view tree and pass it to bind, which looks up every
 * view by id and throws if any is absent, so a finished binding never has a null field. getRoot
 * returns the top view to show or attach.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityPressureHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvPressureHistory;

  /**
   * This field is bound from the id tv_time, so its name differs from the id in the layout.
   */
  @NonNull
  public final TextView timeText;

  private ActivityPressureHistoryBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flEmpty, @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llAdd, @NonNull LinearLayout llTime, @NonNull LinearLayout llTop, @NonNull RecyclerView rvPressureHistory, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.ivBack = ivBack;
    this.llAdd = llAdd;
    this.llTime = llTime;
    this.llTop = llTop;
    this.rvPressureHistory = rvPressureHistory;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container, so it is inflated without layout parameters from
    // one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pressure_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break, id names the first missing view in
    // this order.
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_pressure_history;
      RecyclerView rvPressureHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPressureHistory == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // llAdd, llTime and llTop share a type, so the argument order must match the constructor's
      // parameters or views end up in the wrong fields without a compile error. The cast requires
      // the root to be a RelativeLayout.
      return new ActivityPressureHistoryBinding((RelativeLayout) rootView, flEmpty, ivBack, llAdd, llTime, llTop, rvPressureHistory, timeText);
    }
    // getResourceName gives the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null is what lets the fields be marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
