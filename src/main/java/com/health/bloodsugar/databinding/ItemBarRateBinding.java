/*
 * Binds the rate bar item layout (R.layout.item_bar_rate). The inflate methods inflate it without
 * attaching, optionally add it to parent, and pass the root to bind. bind checks tv_date,
 * view_line and view_line_bottom in order and keeps the two line views plus the ConstraintLayout
 * root. A missing child stops the checks and produces an exception naming that child.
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

public final class ItemBarRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewLine;

  /**
   * Holds the view_line_bottom child. bind passes it to the constructor only after confirming it
   * is non-null.
   */
  @NonNull
  public final View viewLineBottom;

  public ItemBarRateBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLine,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root proper layout parameters while the call
    // still returns the item view itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_bar_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarRateBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, the exception reports exactly the first absent
    // ID. If tv_date is missing, view_line is never searched.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      return new ItemBarRateBinding((ConstraintLayout) rootView, viewLine, viewLineBottom);
    }
    // getResourceName gives the full package:id/entry form of the missing ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
