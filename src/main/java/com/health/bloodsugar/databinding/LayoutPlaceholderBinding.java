/*
 * Binds a layout whose root is a lone AppCompatImageView with no children to look up. inflate and
 * bind both return a binding around that view.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  public LayoutPlaceholderBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    // With no children to check, an explicit null test takes the place of the missing-ID path and
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new LayoutPlaceholderBinding((AppCompatImageView) rootView);
  }
}
