/*
 * Holds typed references to the views of the layout_pressure_result_top layout so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and passes it to bind. A
 * caller that already has the inflated view can call bind directly. bind checks that every
 * required child id is present, then builds the holder. The holder exposes the ConstraintLayout
 * root, four text views and a LevelView.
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

import com.health.bloodsugar.ui.main.record.widget.LevelView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutPressureResultTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ThinTextView date;

  @NonNull
  public final ThinTextView diastole;

  @NonNull
  public final ThinTextView pulse;

  @NonNull
  public final ThinTextView systolic;

  @NonNull
  public final LevelView viewLevel;

  /**
   * Stores the references as given without checking them. bind is the path that proves each one
   * was found.
   */
  public LayoutPressureResultTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThinTextView date, @NonNull ThinTextView diastole, @NonNull ThinTextView pulse,
      @NonNull ThinTextView systolic, @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.date = date;
    this.diastole = diastole;
    this.pulse = pulse;
    this.systolic = systolic;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressureResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressureResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size layout params for that
    // parent's type while still returning the layout's own root. Attaching is done by hand below,
    // so the value bound is that root and not parent.
    View root = inflater.inflate(R.layout.layout_pressure_result_top, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressureResultTopBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id naming the
    // first view that was not found. For example, if ll_data and tv_date are found but tv_diastole
    // is not, id holds R.id.tv_diastole when the exception below is built, and no later ids are
    // checked.
    missingId: {
      id = R.id.ll_data;
      // ll_data and tv_hint must exist for bind to succeed, even though neither is kept in the
      // holder.
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ThinTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_diastole;
      ThinTextView diastole = ViewBindings.findChildViewById(rootView, id);
      if (diastole == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      ThinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_pulse;
      ThinTextView pulse = ViewBindings.findChildViewById(rootView, id);
      if (pulse == null) {
        break missingId;
      }

      id = R.id.tv_systolic;
      ThinTextView systolic = ViewBindings.findChildViewById(rootView, id);
      if (systolic == null) {
        break missingId;
      }

      id = R.id.view_level;
      LevelView viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed. A root of another type throws
      // ClassCastException here.
      return new LayoutPressureResultTopBinding((ConstraintLayout) rootView, date, diastole, pulse,
          systolic, viewLevel);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
