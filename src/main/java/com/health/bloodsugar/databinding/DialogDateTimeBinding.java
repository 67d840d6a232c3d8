/*
 * Binds the date-time dialog layout to typed fields: a close icon, a DateTimePicker and two
 * BoldTextViews, tvDel and tvOk. inflate builds the views from R.layout.dialog_date_time and
 * passes the root to bind. bind requires five ids in order and constructs the binding only after
 * all of them resolve; otherwise it throws a NullPointerException that names the first missing
 * one.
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

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogDateTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final DateTimePicker pickTime;

  @NonNull
  public final BoldTextView tvDel;

  @NonNull
  public final BoldTextView tvOk;

  public DialogDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull DateTimePicker pickTime,
      @NonNull BoldTextView tvDel, @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.pickTime = pickTime;
    this.tvDel = tvDel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params while attachToRoot stays false; attaching, if
    // asked, happens next with addView, which requires that parent.
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves the failing id for the message. If only
    // pick_time is absent, cl_part_1 and iv_close pass, the third check breaks, and the text ends
    // in id/pick_time.
    missingId: {
      id = R.id.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pick_time;
      // The assignment casts the found view to DateTimePicker, so a view of another class under
      // pick_time throws ClassCastException rather than reaching the null check.
      DateTimePicker pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.tv_del;
      BoldTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogDateTimeBinding((ConstraintLayout) rootView, ivClose, pickTime, tvDel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
