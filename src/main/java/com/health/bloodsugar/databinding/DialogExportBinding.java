/*
 * Binds the export dialog, a ConstraintLayout with cancel, glucose, pressure and rate TextViews.
 * inflate creates R.layout.dialog_export and hands it to bind, which checks cl_part_1 and then
 * casts the root before looking up the four TextViews. It returns the binding only when all are
 * found and otherwise throws a NullPointerException with the missing id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogExportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGlucose;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvRate;

  public DialogExportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvGlucose, @NonNull TextView tvPressure, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGlucose = tvGlucose;
    this.tvPressure = tvPressure;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_part_1;
      // In this layout cl_part_1 must be a LinearLayout; the generic lookup casts on assignment,
      // so a differently typed view throws ClassCastException.
      LinearLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      // The cast comes after the first check, so a missing cl_part_1 is reported before a wrong
      // root type is.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The id is spelled tv_cancle in the layout while the field is tvCancel, so a message for it
      // names id/tv_cancle.
      id = R.id.tv_cancle;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_glucose;
      TextView tvGlucose = ViewBindings.findChildViewById(rootView, id);
      if (tvGlucose == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new DialogExportBinding(root, tvCancel, tvGlucose, tvPressure,
          tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
