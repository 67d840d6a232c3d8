/*
 * Binds the layout_sleep_sound_chart layout: a chart view, four stored text views and a nested
 * binding for an included layout. inflate builds the tree and hands its root to bind. bind looks
 * the children up in order, binds the include as soon as it is found, and either builds the
 * binding or throws naming the first id that is absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.report.widget.SleepChartSoundView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutSleepSoundChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepChartSoundView charSleepSound;

  /**
   * Built by calling the nested binding's bind on the view found under id includeVip.
   */
  @NonNull
  public final LayoutVipSoundBinding includeVip;

  @NonNull
  public final TextView tvAverageSound;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMaxSound;

  @NonNull
  public final TextView tvStartTime;

  public LayoutSleepSoundChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepChartSoundView charSleepSound, @NonNull LayoutVipSoundBinding includeVip,
      @NonNull TextView tvAverageSound, @NonNull TextView tvEndTime, @NonNull TextView tvMaxSound,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.charSleepSound = charSleepSound;
    this.includeVip = includeVip;
    this.tvAverageSound = tvAverageSound;
    this.tvEndTime = tvEndTime;
    this.tvMaxSound = tvMaxSound;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepSoundChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepSoundChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the attach happens through addView
    // below rather than inside the inflater.
    View root = inflater.inflate(R.layout.layout_sleep_sound_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepSoundChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.charSleepSound;
      SleepChartSoundView charSleepSound = ViewBindings.findChildViewById(rootView, id);
      if (charSleepSound == null) {
        break missingId;
      }

      id = R.id.includeVip;
      View includeVip = ViewBindings.findChildViewById(rootView, id);
      if (includeVip == null) {
        break missingId;
      }
      // Runs before the later lookups. Whatever the nested bind throws propagates as is and skips
      // this method's missing-id report.
      LayoutVipSoundBinding binding_includeVip = LayoutVipSoundBinding.bind(includeVip);

      // llySound and tvSleepSound are required by this check but not stored. The layout must keep
      // both ids even though the binding exposes neither.
      id = R.id.llySound;
      LinearLayoutCompat llySound = ViewBindings.findChildViewById(rootView, id);
      if (llySound == null) {
        break missingId;
      }

      id = R.id.tvAverageSound;
      TextView tvAverageSound = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSound == null) {
        break missingId;
      }

      // The start and end time ids use snake_case (tv_end_time, tv_start_time) while the others
      // are camelCase. The R.id names must match the XML exactly.
      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvMaxSound;
      TextView tvMaxSound = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSound == null) {
        break missingId;
      }

      id = R.id.tvSleepSound;
      TextView tvSleepSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepSound == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutSleepSoundChartBinding((ConstraintLayout) rootView, charSleepSound,
          binding_includeVip, tvAverageSound, tvEndTime, tvMaxSound, tvStartTime);
    }
    // The resource name comes in package:id/entry form, giving the exact id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
