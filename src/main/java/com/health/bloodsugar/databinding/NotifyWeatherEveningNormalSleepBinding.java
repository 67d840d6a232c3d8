/*
 * Wraps the LinearLayout inflated from R.layout.notify_weather_evening_normal_sleep and returns it
 * through getRoot. inflate passes the new tree to bind. bind checks seventeen required child IDs
 * in a fixed order: five weather images from img_next0 to img_next3 and img_present, then iv_bg
 * and ll_weather, then the temperature and time text views. It casts the root partway through. The
 * first missing ID stops the walk with a NullPointerException naming it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyWeatherEveningNormalSleepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWeatherEveningNormalSleepBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherEveningNormalSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherEveningNormalSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means parent only supplies layout params; the addView below attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.notify_weather_evening_normal_sleep, parent, false);
    // Requires a non-null parent when true; the one-argument overload passes false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherEveningNormalSleepBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run in this order, so only the first absent child is named, even when several are
      // missing.
      id = R.id.img_next0;
      ImageView imgNext0 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext0 == null) {
        break missingId;
      }

      id = R.id.img_next1;
      ImageView imgNext1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext1 == null) {
        break missingId;
      }

      id = R.id.img_next2;
      ImageView imgNext2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext2 == null) {
        break missingId;
      }

      id = R.id.img_next3;
      ImageView imgNext3 = ViewBindings.findChildViewById(rootView, id);
      if (imgNext3 == null) {
        break missingId;
      }

      id = R.id.img_present;
      ImageView imgPresent = ViewBindings.findChildViewById(rootView, id);
      if (imgPresent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      // Typed as LinearLayout: a view of a different type under ll_weather throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      // This cast sits after the first seven lookups. A non-LinearLayout root throws
      // ClassCastException only if img_next0 through ll_weather were all found. If one of those is
      // missing, the NullPointerException comes first.
      LinearLayout rlRoot = (LinearLayout) rootView;

      // The forecast slots run from next0 to next3, four of each, alongside the present
      // temperature and time.
      id = R.id.tv_next0_temperature;
      TextView tvNext0Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext0Temperature == null) {
        break missingId;
      }

      id = R.id.tv_next1_temperature;
      TextView tvNext1Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1Temperature == null) {
        break missingId;
      }

      id = R.id.tv_next2_temperature;
      TextView tvNext2Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2Temperature == null) {
        break missingId;
      }

      id = R.id.tv_next3_temperature;
      TextView tvNext3Temperature = ViewBindings.findChildViewById(rootView, id);
      if (tvNext3Temperature == null) {
        break missingId;
      }

      id = R.id.tv_present_temperature;
      TextView tvPresentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTemperature == null) {
        break missingId;
      }

      id = R.id.tv_present_time;
      TextView tvPresentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentTime == null) {
        break missingId;
      }

      id = R.id.tv_time_next0;
      TextView tvTimeNext0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext0 == null) {
        break missingId;
      }

      id = R.id.tv_time_next1;
      TextView tvTimeNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext1 == null) {
        break missingId;
      }

      id = R.id.tv_time_next2;
      TextView tvTimeNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext2 == null) {
        break missingId;
      }

      id = R.id.tv_time_next3;
      TextView tvTimeNext3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext3 == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the binding holds just the root cast above.
      return new NotifyWeatherEveningNormalSleepBinding(rlRoot);
    }
    // Example: if tv_time_next0 is missing but everything before it exists, id was last set to
    // R.id.tv_time_next0, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
