/*
 * Gives typed access to the dialog_ai_doctor_evaluate layout: an edit text, an inner
 * LinearLayoutCompat, a spacer view, and cancel and OK text views under a LinearLayoutCompat root.
 * inflate creates the tree, attaches it to parent only when asked, and hands it to bind. bind
 * checks six IDs in a fixed order before building the binding. One of those IDs, tvTitle, is
 * checked but not passed to the constructor.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogAiDoctorEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final LinearLayoutCompat llyDialog;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Stores the views as given. bind is the path that checks each one is non-null before it reaches
   * this constructor.
   */
  public DialogAiDoctorEvaluateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etInput, @NonNull LinearLayoutCompat llyDialog,
      @NonNull View space, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.llyDialog = llyDialog;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiDoctorEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiDoctorEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_doctor_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiDoctorEvaluateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.llyDialog;
      LinearLayoutCompat llyDialog = ViewBindings.findChildViewById(rootView, id);
      if (llyDialog == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // A missing tvTitle fails the bind the same way as the stored views. A layout without it
      // throws even when the other five are found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException only once all six IDs have been found.
      return new DialogAiDoctorEvaluateBinding((LinearLayoutCompat) rootView, etInput, llyDialog,
          space, tvCancel, tvOk);
    }
    // Example: if tvOk is absent, id still holds R.id.tvOk and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
