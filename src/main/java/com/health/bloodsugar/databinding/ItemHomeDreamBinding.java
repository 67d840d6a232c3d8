/*
 * Binds the item_home_dream layout, whose root is a DreamView held as the only field. Inflation
 * with or without a parent hands the new root to bind, which validates it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.dream.DreamView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeDreamBinding implements ViewBinding {
  @NonNull
  public final DreamView rootView;

  public ItemHomeDreamBinding(@NonNull DreamView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached but with parent's layout params. It joins parent only
    // through the addView call when attachToParent is true, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_home_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDreamBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout's root element is a DreamView.
    DreamView view = (DreamView) rootView;
    return new ItemHomeDreamBinding(view);
  }
}
