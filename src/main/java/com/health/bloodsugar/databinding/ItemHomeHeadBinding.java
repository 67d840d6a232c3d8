/*
 * Binds the item_home_head layout, whose root is a HomeTopView kept as the binding's only field.
 * Both inflate overloads create the root and pass it to bind, which checks it and casts it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.home.view.HomeTopView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeHeadBinding implements ViewBinding {
  @NonNull
  public final HomeTopView rootView;

  public ItemHomeHeadBinding(@NonNull HomeTopView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but is not attached by the inflater. It is added only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeadBinding bind(@NonNull View rootView) {
    // Null is rejected with a NullPointerException carrying rootView. A root of another type makes
    // the cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeHeadBinding((HomeTopView) rootView);
  }
}
