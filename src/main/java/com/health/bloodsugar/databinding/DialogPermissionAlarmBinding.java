/*
 * Binds the dialog_permission_alarm layout to typed references. The inflate overloads create the
 * tree, and bind checks five IDs in order: ivAlarm, ivClose, tvAlarm, tvAlarmTip, then tvOpen. It
 * keeps ivClose, tvAlarm and tvOpen along with the ConstraintLayout root. The first absent ID ends
 * the lookup and is reported by resource name in a NullPointerException.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogPermissionAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvAlarm;

  @NonNull
  public final TextView tvOpen;

  /**
   * Assigns the given references without checking them; bind is where their presence is verified.
   */
  public DialogPermissionAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvAlarm,
      @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAlarm = tvAlarm;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded. The inflater only uses parent for layout
    // params, and attachment happens through the addView below.
    View root = inflater.inflate(R.layout.dialog_permission_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionAlarmBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that the code after the labeled block can name
    // whichever one was missing.
    int id;
    missingId: {
      id = R.id.ivAlarm;
      AppCompatImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAlarm;
      AppCompatTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvAlarmTip;
      AppCompatTextView tvAlarmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTip == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      // tvOpen is declared as a plain TextView, so any TextView subclass with this ID passes. A
      // non-TextView view throws ClassCastException.
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed. A wrong root type therefore
      // surfaces only when every ID is present.
      return new DialogPermissionAlarmBinding((ConstraintLayout) rootView, ivClose, tvAlarm,
          tvOpen);
    }
    // Example: if tvAlarmTip is absent, the checks for ivAlarm, ivClose and tvAlarm pass, id
    // equals R.id.tvAlarmTip, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
