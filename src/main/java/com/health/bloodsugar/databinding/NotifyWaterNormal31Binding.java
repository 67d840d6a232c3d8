/*
 * Wraps the LinearLayout inflated from R.layout.notify_water_normal_31 and returns it through
 * getRoot. Each inflate call ends in bind, which confirms that a tv_title child exists under the
 * root and throws a NullPointerException with that ID's name when it does not.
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

public final class NotifyWaterNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWaterNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWaterNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWaterNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the new root's layout params here; attachToRoot stays false
    // so that attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.notify_water_normal_31, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView; the one-argument
    // inflate never does this because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWaterNormal31Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new NotifyWaterNormal31Binding((LinearLayout) rootView);
    }
    // With a single required child, id here is always R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
