/*
 * Inflates a ConstraintLayout-rooted list item, confirms seven required children by id, and
 * returns a binding that exposes the root and the flPlaying FrameLayout. The three entry points
 * form one path: inflate(inflater) delegates with no parent, the three-argument inflate inflates
 * detached and optionally attaches, and bind runs the checks. Only flPlaying is kept as a field.
 * The other six children are checked for presence and then dropped.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemStoryHorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set once from the flPlaying lookup in bind, so a binding returned by bind always has it
   * non-null.
   */
  @NonNull
  public final FrameLayout playingFrame;

  public ItemStoryHorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout playingFrame) {
    this.rootView = rootView;
    this.playingFrame = playingFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryHorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryHorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_story_hor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryHorListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.flPlaying;
      // The generic lookup casts to FrameLayout, so a view of another type under flPlaying throws
      // ClassCastException rather than the missing-view error.
      FrameLayout playingFrame = ViewBindings.findChildViewById(rootView, id);
      if (playingFrame == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_new;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_pay_status;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.lavPlay;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_title;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // If all seven ids resolve, playingFrame is the view found in the first check. If tv_title
      // were missing instead, id would stay at tv_title and the exception would name it.
      return new ItemStoryHorListBinding((ConstraintLayout) rootView, playingFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
