/*
 * Wraps the LinearLayout inflated from R.layout.notify_weather_evening_normal_31 and returns it
 * through getRoot. inflate builds the view tree and passes it to bind. bind checks twenty-one
 * required child IDs in a fixed order: eight image views, three LinearLayout containers, then text
 * fields for temperatures, times and titles. The binding is built only when every one is found.
 * The first absent ID stops the check and is reported in a NullPointerException.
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

public final class NotifyWeatherEveningNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWeatherEveningNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherEveningNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherEveningNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, supplies layout params for the inflated root; attachToRoot stays false
    // so that attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.notify_weather_evening_normal_31, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException; the
    // one-argument inflate passes null with false, so it never hits this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherEveningNormal31Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run top to bottom, so when several children are absent only the first in this
      // order is reported; moving these blocks changes which ID a broken layout names.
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_media1;
      ImageView ivMedia1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia1 == null) {
        break missingId;
      }

      id = R.id.ll_news1;
      // findChildViewById's generic result is assigned to LinearLayout, so a view of another type
      // under ll_news1 fails with ClassCastException rather than with the missing-view message;
      // the same holds for each typed lookup here.
      LinearLayout llNews1 = ViewBindings.findChildViewById(rootView, id);
      if (llNews1 == null) {
        break missingId;
      }

      id = R.id.ll_news2;
      LinearLayout llNews2 = ViewBindings.findChildViewById(rootView, id);
      if (llNews2 == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      // The temperature and time text fields come in parallel sets: next1 to next3 plus present
      // for temperatures, present_time plus time_next1 to time_next3 for times, each checked
      // separately.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only after all twenty-one checks pass. The binding keeps only the root; callers
      // reach children through getRoot(). The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new NotifyWeatherEveningNormal31Binding((LinearLayout) rootView);
    }
    // Example: if every image and container is present but tv_present_time is missing, id was last
    // set to R.id.tv_present_time, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
