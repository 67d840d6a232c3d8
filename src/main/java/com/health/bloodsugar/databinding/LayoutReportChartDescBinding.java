/*
 * Binds the chart-legend layout. inflate turns the layout resource into a view tree and passes its
 * root to bind. bind checks that eight child views, four ImageViews and four TextViews, are
 * present and then wraps the root. Only the ConstraintLayout root is kept in the binding; the
 * children are looked up to confirm they exist. A missing id stops binding with a
 * NullPointerException that names that id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutReportChartDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutReportChartDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportChartDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without parent-derived layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportChartDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the returned view is the layout's own root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_report_chart_desc, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportChartDescBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id naming the first
    // view not found. For example, if ivAwake and ivDeep are found but ivLight is absent, id is
    // R.id.ivLight and the exception names it.
    missingId: {
      id = R.id.ivAwake;
      ImageView ivAwake = ViewBindings.findChildViewById(rootView, id);
      if (ivAwake == null) {
        break missingId;
      }

      id = R.id.ivDeep;
      ImageView ivDeep = ViewBindings.findChildViewById(rootView, id);
      if (ivDeep == null) {
        break missingId;
      }

      id = R.id.ivLight;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.ivRem;
      ImageView ivRem = ViewBindings.findChildViewById(rootView, id);
      if (ivRem == null) {
        break missingId;
      }

      id = R.id.tvAwake;
      TextView tvAwake = ViewBindings.findChildViewById(rootView, id);
      if (tvAwake == null) {
        break missingId;
      }

      id = R.id.tvDeep;
      TextView tvDeep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeep == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvRem;
      TextView tvRem = ViewBindings.findChildViewById(rootView, id);
      if (tvRem == null) {
        break missingId;
      }

      // The cast runs only after every check passes, so a root of the wrong type throws
      // ClassCastException here rather than the missing-id error.
      return new LayoutReportChartDescBinding((ConstraintLayout) rootView);
    }
    // getResourceName resolves the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
