/*
 * Binds the dialog_permission_fullscreen layout. bind requires the same five IDs, in the same
 * order, as the alarm permission binding above, but keeps only ivClose, tvOpen and the
 * ConstraintLayout root. inflate builds the tree, optionally attaches it, and always finishes
 * through bind. A missing ID raises a NullPointerException naming it, and a root of the wrong type
 * raises ClassCastException.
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

public final class DialogPermissionFullscreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvOpen;

  /**
   * bind is the only caller shown. Passing references directly bypasses its presence checks.
   */
  public DialogPermissionFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root joins parent through addView below, and only if
    // requested.
    View root = inflater.inflate(R.layout.dialog_permission_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionFullscreenBinding bind(@NonNull View rootView) {
    // Keeps the most recent lookup ID so the failure path can report it.
    int id;
    missingId: {
      id = R.id.ivAlarm;
      // The lookup searches the root's descendants, not the root itself.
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
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Three of the five views found above are discarded here, but the layout must still contain
      // them.
      return new DialogPermissionFullscreenBinding((ConstraintLayout) rootView, ivClose, tvOpen);
    }
    // getResourceName turns the absent ID into its package:id/name form. If the ID is missing from
    // the resources entirely, this call itself throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
