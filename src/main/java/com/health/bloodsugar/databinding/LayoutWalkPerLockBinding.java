/*
 * Turns the layout_walk_per_lock tree into a binding whose root is a ConstraintLayout. The binding
 * keeps a LinearLayout and two plain Views as fields. inflate produces the root and bind verifies
 * six child ids in order, throwing a NullPointerException that names the first absent one. Callers
 * reach ll_lock, view_bottom_bg and view_placeholder through fields, and the other three ids must
 * exist for bind to succeed.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * All four references are final and set only by the constructor. The constructor does no checks of
 * its own, so the non-null guarantee comes from bind.
 */
public final class LayoutWalkPerLockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final View viewBottomBg;

  @NonNull
  public final View viewPlaceholder;

  public LayoutWalkPerLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLock, @NonNull View viewBottomBg, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.llLock = llLock;
    this.viewBottomBg = viewBottomBg;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalkPerLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalkPerLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching is left to the following
    // check.
    View root = inflater.inflate(R.layout.layout_walk_per_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalkPerLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      // The generic lookup takes BoldTextView from the assignment. A view with this id but another
      // type therefore fails on the inserted cast instead of returning null.
      BoldTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_lock_hint;
      ThinTextView tvLockHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLockHint == null) {
        break missingId;
      }

      id = R.id.view_bottom_bg;
      View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBg == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      return new LayoutWalkPerLockBinding((ConstraintLayout) rootView, llLock, viewBottomBg,
          viewPlaceholder);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
