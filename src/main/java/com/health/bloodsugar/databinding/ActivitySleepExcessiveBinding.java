/*
 * Binds the layout activity_sleep_excessive, which exposes no child views, so the binding only
 * wraps its ConstraintLayout root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivitySleepExcessiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySleepExcessiveBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepExcessiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepExcessiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView; inflating with attachToRoot true would return
    // the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_sleep_excessive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepExcessiveBinding bind(@NonNull View rootView) {
    // With no children to look up, this null test is the only check: a null root throws
    // NullPointerException with the message rootView, and a root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySleepExcessiveBinding((ConstraintLayout) rootView);
  }
}
