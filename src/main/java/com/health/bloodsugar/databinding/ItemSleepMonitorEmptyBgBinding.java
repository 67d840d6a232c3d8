/*
 * Inflates or wraps the item_sleep_monitor_empty_bg layout, whose root is a ShimmerFrameLayout,
 * and exposes that root as the binding's only view. Unlike the sibling bindings, bind checks no
 * child IDs.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepMonitorEmptyBgBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemSleepMonitorEmptyBgBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMonitorEmptyBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMonitorEmptyBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sleep_monitor_empty_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMonitorEmptyBgBinding bind(@NonNull View rootView) {
    // A null root throws here with the message "rootView" rather than failing inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a ShimmerFrameLayout throws ClassCastException.
    return new ItemSleepMonitorEmptyBgBinding((ShimmerFrameLayout) rootView);
  }
}
