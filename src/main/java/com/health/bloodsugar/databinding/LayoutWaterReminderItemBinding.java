/*
 * Binds layout_water_reminder_item, whose root is a LinearLayout, and exposes only that root. bind
 * still requires two children, sv_item of type NewSwitchView and tv_item, and throws if either is
 * absent. A binding returned by bind therefore comes from a layout known to contain both. inflate
 * feeds each newly built root into the same check.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.NewSwitchView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutWaterReminderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutWaterReminderItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_water_reminder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterReminderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any id is assigned. A wrong root type fails here with a
      // ClassCastException and never takes the missing-id path.
      LinearLayout ll_reminder_item = (LinearLayout) rootView;

      id = R.id.sv_item;
      NewSwitchView svItem = ViewBindings.findChildViewById(rootView, id);
      if (svItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new LayoutWaterReminderItemBinding(ll_reminder_item);
    }
    // id here is sv_item or tv_item, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
