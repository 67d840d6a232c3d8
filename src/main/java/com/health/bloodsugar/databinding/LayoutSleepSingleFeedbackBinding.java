/*
 * Binds the layout_sleep_single_feedback layout, which consists of a single RecyclerView as its
 * root. bind checks and casts that root and stores it twice, as rootView and as rvFeedback.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutSleepSingleFeedbackBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvFeedback;

  public LayoutSleepSingleFeedbackBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvFeedback) {
    this.rootView = rootView;
    this.rvFeedback = rvFeedback;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the attach is a separate addView call.
    View root = inflater.inflate(R.layout.layout_sleep_single_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepSingleFeedbackBinding bind(@NonNull View rootView) {
    // An explicit null guard, so a null root fails with a message naming the argument rather than
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id: the feedback list is the root, so a layout whose root is another
    // view type fails here with ClassCastException.
    RecyclerView rvFeedback = (RecyclerView) rootView;

    return new LayoutSleepSingleFeedbackBinding((RecyclerView) rootView, rvFeedback);
  }
}
