/*
 * Binds the item_white_noise_volume layout, whose ConstraintLayout root must contain ivClose,
 * sbVolume and tvNoiseName. bind checks them in that order and keeps only the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemWhiteNoiseVolumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemWhiteNoiseVolumeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteNoiseVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteNoiseVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // that root is what bind needs to search.
    View root = inflater.inflate(R.layout.item_white_noise_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteNoiseVolumeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      // sbVolume must be an AppCompatSeekBar. The generic lookup is cast to the variable's type,
      // so a view of any other class under this id fails with ClassCastException.
      AppCompatSeekBar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvNoiseName;
      TextView tvNoiseName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoiseName == null) {
        break missingId;
      }

      return new ItemWhiteNoiseVolumeBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, with id naming the absent view. For example, a missing ivClose
    // stops the method before sbVolume is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
