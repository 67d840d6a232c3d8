/*
 * Binds the function-area placeholder layout, and the holder keeps only its FrameLayout root.
 * inflate produces the tree, then bind checks that the placeholder background image exists below
 * it and throws with that id's resource name if it does not.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutFuncEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public LayoutFuncEmptyBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFuncEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuncEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_func_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuncEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so this id must
      // belong to a child for the check to pass.
      id = R.id.ivPlaceHolderBg;
      AppCompatImageView ivPlaceHolderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolderBg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child check has
      // already passed.
      return new LayoutFuncEmptyBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
