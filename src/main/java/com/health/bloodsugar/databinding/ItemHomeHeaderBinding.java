/*
 * Gives typed access to the HomeHeaderView at the root of item_home_header. Inflation, with or
 * without a parent, and direct binding all go through bind, which checks the root for null and
 * casts it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.home.view.HomeHeaderView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final HomeHeaderView rootView;

  public ItemHomeHeaderBinding(@NonNull HomeHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs the root's layout params. The separate addView
    // attaches it on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeaderBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with message rootView on a null root. A root that is not a
    // HomeHeaderView fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeHeaderBinding((HomeHeaderView) rootView);
  }
}
