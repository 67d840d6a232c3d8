/*
 * Wraps the inflated item_home_blood_pressure layout, whose root must be a HomeBloodPressureView
 * and is kept as the binding's sole field. Callers either inflate the layout, with or without a
 * parent, or bind an existing root; every path ends in bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.home.view.HomeBloodPressureView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeBloodPressureBinding implements ViewBinding {
  @NonNull
  public final HomeBloodPressureView rootView;

  public ItemHomeBloodPressureBinding(@NonNull HomeBloodPressureView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives root layout params from parent but leaves it
    // detached, so attaching stays under this method's control. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_home_blood_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBloodPressureBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException carrying the text rootView before the cast.
    // The cast throws ClassCastException if the root is not a HomeBloodPressureView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeBloodPressureBinding((HomeBloodPressureView) rootView);
  }
}
