/*
 * Inflates the notify_record_mood_normal layout, or wraps one already inflated, and checks that
 * its root is a LinearLayout. Both inflate overloads end in bind. bind looks up the cover image,
 * the duration text and the ok text by ID, and throws if any one is absent. Otherwise it returns a
 * binding that keeps only the root, so callers reach the children through getRoot().
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyRecordMoodNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyRecordMoodNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordMoodNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordMoodNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from that parent without
    // attaching the view. Attaching happens just below, and only when asked. That step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notify_record_mood_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordMoodNormalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block while id still holds that view's ID, so the message
    // names the first missing view. For example, with tv_duration absent, the error reports the
    // tv_duration resource name.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, but only
      // after all three lookups have passed.
      return new NotifyRecordMoodNormalBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
