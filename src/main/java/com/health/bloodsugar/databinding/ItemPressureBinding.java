/*
 * Inflates or wraps a blood-pressure record row. Before building the binding, bind confirms that
 * eleven children are present: the diastolic and systolic containers, the date, value, title,
 * level and pulse texts, and two divider lines. The binding keeps the ConstraintLayout root and
 * the bottom and left divider views as fields, so callers can change the dividers directly. Both
 * inflate overloads end in bind, which throws a NullPointerException naming the first child it
 * cannot find.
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

public final class ItemPressureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The bottom divider, taken from the next-to-last lookup in bind; it is a plain View.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * The left divider, taken from the last lookup in bind.
   */
  @NonNull
  public final View viewLeftLine;

  /**
   * Stores the three views without checks; bind is the path that ensures both dividers were found
   * under the root.
   */
  public ItemPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewBottomLine, @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.viewBottomLine = viewBottomLine;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent so it gets matching layout params, then attached
    // manually below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The eleven lookups run from ll_diastole to view_left_line. With only tv_level missing, the
    // first five succeed and the break leaves id as R.id.tv_level, so the message ends in
    // id/tv_level.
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
      // The level text is expected as a BoldTextView, unlike the other texts in this row, which
      // are ThinTextView.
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

      id = R.id.view_bottom_line;
      // The dividers are looked up as plain View, so any view type with these ids passes the
      // check.
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another type throws
      // ClassCastException after all eleven checks succeed.
      return new ItemPressureBinding((ConstraintLayout) rootView, viewBottomLine, viewLeftLine);
    }
    // The message uses the "package:id/name" form of the id captured at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
