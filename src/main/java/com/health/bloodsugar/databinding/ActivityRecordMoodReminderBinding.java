/*
 * Binds the mood-reminder layout to typed view references so callers can reach its views without
 * repeated lookups. A caller either inflates the layout, which then runs bind on the new root, or
 * calls bind on a root it already has. bind looks up each required child in a fixed order, keeps
 * some of them as fields and passes those to the constructor. The first child that is missing
 * stops the lookup and raises an exception naming its id. The result holds only final references
 * into one view tree and has no other state.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;

/**
 * All fields point into the single tree given to bind, so each new inflation of the layout needs
 * its own binding.
 */
public final class ActivityRecordMoodReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final NumberPicker picker1;

  @NonNull
  public final NumberPicker picker2;

  @NonNull
  public final NumberPicker picker3;

  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  @NonNull
  public final SwitchCompat switchClose;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final RecyclerView weekView;

  /**
   * Stores the references as given; bind is the path that has already checked that none of them is
   * null.
   */
  public ActivityRecordMoodReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView toolbarBack, @NonNull NumberPicker picker1,
      @NonNull NumberPicker picker2, @NonNull NumberPicker picker3,
      @NonNull ShimmerFrameLayout shimmerOpen, @NonNull SwitchCompat switchClose,
      @NonNull ConstraintLayout toolbar, @NonNull RecyclerView weekView) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.picker1 = picker1;
    this.picker2 = picker2;
    this.picker3 = picker3;
    this.shimmerOpen = shimmerOpen;
    this.switchClose = switchClose;
    this.toolbar = toolbar;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The same object bind cast to ConstraintLayout, so it is the root of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityRecordMoodReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordMoodReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the inflater returns the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params. The root is then
    // added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_mood_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordMoodReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if np_1 and np_3 are both absent the exception names np_1.
      id = R.id.cl_np3;
      // cl_np3 must exist even though the binding keeps no reference to it; llClose, ll_time,
      // tv_dot and tv_open are required in the same way.
      ConstraintLayout clNp3 = ViewBindings.findChildViewById(rootView, id);
      if (clNp3 == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.np_1;
      NumberPicker picker1 = ViewBindings.findChildViewById(rootView, id);
      if (picker1 == null) {
        break missingId;
      }

      id = R.id.np_2;
      NumberPicker picker2 = ViewBindings.findChildViewById(rootView, id);
      if (picker2 == null) {
        break missingId;
      }

      id = R.id.np_3;
      NumberPicker picker3 = ViewBindings.findChildViewById(rootView, id);
      if (picker3 == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      id = R.id.switchClose;
      SwitchCompat switchClose = ViewBindings.findChildViewById(rootView, id);
      if (switchClose == null) {
        break missingId;
      }

      // This id constant is read from the media3 cast R class rather than the app's own R, and the
      // view found under it must be a ConstraintLayout.
      id = androidx.media3.cast.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      BoldTextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.viewWeek;
      // The view with id viewWeek becomes the weekView field.
      RecyclerView viewWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewWeek == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type passes all
      // checks and then fails with ClassCastException.
      return new ActivityRecordMoodReminderBinding((ConstraintLayout) rootView, toolbarBack, picker1,
          picker2, picker3, shimmerOpen, switchClose, toolbar, viewWeek);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
