/*
 * Wraps the activity_sleep_sound layout, keeping its root LinearLayout, the back icon and
 * container, the sleep record view and a nested binding for the included top layout as final
 * fields. Callers either inflate, which builds the view tree and then hands it to bind, or call
 * bind on an existing tree. bind resolves every required child by id and either returns a fully
 * filled binding or throws naming the first id it could not find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.report.view.SleepRecordAssemblyView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivitySleepSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a typed binding for the included top layout, so its views are reached through this
   * object instead of by separate lookups.
   */
  @NonNull
  public final LayoutSoundTopBinding includeRightTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llyBack;

  @NonNull
  public final SleepRecordAssemblyView sleepRecordView;

  public ActivitySleepSoundBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSoundTopBinding includeRightTop, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayoutCompat llyBack, @NonNull SleepRecordAssemblyView sleepRecordView) {
    this.rootView = rootView;
    this.includeRightTop = includeRightTop;
    this.ivBack = ivBack;
    this.llyBack = llyBack;
    this.sleepRecordView = sleepRecordView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, because inflating with attach set to true would
    // return the parent instead of the layout root that bind needs; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sleep_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so control reaches
    // the throw below with id still set to the failing view; for example, if llyBack is absent
    // after includeRightTop and ivBack were found, the message names llyBack.
    missingId: {
      id = R.id.includeRightTop;
      View includeRightTop = ViewBindings.findChildViewById(rootView, id);
      if (includeRightTop == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding type, so the nested views are checked
      // when this binding is built.
      LayoutSoundTopBinding binding_includeRightTop = LayoutSoundTopBinding.bind(includeRightTop);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llyBack;
      LinearLayoutCompat llyBack = ViewBindings.findChildViewById(rootView, id);
      if (llyBack == null) {
        break missingId;
      }

      id = R.id.sleepRecordView;
      SleepRecordAssemblyView sleepRecordView = ViewBindings.findChildViewById(rootView, id);
      if (sleepRecordView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and any other root type raises
      // ClassCastException here.
      return new ActivitySleepSoundBinding((LinearLayout) rootView, binding_includeRightTop, ivBack,
          llyBack, sleepRecordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
