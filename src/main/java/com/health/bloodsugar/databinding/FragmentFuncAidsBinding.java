/*
 * Binds the fragment_func_aids layout, a ConstraintLayout with a background image, a cover image,
 * two title texts, an included empty-state layout and several image views. bind first treats the
 * root itself as the content layout, then checks ten ids in order and throws on the first one
 * absent. Only some of the checked views become fields: the others must still exist for bind to
 * return, but are reached only through the view tree. inflate creates the tree from the layout
 * resource and delegates to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentFuncAidsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; both come from casting the root view in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding for the layout included under includeEmpty.
   */
  @NonNull
  public final LayoutFuncEmptyBinding emptyLayout;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final BoldTextView subtitle;

  public FragmentFuncAidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutFuncEmptyBinding emptyLayout,
      @NonNull ShapeableImageView background, @NonNull ShapeableImageView cover,
      @NonNull BoldTextView title, @NonNull BoldTextView subtitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.background = background;
    this.cover = cover;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncAidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncAidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_func_aids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncAidsBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any id is checked.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.includeEmpty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Built from the include's root view, and only after the null check.
      LayoutFuncEmptyBinding emptyLayout = LayoutFuncEmptyBinding.bind(includeEmpty);

      id = R.id.ivBg;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Each of these image ids must be present; a missing one aborts bind and its name appears in
      // the error.
      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivMode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivMusicList;
      // Declared as AppCompatImageView, so a view of another class under this id gives a
      // ClassCastException.
      AppCompatImageView ivMusicList = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicList == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      AppCompatImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is kept as title and tvTitle2, just below, as subtitle.
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      BoldTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all ten ids were found; rootView is cast again for the first argument,
      // giving the same object as contentLayout.
      return new FragmentFuncAidsBinding((ConstraintLayout) rootView, contentLayout, emptyLayout,
          background, cover, title, subtitle);
    }
    // id holds the id of the step that broke out, for example R.id.ivPlay if that image is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
