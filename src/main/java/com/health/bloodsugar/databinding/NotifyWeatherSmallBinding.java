/*
 * Inflates or wraps the notify_weather_small layout and checks that five required children exist.
 * The inflate overloads end in bind. bind looks up two images and three text views and stops at
 * the first missing ID with a NullPointerException that names it. Otherwise it returns a binding
 * holding only the root, cast to LinearLayout.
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

public final class NotifyWeatherSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWeatherSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so only the layout's own attributes shape the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the returned view. When a parent is given, it still
    // supplies layout params before addView attaches the root.
    View root = inflater.inflate(R.layout.notify_weather_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherSmallBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block for the throw, with id naming the view that
    // was not found.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // The cast comes only after all five lookups pass. A root of another type therefore throws
      // ClassCastException, not the missing-view error.
      return new NotifyWeatherSmallBinding((LinearLayout) rootView);
    }
    // Only the first missing ID in the order iv_image, iv_weather, tv_city, tv_title, tv_weather
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
