/*
 * Inflates or wraps the notify_weather_quote_normal_31 layout and verifies eight required
 * descendants before returning a binding. The inflate overloads route through bind. bind checks
 * three images, the ll_top LinearLayout and four text views in a fixed order. The returned binding
 * keeps only the root, cast to RelativeLayout, so other code must find the children again from
 * getRoot. The first absent ID produces a NullPointerException carrying its resource name.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyWeatherQuoteNormal31Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWeatherQuoteNormal31Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherQuoteNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps only the layout params it declares itself and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherQuoteNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent. Attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.notify_weather_quote_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherQuoteNormal31Binding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks to the throw, with id still set to that lookup's ID.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The cast runs after the first four lookups. If the root is not a RelativeLayout,
      // ClassCastException is thrown before tv_quote through tv_weather_value are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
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

      id = R.id.tv_weather_value;
      TextView tvWeatherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherValue == null) {
        break missingId;
      }

      return new NotifyWeatherQuoteNormal31Binding(rootLayout);
    }
    // Example: with iv_bg2 absent, the block exits right after iv_bg, and the message names iv_bg2
    // even if later IDs are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
