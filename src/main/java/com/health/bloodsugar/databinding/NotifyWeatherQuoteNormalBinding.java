/*
 * Inflates or wraps the notify_weather_quote_normal layout and confirms eight required child views
 * exist. inflate delegates to bind. bind looks up iv_bg, iv_bg2, iv_weather, ll_top, tv_quote,
 * tv_unit, tv_weather and tv_weather_value in that order. It throws NullPointerException for the
 * first one missing. On success the binding stores just the root RelativeLayout, and the children
 * are verified but not retained.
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

public final class NotifyWeatherQuoteNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWeatherQuoteNormalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherQuoteNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherQuoteNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root. The parent, if any, only
    // provides layout params until addView.
    View root = inflater.inflate(R.layout.notify_weather_quote_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherQuoteNormalBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup jumps past the return to the error path, and id identifies
    // which view was missing.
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

      // If the root is not a RelativeLayout, this throws ClassCastException once the first four
      // children have been found.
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

      return new NotifyWeatherQuoteNormalBinding(rootLayout);
    }
    // Resolves the failing ID to its full resource name, so the message points to the exact view
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
