/*
 * Binds the breathing-type selection item layout (R.layout.item_breathe_type_select), whose root
 * is a RelativeLayout. bind checks for a background image, a selection ImageView and a
 * BoldTextView name in that order. It returns a binding holding only the root, or throws on the
 * first child not found. Both inflate overloads pass through bind, so their results are checked
 * the same way as direct bind calls.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemBreatheTypeSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemBreatheTypeSelectBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the inflater returns the item view, not parent.
    // When attaching is requested, addView does it and parent must be non-null.
    View root = inflater.inflate(R.layout.item_breathe_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreatheTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    // If iv_select is missing, iv_breathe_bg has already passed, tv_breathe_name is not searched,
    // and the message names iv_select.
    missingId: {
      id = R.id.iv_breathe_bg;
      ShapeableImageView ivBreatheBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBreatheBg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_breathe_name;
      BoldTextView tvBreatheName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. The other bindings here use
      // ConstraintLayout or FrameLayout roots.
      return new ItemBreatheTypeSelectBinding((RelativeLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
