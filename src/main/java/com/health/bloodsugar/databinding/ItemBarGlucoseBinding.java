/*
 * Binds the glucose bar item layout, which is inflated from R.layout.item_bar_glucose. bind first
 * requires a tv_date child, then returns view_line and view_line_bottom as fields next to the
 * ConstraintLayout root. Every path out of bind either builds a complete binding or throws
 * NullPointerException naming the child that was not found.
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

public final class ItemBarGlucoseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set only from the view_line lookup in bind, or from a caller using the public constructor
   * directly.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  public ItemBarGlucoseBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLine,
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
  public static ItemBarGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the returned view as the item root, so bind receives the layout
    // root rather than parent. Attaching afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_bar_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarGlucoseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block works as an early exit. Each null result jumps past the return to the
    // throw, and id still names the failed lookup, for example view_line_bottom when only that
    // child is missing.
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

      // ClassCastException results here if the layout root is not a ConstraintLayout.
      return new ItemBarGlucoseBinding((ConstraintLayout) rootView, viewLine, viewLineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
