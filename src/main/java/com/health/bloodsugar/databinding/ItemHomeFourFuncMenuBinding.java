/*
 * Exposes the root of item_home_four_func_menu, a HomeFourFuncMenuView, through a binding object.
 * No child views are looked up, so the root is the whole binding, and every inflate call finishes
 * in bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.home.view.HomeFourFuncMenuView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeFourFuncMenuBinding implements ViewBinding {
  @NonNull
  public final HomeFourFuncMenuView rootView;

  public ItemHomeFourFuncMenuBinding(@NonNull HomeFourFuncMenuView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFourFuncMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFourFuncMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false attaches nothing yet, while still sizing the root for parent. addView
    // adds it afterwards on request, and a requested attach with a null parent throws.
    View root = inflater.inflate(R.layout.item_home_four_func_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFourFuncMenuBinding bind(@NonNull View rootView) {
    // Null roots are refused with NullPointerException("rootView"). A root that is not a
    // HomeFourFuncMenuView makes the cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeFourFuncMenuBinding((HomeFourFuncMenuView) rootView);
  }
}
