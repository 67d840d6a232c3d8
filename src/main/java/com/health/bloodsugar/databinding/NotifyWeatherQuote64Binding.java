/*
 * Inflates or wraps the notify_weather_quote_64 layout and checks that four required child views
 * exist before returning a binding. The inflate overloads funnel into bind. bind casts the root to
 * RelativeLayout and returns a binding that keeps only that root. A missing child ends bind with a
 * NullPointerException naming its ID.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyWeatherQuote64Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWeatherQuote64Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherQuote64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherQuote64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view. The optional parent only lends layout
    // params until addView attaches the root.
    View root = inflater.inflate(R.layout.notify_weather_quote_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherQuote64Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, once iv_bg has
      // been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_ok;
      // The view with this ID must be an ImageView. Any other type fails the implicit cast with
      // ClassCastException rather than the missing-view error.
      ImageView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      return new NotifyWeatherQuote64Binding(rootLayout);
    }
    // The lookups run in the order iv_bg, tv_ok, tv_quote, tv_weather. Only the first ID missing
    // in that order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
