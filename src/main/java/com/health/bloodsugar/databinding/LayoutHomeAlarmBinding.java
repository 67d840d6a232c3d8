/*
 * Wraps layout_home_alarm, whose root must be a LinearLayout. No child views are looked up, so
 * bind succeeds for any LinearLayout root and only exposes that root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutHomeAlarmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutHomeAlarmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. The view is added below on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAlarmBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView, and casting null succeeds in Java, so this check is
    // what makes a null argument fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHomeAlarmBinding((LinearLayout) rootView);
  }
}
