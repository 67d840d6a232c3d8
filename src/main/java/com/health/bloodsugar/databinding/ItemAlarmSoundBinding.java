/*
 * Inflates or wraps the layout for one alarm sound row. bind checks for an iv_playing image and a
 * tv_title text before wrapping the LinearLayout root in a binding. Both inflate overloads go
 * through bind, so a row missing either child never yields a binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemAlarmSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAlarmSoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the row's own root, and the parent only
    // supplies layout parameters. The addView below attaches it when the caller asks.
    View root = inflater.inflate(R.layout.item_alarm_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in a fixed order, iv_playing then tv_title. The first lookup that returns null
      // ends the block with id still set to that ID.
      id = R.id.iv_playing;
      AppCompatImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a missing child is reported before
      // a wrong root type would be.
      return new ItemAlarmSoundBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
