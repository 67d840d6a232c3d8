/*
 * Inflates a single-child list item, confirms that tv_step is present and of the expected text
 * view type, and returns a binding over the ConstraintLayout root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepBinding bind(@NonNull View rootView) {
    int id = R.id.tv_step;
    // findChildViewById is generic, so this assignment casts the found view to ThinTextView. A
    // view of another type under this id throws ClassCastException here. The local is used only
    // for the null test and is not stored.
    ThinTextView tvStep = ViewBindings.findChildViewById(rootView, id);
    if (tvStep == null) {
      // The message carries the full resource name for tv_step, in package:id/tv_step form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemStepBinding((ConstraintLayout) rootView);
  }
}
