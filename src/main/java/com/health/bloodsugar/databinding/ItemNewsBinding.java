/*
 * Binds the news list item layout, whose root is a ConstraintLayout. bind checks for a barrier,
 * two groups, seven image views and four text views, and only the root is kept in the binding.
 * inflate inflates item_news and passes its root to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching, so the return value is its own root. Attaching with
    // addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Barrier and Group are ConstraintLayout helper objects, but they carry ids and are found by
      // the same lookup as ordinary views, so a missing one also fails the bind.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.gp_image;
      Group gpImage = ViewBindings.findChildViewById(rootView, id);
      if (gpImage == null) {
        break missingId;
      }

      id = R.id.gp_no_image;
      Group gpNoImage = ViewBindings.findChildViewById(rootView, id);
      if (gpNoImage == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ShapeableImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ShapeableImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_bg;
      ShapeableImageView ivPlaceholderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderBg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ShapeableImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ShapeableImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      // The cast sits after the nine image and helper checks, so a root of another type throws
      // ClassCastException only when those nine ids are found; if one of them is missing, the
      // missing-view exception comes first.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      // ThinTextView and BoldTextView come from com.ui.basers.widget; the lookup only checks the
      // id, and the declared type decides the cast of what it returns.
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_source;
      ThinTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen ids resolve. The layout cast earlier is the same object as
      // rootView.
      return new ItemNewsBinding(layout);
    }
    // id still holds the failing lookup's resource id, for example R.id.tv_time if only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
