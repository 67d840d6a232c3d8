/*
 * Gives typed access to the date-range dialog: a CalendarView, previous and next arrows, a date
 * label and two BoldTextViews, tvCancel and tvGet. inflate creates the views from
 * R.layout.dialog_date_range and delegates to bind. bind resolves seven ids in a fixed order and
 * builds the binding only when every one is found; the first missing id is reported in a
 * NullPointerException.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogDateRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final BoldTextView tvGet;

  public DialogDateRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPrevious, @NonNull BoldTextView tvCancel,
      @NonNull AppCompatTextView tvDate, @NonNull BoldTextView tvGet) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a ViewGroup parent only lends its layout params; the manual
    // addView that follows runs only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateRangeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw with id still set to
    // that lookup's id. The search order calendarView, cl_part_1, iv_next, iv_previous, tv_cancel,
    // tv_date, tv_get decides which id is reported when several are absent.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_part_1;
      // cl_part_1 must exist and be a ConstraintLayout, since the generic result is cast on
      // assignment, yet it is not handed to the constructor.
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_get;
      BoldTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new DialogDateRangeBinding((ConstraintLayout) rootView, calendarView, ivNext,
          ivPrevious, tvCancel, tvDate, tvGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
