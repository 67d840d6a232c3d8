/*
 * Binds item_home_sleepmusic, whose root is a MusicAssemblyView held as the sole field. Both
 * inflate overloads create that root and pass it to bind, which checks it and casts it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.sleep.music.view.MusicAssemblyView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeSleepmusicBinding implements ViewBinding {
  @NonNull
  public final MusicAssemblyView rootView;

  public ItemHomeSleepmusicBinding(@NonNull MusicAssemblyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSleepmusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSleepmusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params only. addView attaches the root only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_sleepmusic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSleepmusicBinding bind(@NonNull View rootView) {
    // A null root fails here with NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException follows if the root element is not a MusicAssemblyView.
    MusicAssemblyView view = (MusicAssemblyView) rootView;
    return new ItemHomeSleepmusicBinding(view);
  }
}
