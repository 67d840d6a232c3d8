/*
 * Inflates or wraps the empty-state recommendation row and requires the same six children as the
 * regular row: an image frame, three shapeable images, content text and a title. Control always
 * ends in bind, which walks the children in a fixed order and either returns a binding holding the
 * LinearLayout root and the frame, or throws a NullPointerException naming the first child it
 * could not find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemNewsRecommendEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the FrameLayout that bind located with fl_image; it is the only child the binding
   * exposes.
   */
  @NonNull
  public final FrameLayout flImage;

  /**
   * Takes the views as given with no checks, so any pairing of root and frame is accepted here;
   * bind is the path that validates them.
   */
  public ItemNewsRecommendEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImage) {
    this.rootView = rootView;
    this.flImage = flImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params on the row; addView
    // then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_recommend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsRecommendEmptyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each lookup overwrites id before it runs, so when a break leaves this block, id holds the
    // child that was missing, e.g. R.id.iv_placeholder_bg if the first three were found.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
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

      id = R.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child check
      // has passed.
      return new ItemNewsRecommendEmptyBinding((LinearLayout) rootView, flImage);
    }
    // The thrown message combines the fixed prefix with the resolved "package:id/name" of the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
