/*
 * Binds the layout_news_details_image layout, exposing only its ConstraintLayout root and the
 * ShapeableImageView iv_image. bind also requires iv_placeholder and iv_placeholder_bg to exist,
 * but it keeps no reference to them after checking, so callers can reach those two views only
 * through the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutNewsDetailsImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  public LayoutNewsDetailsImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the layout root itself. It is
    // attached afterwards only when asked.
    View root = inflater.inflate(R.layout.layout_news_details_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings here, this one casts the root before any lookup. A root that is
      // not a ConstraintLayout therefore fails with ClassCastException even when ids are also
      // missing.
      ConstraintLayout view = (ConstraintLayout) rootView;
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A presence check only: the found view is discarded, yet a missing placeholder throws just
      // as a missing iv_image does.
      id = R.id.iv_placeholder;
      ShapeableImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_bg;
      ShapeableImageView ivPlaceholderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderBg == null) {
        break missingId;
      }

      return new LayoutNewsDetailsImageBinding(view, ivImage);
    }
    // Names the first id, in the order iv_image, iv_placeholder, iv_placeholder_bg, whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
