/*
 * Binds a top-bar layout rooted in a LinearLayoutCompat that holds three selector texts. inflate
 * builds the view tree and hands the root to bind. bind requires tvDaySelect, tvMonthSelect and
 * tvWeekSelect in that order and wraps only the root. If one is missing, it throws a
 * NullPointerException naming the first id that was not found.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutReportTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LayoutReportTopBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the returned view is the layout's root.
    View root = inflater.inflate(R.layout.layout_report_top, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks sets which id is reported. For example, with tvDaySelect present and
      // both tvMonthSelect and tvWeekSelect missing, the message names tvMonthSelect.
      id = R.id.tvDaySelect;
      AppCompatTextView tvDaySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySelect == null) {
        break missingId;
      }

      id = R.id.tvMonthSelect;
      AppCompatTextView tvMonthSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSelect == null) {
        break missingId;
      }

      id = R.id.tvWeekSelect;
      AppCompatTextView tvWeekSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekSelect == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed.
      return new LayoutReportTopBinding((LinearLayoutCompat) rootView);
    }
    // id still names the lookup that failed, since it was assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
