/*
 * Holds typed references to the views of the mini music control layout: the root ConstraintLayout
 * plus the close, play-or-stop, icon background, image mask and control views. Both inflate
 * methods load the layout and pass its root to bind, which looks up each required child in a fixed
 * order and throws on the first one it cannot find. Callers use the public final fields once a
 * static factory returns, and the constructor only stores what bind found.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutMusicPlayControlMiniViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ShapeableImageView iconBg;

  @NonNull
  public final ShapeableImageView imageMask;

  @NonNull
  public final AppCompatImageView playOrStopIcon;

  @NonNull
  public final ConstraintLayout viewControl;

  /**
   * Stores the references as given without checking them; only a binding built through bind is
   * known to have found every view.
   */
  public LayoutMusicPlayControlMiniViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull ShapeableImageView iconBg,
      @NonNull ShapeableImageView imageMask, @NonNull AppCompatImageView playOrStopIcon,
      @NonNull ConstraintLayout viewControl) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.iconBg = iconBg;
    this.imageMask = imageMask;
    this.playOrStopIcon = playOrStopIcon;
    this.viewControl = viewControl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayControlMiniViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayControlMiniViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // below, so the bound root is the inflated layout root either way.
    View root = inflater.inflate(R.layout.layout_music_play_control__mini_view, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayControlMiniViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_bg_music;
      ShapeableImageView ivBgMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMusic == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_bg;
      ShapeableImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.iv_img_mask;
      ShapeableImageView imageMask = ViewBindings.findChildViewById(rootView, id);
      if (imageMask == null) {
        break missingId;
      }

      id = R.id.iv_play_or_stop;
      AppCompatImageView playOrStopIcon = ViewBindings.findChildViewById(rootView, id);
      if (playOrStopIcon == null) {
        break missingId;
      }

      id = R.id.view_control;
      ConstraintLayout viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new LayoutMusicPlayControlMiniViewBinding((ConstraintLayout) rootView, closeIcon,
          iconBg, imageMask, playOrStopIcon, viewControl);
    }
    // Example: if iv_close is absent, id still holds R.id.iv_close when the block is left, so the
    // message ends with that id's full resource name, such as package:id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
