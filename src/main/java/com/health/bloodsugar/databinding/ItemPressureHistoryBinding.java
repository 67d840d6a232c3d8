/*
 * Inflates or wraps a blood-pressure history row. bind checks ten children, the same set as the
 * record row minus the bottom divider, and keeps only the ConstraintLayout root and the left
 * divider. Both inflate overloads route through bind. A missing child ends in a
 * NullPointerException that names it, and a root of the wrong type ends in a ClassCastException.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemPressureHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The left divider view found by the final lookup in bind.
   */
  @NonNull
  public final View viewLeftLine;

  /**
   * Takes the root and the divider unchecked; only bind ties the divider to a child of the root.
   */
  public ItemPressureHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation, and the explicit addView below does the
    // attaching; it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pressure_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressureHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The lookups run from ll_diastole to view_left_line; the first absent one breaks out with id
    // still set to it, e.g. R.id.tv_pulse if the six before it were found.
    missingId: {
      id = R.id.ll_diastole;
      LinearLayout llDiastole = ViewBindings.findChildViewById(rootView, id);
      if (llDiastole == null) {
        break missingId;
      }

      id = R.id.ll_systolic;
      LinearLayout llSystolic = ViewBindings.findChildViewById(rootView, id);
      if (llSystolic == null) {
        break missingId;
      }

      // The cast happens after the two container checks but before the rest, so a root that is not
      // a ConstraintLayout throws ClassCastException here, even if a later child such as tv_date
      // is also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      ThinTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_diastole;
      ThinTextView tvDiastole = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastole == null) {
        break missingId;
      }

      id = R.id.tv_diastole_title;
      ThinTextView tvDiastoleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiastoleTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      // The level text is looked up as a BoldTextView; the other text children here are
      // ThinTextView.
      BoldTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tv_systolic_title;
      ThinTextView tvSystolicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSystolicTitle == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      // Reuses the root already cast above rather than casting again.
      return new ItemPressureHistoryBinding(root, viewLeftLine);
    }
    // Resolves the id captured at the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
