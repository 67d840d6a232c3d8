/*
 * Binds a layout whose LinearLayout root holds two AppCompatImageViews (iv_left, iv_right) and
 * four ThinTextViews (tv_diastole, tv_pulse, tv_systolic, tv_type). Both inflate overloads end in
 * bind, which finds all six children and passes them to the constructor. Every field of a binding
 * returned by bind is therefore non-null. The fields are final and set once, so each one keeps
 * pointing at the view found during binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutPressureDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final ThinTextView tvDiastole;

  @NonNull
  public final ThinTextView tvPulse;

  @NonNull
  public final ThinTextView tvSystolic;

  @NonNull
  public final ThinTextView tvType;

  /**
   * Takes the views in the same order bind finds them. The constructor does no checks, so direct
   * callers must pass non-null views themselves.
   */
  public LayoutPressureDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull ThinTextView tvDiastole, @NonNull ThinTextView tvPulse,
      @NonNull ThinTextView tvSystolic, @NonNull ThinTextView tvType) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvDiastole = tvDiastole;
    this.tvPulse = tvPulse;
    this.tvSystolic = tvSystolic;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressureDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching is a separate step and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_pressure_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressureDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_left, iv_right, tv_diastole, tv_pulse, tv_systolic, tv_type. If tv_pulse is
    // missing, id is left at R.id.tv_pulse and the two later lookups are skipped.
    missingId: {
      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_diastole;
      ThinTextView tvDiastole = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastole == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      ThinTextView tvPulse = ViewBindings.findChildViewById(rootView, id);
      if (tvPulse == null) {
        break missingId;
      }

      id = R.id.tv_systolic;
      ThinTextView tvSystolic = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolic == null) {
        break missingId;
      }

      id = R.id.tv_type;
      ThinTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, and the cast throws
      // ClassCastException for another type.
      return new LayoutPressureDataBinding((LinearLayout) rootView, ivLeft, ivRight, tvDiastole,
          tvPulse, tvSystolic, tvType);
    }
    // The message carries the package-qualified name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
