/*
 * Holds typed references to the root ConstraintLayout of activity_pressure_record and three of its
 * views. inflate creates the tree and hands it to bind, which requires every id to be found and
 * otherwise throws naming the missing one.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityPressureRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  private ActivityPressureRecordBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flyContent, @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    // flyContent comes from the id fly_content.
    this.flyContent = flyContent;
    this.ivBack = ivBack;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so attaching is done by hand below; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_pressure_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureRecordBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the view that was not found, and the message below uses
    // it.
    missingId: {
      id = R.id.fly_content;
      FrameLayout flyContent = ViewBindings.findChildViewById(rootView, id);
      if (flyContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityPressureRecordBinding((ConstraintLayout) rootView, flyContent, ivBack, llTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is an error, never a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
