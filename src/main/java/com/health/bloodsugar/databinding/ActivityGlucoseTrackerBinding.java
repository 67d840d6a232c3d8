/*
 * Holds typed references to the views of the activity_glucose_tracker layout: a back button, a top
 * bar and a FrameLayout used as a content container. The inflate overloads inflate the layout and
 * pass the root to bind. bind then finds the views by id in order and throws with the resource
 * name of the first one it cannot find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityGlucoseTrackerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container inside the layout that is reached through this field, so other views can be placed
   * into it at run time.
   */
  @NonNull
  public final FrameLayout flyContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTop;

  public ActivityGlucoseTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flyContent, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.flyContent = flyContent;
    this.ivBack = ivBack;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlucoseTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlucoseTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens explicitly in the next step,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_glucose_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlucoseTrackerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result from any lookup jumps out of this block to the exception below, with id
    // holding the id that was not found.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another type throws
      // ClassCastException here.
      return new ActivityGlucoseTrackerBinding((LinearLayout) rootView, flyContent, ivBack, llTop);
    }
    // For example, a layout without fly_content makes the message end in id/fly_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
