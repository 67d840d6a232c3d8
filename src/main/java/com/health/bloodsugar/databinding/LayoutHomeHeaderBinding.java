/*
 * Binds the home header layout: a ConstraintLayout root, a nested record section bound through
 * LayoutHomeRecordBinding, and a weather widget. bind checks view_record first, binds it, then
 * checks weather_view, and throws NullPointerException with the resource name of the first id it
 * cannot find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.weather.widget.WeatherView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutHomeRecordBinding viewRecord;

  @NonNull
  public final WeatherView weatherView;

  public LayoutHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHomeRecordBinding viewRecord, @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.viewRecord = viewRecord;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.view_record;
      View viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }
      // The nested bind runs its own check for tv_record and casts its root to LinearLayout, so a
      // fault inside the record section throws from there, before weather_view is ever looked up.
      LayoutHomeRecordBinding binding_viewRecord = LayoutHomeRecordBinding.bind(viewRecord);

      id = R.id.weather_view;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children are found, so a wrong
      // root type shows up last.
      return new LayoutHomeHeaderBinding((ConstraintLayout) rootView, binding_viewRecord,
          weatherView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
