/*
 * Builds a binding for a list item rooted in a ConstraintLayout after checking seven child ids in
 * a fixed order. The binding keeps the root and the FrameLayout found under flPlaying. Callers
 * either inflate through one of the two overloads, which both end in bind, or pass an existing
 * view to bind directly. A missing child stops the checks at once and is reported by its full
 * resource name.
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

public final class ItemStoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Never null on a binding returned by bind, which reaches the constructor only after the
   * flPlaying lookup has succeeded.
   */
  @NonNull
  public final FrameLayout playingFrame;

  public ItemStoryListBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.flPlaying;
      // This is the only lookup whose result is kept. The assignment casts through the generic
      // return, so a non-FrameLayout here throws ClassCastException.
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

      // If every id before this one exists but tv_author does not, the break leaves id at
      // tv_author and the exception names it. tv_title is then never checked.
      id = R.id.tv_author;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_title;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new ItemStoryListBinding((ConstraintLayout) rootView, playingFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
