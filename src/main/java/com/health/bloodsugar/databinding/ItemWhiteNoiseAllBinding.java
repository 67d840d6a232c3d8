/*
 * Binds the item_white_noise_all layout and exposes its root ConstraintLayout plus the
 * flDownloading frame. bind looks up six children in a fixed order and stops at the first absent
 * one with a NullPointerException naming it. Otherwise it builds the binding from the frame and
 * the cast root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemWhiteNoiseAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Child frame found by bind under R.id.flDownloading; it is the only child view this binding
   * keeps.
   */
  @NonNull
  public final FrameLayout flDownloading;

  /**
   * Takes the frame first and the root second, unlike the field order; bind passes them in that
   * order.
   */
  public ItemWhiteNoiseAllBinding(@NonNull FrameLayout flDownloading,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.flDownloading = flDownloading;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteNoiseAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteNoiseAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_white_noise_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteNoiseAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flDownloading;
      FrameLayout flDownloading = ViewBindings.findChildViewById(rootView, id);
      if (flDownloading == null) {
        break missingId;
      }

      // From here on the lookups only require each view to exist: ivDownloading, ivLock, iv_new,
      // shapeableIcon and tvName are checked but not stored.
      id = R.id.ivDownloading;
      AppCompatImageView ivDownloading = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloading == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_new;
      TextView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      // shapeableIcon must resolve to a CoverShimmerView. findChildViewById returns its result as
      // the requested type, so a view of another class under this id fails with
      // ClassCastException.
      id = R.id.shapeableIcon;
      CoverShimmerView shapeableIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeableIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemWhiteNoiseAllBinding(flDownloading, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
