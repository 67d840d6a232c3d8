/*
 * Binds the layout_animal_char_empty view tree. Either inflate overload creates it and hands it to
 * bind, which requires both the lock image and the ivVipBg image, then keeps the root and that
 * image. The lock image is checked but has no field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutAnimalCharEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.ivVipBg, so the field name differs from the ID.
   */
  @NonNull
  public final ShapeableImageView vipBackground;

  public LayoutAnimalCharEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vipBackground) {
    this.rootView = rootView;
    this.vipBackground = vipBackground;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalCharEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimalCharEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is manual below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.layout_animal_char_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimalCharEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by ID.
    int id;
    missingId: {
      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ShapeableImageView vipBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipBackground == null) {
        break missingId;
      }

      // ivLock must exist for bind to succeed, though only vipBackground is passed on. The root
      // must be a ConstraintLayout or the cast throws.
      return new LayoutAnimalCharEmptyBinding((ConstraintLayout) rootView, vipBackground);
    }
    // If ivLock is present but ivVipBg is not, id is R.id.ivVipBg and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
