/*
 * Binds a layout whose root is a CalendarLayout holding a CalendarView. inflate creates the view
 * tree, and bind casts the root and requires the calendarView child. If that child cannot be
 * found, bind throws a NullPointerException naming its id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutReportWeekBinding implements ViewBinding {
  @NonNull
  public final CalendarLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  public LayoutReportWeekBinding(@NonNull CalendarLayout rootView,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so root is the CalendarLayout
    // itself.
    View root = inflater.inflate(R.layout.layout_report_week, parent, false);
    // A non-null parent is required when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of another type throws ClassCastException
      // before the id check.
      CalendarLayout view = (CalendarLayout) rootView;

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new LayoutReportWeekBinding(view, calendarView);
    }
    // Reached only through the break, when id is R.id.calendarView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
