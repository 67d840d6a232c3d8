/*
 * Binds the record-list layout. It inflates the layout resource, finds a recycler view and several
 * text views by id, and packs them into one immutable holder whose getRoot returns the top
 * ConstraintLayout. Both inflate overloads lead into bind, so every way of creating the holder
 * runs the same id checks. A missing view stops bind with an exception instead of producing a
 * partly filled holder.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutDataRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final ThinTextView historyText;

  @NonNull
  public final BoldTextView moreText;

  @NonNull
  public final ConstraintLayout container;

  public LayoutDataRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recordList, @NonNull ThinTextView historyText,
      @NonNull BoldTextView moreText, @NonNull ConstraintLayout container) {
    this.root = rootView;
    this.recordList = recordList;
    this.historyText = historyText;
    this.moreText = moreText;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDataRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent fixed at false still lets the parent supply layout parameters
    // for the root, and attaching happens on the next line when asked for, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_data_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each lookup leave early, and id always holds the last id tried, so
    // the message below names the first view that was not found; for example, if the list exists
    // but tv_pressure_history does not, the message names tv_pressure_history.
    missingId: {
      id = R.id.rv_pressure_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_pressure_history;
      ThinTextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.tv_pressure_more;
      BoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The title must exist for bind to succeed, even though no field keeps it.
      id = R.id.tv_pressure_title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // container is the root view under a second name, so root and container refer to the same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LayoutDataRecordBinding((ConstraintLayout) rootView, recordList, historyText,
          moreText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
