/*
 * Wraps the item_shimmer_square layout in a ViewBinding. inflate builds the view tree from the
 * layout and passes it to bind. bind checks that iv_cover and tv_title are present and then wraps
 * the root ShimmerFrameLayout.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemShimmerSquareBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemShimmerSquareBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemShimmerSquareBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give root layout params taken from
    // parent without adding it. The add happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_shimmer_square, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemShimmerSquareBinding.bind(root);
  }

  @NonNull
  public static ItemShimmerSquareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it is checked, so a break leaves id holding the first missing
    // view's id. Lookups run in the order written.
    missingId: {
      id = R.id.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
      return new ItemShimmerSquareBinding((ShimmerFrameLayout) rootView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
