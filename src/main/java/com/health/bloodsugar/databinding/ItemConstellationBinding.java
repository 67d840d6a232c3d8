/*
 * Binds the constellation item layout, inflated from R.layout.item_constellation, whose child IDs
 * use camelCase names. bind searches for an image, a LinearLayoutCompat container and two text
 * views in that order. It returns a binding holding only the ConstraintLayout root, or throws on
 * the first child it cannot find. The inflate overloads and direct bind calls share this check.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemConstellationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemConstellationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated unattached so the call returns it and not parent. Attaching is
    // done afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConstellationBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each of the four lookups. If only tvDate is missing, the first three
    // succeed and the message names tvDate.
    missingId: {
      id = R.id.ivConstellation;
      ImageView ivConstellation = ViewBindings.findChildViewById(rootView, id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.id.llyConstellation;
      // The generic result is cast to LinearLayoutCompat on assignment, so a different container
      // type under this ID throws ClassCastException.
      LinearLayoutCompat llyConstellation = ViewBindings.findChildViewById(rootView, id);
      if (llyConstellation == null) {
        break missingId;
      }

      id = R.id.tvConstellationName;
      TextView tvConstellationName = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellationName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ItemConstellationBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
