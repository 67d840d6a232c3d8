/*
 * Inflates or wraps the item_sleep_monitor_bg layout, whose root is a CardView, and hands that
 * root back through getRoot. Both inflate overloads end in bind, which requires seven child IDs
 * beneath the root before it builds the binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.bloodsugar.ui.widget.EmptyControlVideo;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepMonitorBgBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemSleepMonitorBgBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMonitorBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMonitorBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params while attaching is left to the next step. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_sleep_monitor_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMonitorBgBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view that was not
    // found. Later IDs are not checked once one is missing.
    missingId: {
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder1;
      AppCompatImageView ivPlaceHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder1 == null) {
        break missingId;
      }

      id = R.id.ivPlaceHolder2;
      AppCompatImageView ivPlaceHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder2 == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.monitorBgVideo;
      EmptyControlVideo monitorBgVideo = ViewBindings.findChildViewById(rootView, id);
      if (monitorBgVideo == null) {
        break missingId;
      }

      // The CardView cast runs only after all seven lookups succeed, and it throws
      // ClassCastException for any other root type.
      return new ItemSleepMonitorBgBinding((CardView) rootView);
    }
    // Example: if ivBg and ivLock are found but ivPlaceHolder1 is not, id is R.id.ivPlaceHolder1
    // here, and the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
