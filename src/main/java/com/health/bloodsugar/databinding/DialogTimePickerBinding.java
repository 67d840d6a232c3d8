/*
 * Binds a picker dialog layout shaped like the text picker binding plus a tv_del view: bind
 * requires five ids beneath the root and exposes four of those views, with the root, through
 * public final fields. The inflate overloads inflate the layout resource and delegate to bind. The
 * first id not found makes bind throw NullPointerException with that resource's name instead of
 * returning.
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

import com.health.bloodsugar.ui.widget.CustomWheelView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * tvDel and tvOk are both BoldTextView, so the layout must declare that class at tv_del and
   * tv_ok or bind fails with ClassCastException on assignment.
   */
  @NonNull
  public final BoldTextView tvDel;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final CustomWheelView wheelView;

  public DialogTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull BoldTextView tvDel, @NonNull BoldTextView tvOk,
      @NonNull CustomWheelView wheelView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDel = tvDel;
    this.tvOk = tvOk;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to be resolved against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    // The inflater never attaches the view itself; this addView does, and it throws
    // NullPointerException if attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // cl_part_1 is required but not kept; if it is missing, bind fails before any other lookup
      // runs.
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

      id = R.id.wheel_view;
      CustomWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      return new DialogTimePickerBinding((ConstraintLayout) rootView, ivClose, tvDel, tvOk,
          wheelView);
    }
    // Only reachable by a break, with id naming the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
