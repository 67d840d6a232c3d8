/*
 * Binds the playlist dialog header layout, whose root is a FrameLayout holding a timer image and a
 * timer text. Views reach bind either through inflate, which inflates
 * item_music_playlist_dialog_header, or directly from a caller. bind looks up both children and
 * keeps them in public final fields next to the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemMusicPlaylistDialogHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set once by the constructor and never null after a successful bind, so callers can use it
   * without a check.
   */
  @NonNull
  public final AppCompatImageView ivMusicTimer;

  @NonNull
  public final TextView tvMusicTimer;

  public ItemMusicPlaylistDialogHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMusicTimer, @NonNull TextView tvMusicTimer) {
    this.rootView = rootView;
    this.ivMusicTimer = ivMusicTimer;
    this.tvMusicTimer = tvMusicTimer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the header root itself, and layout params
    // can be built from the parent. With attachToParent true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_music_playlist_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order: if both ids are missing, the exception names iv_music_timer,
      // because it is checked first.
      id = R.id.iv_music_timer;
      AppCompatImageView ivMusicTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicTimer == null) {
        break missingId;
      }

      id = R.id.tv_music_timer;
      TextView tvMusicTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTimer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children are found, so a root of another
      // type throws ClassCastException only when both ids exist.
      return new ItemMusicPlaylistDialogHeaderBinding((FrameLayout) rootView, ivMusicTimer,
          tvMusicTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
