/*
 * Inflates or wraps the notify_weather_small_sleep layout and verifies seven required descendants
 * before returning a binding. Both inflate overloads pass the new view to bind. bind checks iv_bg,
 * iv_weather, tv_desc, tv_temp, tv_unit, tv_weather and view_content in that order. It throws
 * NullPointerException for the first one missing. The binding keeps only the root LinearLayout, so
 * children must be looked up again from getRoot.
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

public final class NotifyWeatherSmallSleepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWeatherSmallSleepBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherSmallSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherSmallSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the layout's root is returned. Attachment, when requested,
    // happens through addView on the parent.
    View root = inflater.inflate(R.layout.notify_weather_small_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherSmallSleepBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the error path below, with id left at the failing ID.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // Reached only if all seven children exist. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new NotifyWeatherSmallSleepBinding((LinearLayout) rootView);
    }
    // Example: if view_content is the only missing child, six lookups succeed, and the exception
    // message names view_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
