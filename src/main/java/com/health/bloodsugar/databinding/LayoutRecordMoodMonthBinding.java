/*
 * Binds the layout_record_mood_month layout, exposing a ConstraintLayout root, a calendar
 * library's CalendarView, two image views and a date text view. inflate builds the tree and hands
 * it to bind. bind looks up four child ids in order and stops at the first absent one. It reports
 * that id by resource name, or otherwise builds the holder.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutRecordMoodMonthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final BoldTextView tvDate;

  /**
   * Stores the references as given. bind is what proves each was found.
   */
  public LayoutRecordMoodMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatImageView ivLeft,
      @NonNull AppCompatImageView ivRight, @NonNull BoldTextView tvDate) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordMoodMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordMoodMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attachment follows below when requested, and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_record_mood_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordMoodMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If calendarView is absent, id is R.id.calendarView at the break, and iv_left, iv_right and
      // tv_date are never looked up.
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // This root cast sits between lookups. A root of the wrong type throws ClassCastException
      // only after calendarView, iv_left and iv_right are found, and before tv_date is checked.
      ConstraintLayout clLine = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      BoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all four children exist and the root cast has passed.
      return new LayoutRecordMoodMonthBinding(clLine, calendarView, ivLeft, ivRight, tvDate);
    }
    // id holds the first id that was not found, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
