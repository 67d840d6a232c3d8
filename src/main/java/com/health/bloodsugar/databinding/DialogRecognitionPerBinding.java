/*
 * Binds the dialog_recognition_per layout to typed references. bind checks six IDs (cl_part_1,
 * iv_close, iv_icon, tv_open, tv_sub_title, tv_title) and keeps iv_close, tv_open, tv_sub_title
 * and the ConstraintLayout root. inflate always routes through bind, so every instance built that
 * way has all six views present. The first absent ID is reported through a NullPointerException.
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

public final class DialogRecognitionPerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvOpen;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Does no checking; bind guarantees that these arguments are present views of the declared
   * types.
   */
  public DialogRecognitionPerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvOpen,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvOpen = tvOpen;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecognitionPerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognitionPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_recognition_per, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognitionPerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_part_1;
      // This lookup runs before the root cast below, so a missing cl_part_1 is reported even if
      // the root is not a ConstraintLayout.
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      // Casting here instead of at the end means a wrong root type throws ClassCastException
      // before the remaining five IDs are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      // Typed as a plain TextView, so any TextView subclass with this ID is accepted.
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six IDs were found. iv_icon and tv_title are required but not
      // stored.
      return new DialogRecognitionPerBinding(rootLayout, ivClose, tvOpen,
          tvSubTitle);
    }
    // Example: if tv_sub_title is missing, id holds R.id.tv_sub_title, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
