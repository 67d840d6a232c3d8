/*
 * Inflates or wraps the notify_resident_head layout, whose root must be a LinearLayout. Both
 * inflate overloads hand the new view to bind. bind requires three icons, three rows (heart rate,
 * pressure and sugar) and three count texts, checked in that order. On the first ID it cannot
 * find, it throws a NullPointerException naming it. If all nine are present, it returns a binding
 * that holds only the root. Callers must therefore locate the icons and counts themselves through
 * getRoot().
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyResidentHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyResidentHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyResidentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyResidentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params on the
    // root. The explicit addView below attaches it only when requested, which needs a parent to be
    // supplied.
    View root = inflater.inflate(R.layout.notify_resident_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyResidentHeadBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so on a break id names the missing view. For example, a
    // layout lacking tv_count2 breaks here after the first seven checks pass, and the error names
    // tv_count2.
    missingId: {
      id = R.id.iv_icon_1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      // The three rows are checked as LinearLayouts. A view with one of these IDs must have that
      // type for the generic lookup to assign it.
      id = R.id.ll_heart_rate;
      LinearLayout llHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRate == null) {
        break missingId;
      }

      id = R.id.ll_pressure;
      LinearLayout llPressure = ViewBindings.findChildViewById(rootView, id);
      if (llPressure == null) {
        break missingId;
      }

      id = R.id.ll_sugar;
      LinearLayout llSugar = ViewBindings.findChildViewById(rootView, id);
      if (llSugar == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type is reported only after all
      // nine children are found.
      return new NotifyResidentHeadBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only by breaking out of the block above, never by falling through, because
    // the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
