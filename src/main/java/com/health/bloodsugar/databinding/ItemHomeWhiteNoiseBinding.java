/*
 * Binds the item_home_white_noise layout, whose root must be a HomeWhiteNoiseView; the binding
 * holds only that root and returns it from getRoot.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.home.view.HomeWhiteNoiseView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeWhiteNoiseBinding implements ViewBinding {
  @NonNull
  public final HomeWhiteNoiseView rootView;

  public ItemHomeWhiteNoiseBinding(@NonNull HomeWhiteNoiseView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no parent-derived layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWhiteNoiseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException, not the
    // NullPointerException used for a null root.
    return new ItemHomeWhiteNoiseBinding((HomeWhiteNoiseView) rootView);
  }
}
