/*
 * Inflates one list-item layout, checks that its required child views exist, and wraps the root
 * FrameLayout in a binding object. Both inflate overloads end in bind, so every binding they
 * return has passed the same checks. The one-argument form delegates with no parent and no
 * attachment. Only the root is kept, so callers reach the children through the root view
 * themselves.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepRecordFeedbackSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemSleepRecordFeedbackSelectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordFeedbackSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordFeedbackSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to the next step. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sleep_record_feedback_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordFeedbackSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivSnoreLabel;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.llySnoreLabel;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvSnoreLabel;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new ItemSleepRecordFeedbackSelectBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
