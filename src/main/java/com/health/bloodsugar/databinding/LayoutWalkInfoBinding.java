/*
 * Wraps the layout_walk_info tree, rooted at a LinearLayout, in an object holding three
 * ThinTextView children. inflate builds the views from the resource and hands the root to bind.
 * bind looks up six ids in a fixed order and throws on the first one missing. Only the distance,
 * kcal and time views become fields, but the three unit ids must also resolve for bind to succeed.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutWalkInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ThinTextView tvDistance;

  @NonNull
  public final ThinTextView tvKcal;

  @NonNull
  public final ThinTextView tvTime;

  public LayoutWalkInfoBinding(@NonNull LinearLayout rootView, @NonNull ThinTextView tvDistance,
      @NonNull ThinTextView tvKcal, @NonNull ThinTextView tvTime) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvKcal = tvKcal;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the new root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_walk_info, parent, false);
    // When this is true the root is added after inflation, so the caller must supply a non-null
    // parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalkInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_distance;
      ThinTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Each result is checked before the next lookup. If tv_distance is present but
      // tv_distance_unit is absent, id is left at tv_distance_unit and that name appears in the
      // exception.
      id = R.id.tv_distance_unit;
      ThinTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      ThinTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      ThinTextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      ThinTextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other type fails
      // here with a ClassCastException.
      return new LayoutWalkInfoBinding((LinearLayout) rootView, tvDistance, tvKcal, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
