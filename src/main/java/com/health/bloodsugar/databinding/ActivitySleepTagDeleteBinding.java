/*
 * Binds the activity_sleep_tag_delete layout, keeping its ConstraintLayout root, the save frame,
 * the back icon and the list as fields. Callers get an instance from inflate, which inflates
 * detached, attaches by hand if asked and then calls bind, or from bind on an already built tree.
 * bind requires five child views but stores only three of them.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepTagDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSave;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  public ActivitySleepTagDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSave, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.flSave = flSave;
    this.ivBack = ivBack;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTagDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTagDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate keeps root pointing at the layout itself instead of the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sleep_tag_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTagDeleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from any check lands on the throw below with id left at the failed lookup; if iv_bg
    // is missing, the message names iv_bg even though fl_save and iv_back were found.
    missingId: {
      id = R.id.fl_save;
      FrameLayout flSave = ViewBindings.findChildViewById(rootView, id);
      if (flSave == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_bg and tv_continue are checked for presence only, so removing either from the layout
      // makes bind throw although no field refers to them.
      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      BoldTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new ActivitySleepTagDeleteBinding((ConstraintLayout) rootView, flSave, ivBack, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
