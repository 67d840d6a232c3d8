/*
 * Binds the layout_water_add tree, a RelativeLayout root with two AppCompatImageView children.
 * inflate creates the views and passes the root to bind. bind requires iv_water_add and
 * iv_water_finish and throws naming the first one absent. The root is stored twice, as rootView
 * and as ryAdd.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutWaterAddBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivWaterAdd;

  @NonNull
  public final AppCompatImageView ivWaterFinish;

  /**
   * When built by bind, this is the same object as rootView, so changes made through either field
   * affect one view.
   */
  @NonNull
  public final RelativeLayout ryAdd;

  public LayoutWaterAddBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivWaterAdd, @NonNull AppCompatImageView ivWaterFinish,
      @NonNull RelativeLayout ryAdd) {
    this.rootView = rootView;
    this.ivWaterAdd = ivWaterAdd;
    this.ivWaterFinish = ivWaterFinish;
    this.ryAdd = ryAdd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_water_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_water_add;
      AppCompatImageView ivWaterAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterAdd == null) {
        break missingId;
      }

      id = R.id.iv_water_finish;
      AppCompatImageView ivWaterFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterFinish == null) {
        break missingId;
      }

      // ryAdd needs no lookup because it is the root itself, cast. It can never be missing, and id
      // is not updated for it.
      RelativeLayout ryAdd = (RelativeLayout) rootView;

      return new LayoutWaterAddBinding((RelativeLayout) rootView, ivWaterAdd, ivWaterFinish, ryAdd);
    }
    // Only the two image lookups break to here, so the reported name is iv_water_add or
    // iv_water_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
