/*
 * Holds the root of item_home_heart_rate as a HomeHeartRateView for callers that inflate or bind
 * that layout. Both inflate overloads finish in bind, the single place the root is checked and
 * cast.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.home.view.HomeHeartRateView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeHeartRateBinding implements ViewBinding {
  @NonNull
  public final HomeHeartRateView rootView;

  public ItemHomeHeartRateBinding(@NonNull HomeHeartRateView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still lets parent set the root's layout params. Attachment is left to
    // the addView below, which runs only when attachToParent is true and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_home_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeartRateBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView. Any root other than a
    // HomeHeartRateView makes the cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeHeartRateBinding((HomeHeartRateView) rootView);
  }
}
