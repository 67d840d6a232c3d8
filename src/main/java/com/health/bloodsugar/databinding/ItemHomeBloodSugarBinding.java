/*
 * Holds the root of the item_home_blood_sugar layout as a HomeBloodSugarView, so callers reach the
 * custom view without a lookup. Inflation and binding share one path through bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.home.view.HomeBloodSugarView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeBloodSugarBinding implements ViewBinding {
  @NonNull
  public final HomeBloodSugarView rootView;

  public ItemHomeBloodSugarBinding(@NonNull HomeBloodSugarView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout params here. The root is added to it only when
    // attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBloodSugarBinding bind(@NonNull View rootView) {
    // A null root fails fast with a NullPointerException whose message is rootView. A root of
    // another class fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeBloodSugarBinding((HomeBloodSugarView) rootView);
  }
}
