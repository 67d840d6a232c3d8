/*
 * Wraps the item_home_sleepmood layout, whose root is a RecordHomeMoodAssemblyView held as the
 * binding's only field. The single-argument inflate delegates to the three-argument one, which
 * inflates the layout and hands the root to bind for the null check and cast.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.sleep.monitor.mood.RecordHomeMoodAssemblyView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeSleepmoodBinding implements ViewBinding {
  @NonNull
  public final RecordHomeMoodAssemblyView rootView;

  public ItemHomeSleepmoodBinding(@NonNull RecordHomeMoodAssemblyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSleepmoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSleepmoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params. It is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_sleepmood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSleepmoodBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the layout's root element is a RecordHomeMoodAssemblyView.
    RecordHomeMoodAssemblyView view = (RecordHomeMoodAssemblyView) rootView;
    return new ItemHomeSleepmoodBinding(view);
  }
}
