/*
 * Wraps the dialog_age_select layout so a dialog can reach its date-time picker and its two bold
 * text buttons as typed fields. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by ID, casts the root to ConstraintLayout and returns the binding. bind
 * can also be called on a view that was inflated elsewhere.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogAgeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DateTimePicker pickTime;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvSure;

  public DialogAgeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTimePicker pickTime, @NonNull BoldTextView tvCancel,
      @NonNull BoldTextView tvSure) {
    this.rootView = rootView;
    this.pickTime = pickTime;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so the view is added below at most once. parent must be non-null
    // whenever attachToParent is true, because it is dereferenced.
    View root = inflater.inflate(R.layout.dialog_age_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several are absent: with both
      // pick_time and tv_sure missing, the message names pick_time.
      id = R.id.pick_time;
      DateTimePicker pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      BoldTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogAgeSelectBinding((ConstraintLayout) rootView, pickTime, tvCancel, tvSure);
    }
    // This line is reached only through a break, because the block ends in a return.
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
