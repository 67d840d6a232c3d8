/*
 * Wraps item_home_fun, whose root must be a HomeFunView, in a binding that keeps that root as its
 * single field. inflate builds the view and bind checks and casts it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.home.view.HomeFunView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeFunBinding implements ViewBinding {
  @NonNull
  public final HomeFunView rootView;

  public ItemHomeFunBinding(@NonNull HomeFunView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater. Attaching happens separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFunBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException naming rootView. The cast that follows raises
    // ClassCastException for any root that is not a HomeFunView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HomeFunView view = (HomeFunView) rootView;
    return new ItemHomeFunBinding(view);
  }
}
