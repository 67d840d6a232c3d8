/*
 * Wraps an inflated dialog_sleep_continue layout and exposes five of its child views, plus the
 * ConstraintLayout root, as final fields. Callers either go through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view to bind directly. bind looks
 * up nine ids in a fixed order and builds the object only when every one is present, so a
 * constructed instance never holds a null view.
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

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepContinueBinding implements ViewBinding {
  /**
   * Root of the layout and the same object getRoot returns; bind fills it by casting the view it
   * was given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BoldTextView tvAlarm;

  @NonNull
  public final BoldTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Stores the views as given without checks; calling bind is the path that verifies each one
   * exists first.
   */
  public DialogSleepContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlarm, @NonNull AppCompatImageView ivClose,
      @NonNull BoldTextView tvAlarm, @NonNull BoldTextView tvContinue,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.clAlarm = clAlarm;
    this.ivClose = ivClose;
    this.tvAlarm = tvAlarm;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepContinueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root's layout params from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand below, while the parent still
    // supplies layout params. When attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_sleep_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepContinueBinding bind(@NonNull View rootView) {
    // Every listed view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the view
    // that failed. For example, if clAlarm is found but clPart is not, id is R.id.clPart and the
    // message ends with clPart's resource name.
    missingId: {
      id = R.id.clAlarm;
      ConstraintLayout clAlarm = ViewBindings.findChildViewById(rootView, id);
      if (clAlarm == null) {
        break missingId;
      }

      // clPart, ivAlarm, ivWrite and tvTitle must all exist for bind to succeed, but the binding
      // keeps no field for them.
      id = R.id.clPart;
      ConstraintLayout clPart = ViewBindings.findChildViewById(rootView, id);
      if (clPart == null) {
        break missingId;
      }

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

      id = R.id.ivWrite;
      AppCompatImageView ivWrite = ViewBindings.findChildViewById(rootView, id);
      if (ivWrite == null) {
        break missingId;
      }

      id = R.id.tvAlarm;
      BoldTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      BoldTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogSleepContinueBinding((ConstraintLayout) rootView, clAlarm, ivClose, tvAlarm,
          tvContinue, tvDesc);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
