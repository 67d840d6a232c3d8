/*
 * Binds the dialog_alarm_sound_select layout, exposing a current-value text view and a
 * RecyclerView under a ConstraintLayout root. Both inflate overloads funnel into bind. bind checks
 * tv_current and then view_recycler, and only then casts the root and builds the binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogAlarmSoundSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final RecyclerView viewRecycler;

  public DialogAlarmSoundSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCurrent, @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.tvCurrent = tvCurrent;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmSoundSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmSoundSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false still gives the root correct layout params.
    // Attaching happens afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alarm_sound_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmSoundSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      // tv_current is checked first, so a layout missing both children reports tv_current.
      id = R.id.tv_current;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked until this point. A different root type throws
      // ClassCastException here, after both IDs have passed.
      return new DialogAlarmSoundSelectBinding((ConstraintLayout) rootView, tvCurrent,
          viewRecycler);
    }
    // The id variable still holds the failing lookup's ID, which getResourceName renders as
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
