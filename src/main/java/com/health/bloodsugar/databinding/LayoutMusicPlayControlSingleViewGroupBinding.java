/*
 * Wraps a layout whose root view is itself a MusicPlayControlSingleView, so binding needs no child
 * lookups. The inflate methods load the layout and pass its root to bind, which only checks for
 * null and casts.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlSingleView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutMusicPlayControlSingleViewGroupBinding implements ViewBinding {
  @NonNull
  public final MusicPlayControlSingleView rootView;

  public LayoutMusicPlayControlSingleViewGroupBinding(
      @NonNull MusicPlayControlSingleView rootView, @NonNull MusicPlayControlSingleView view2) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayControlSingleViewGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayControlSingleViewGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual, as in the other bindings, and a true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.layout_music_play_control_single_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayControlSingleViewGroupBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView instead of failing later
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    MusicPlayControlSingleView view2 = (MusicPlayControlSingleView) rootView;

    return new LayoutMusicPlayControlSingleViewGroupBinding((MusicPlayControlSingleView) rootView,
        view2);
  }
}
