/*
 * Binds layout_weight_last_record, a ConstraintLayout root holding six TextView ids, of which the
 * three value views become fields. inflate creates the tree and calls bind. bind walks the ids in
 * a fixed order, stops at the first absent one and throws a NullPointerException with its resource
 * name. A successful bind therefore means all six ids were found, including tv_bmi, tv_last and
 * tv_weight_title.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutWeightLastRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvLastValue;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Nothing here checks the arguments; bind is where their presence is ensured.
   */
  public LayoutWeightLastRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBmiValue, @NonNull TextView tvLastValue, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.tvBmiValue = tvBmiValue;
    this.tvLastValue = tvLastValue;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightLastRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightLastRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it. With attachToParent true the
    // root is then added once, so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_weight_last_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightLastRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups alternate between each value and its neighbour. If tv_bmi is present but
      // tv_bmi_value is missing, id stops at tv_bmi_value and the message names it.
      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }

      id = R.id.tv_bmi_value;
      TextView tvBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiValue == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_last_value;
      TextView tvLastValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLastValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new LayoutWeightLastRecordBinding((ConstraintLayout) rootView, tvBmiValue, tvLastValue,
          tvWeightValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
