/*
 * Wraps the LinearLayout inflated from R.layout.notify_water_small and returns it through getRoot.
 * inflate passes the new tree to bind, which requires tv_title under the root and otherwise throws
 * a NullPointerException that names the missing ID.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyWaterSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWaterSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWaterSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWaterSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false: parent only lends layout params for the root, and attaching waits for
    // the flag below.
    View root = inflater.inflate(R.layout.notify_water_small, parent, false);
    // When this flag is true, parent must not be null, or addView throws a NullPointerException;
    // the one-argument overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWaterSmallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout; reached only when
      // tv_title exists.
      return new NotifyWaterSmallBinding((LinearLayout) rootView);
    }
    // Only tv_title is checked, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
