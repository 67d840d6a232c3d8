/*
 * Wraps layout_level_view and exposes five children (a Group, a background ImageView, a triangle
 * image, a RecyclerView and a level text view) beside the ConstraintLayout root. The inflate
 * overloads create the tree and pass its root to bind. bind looks the children up in a fixed
 * order, stops at the first one absent and throws with that view's resource name. Otherwise it
 * builds the binding from all five.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutLevelViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final AppCompatImageView ivTriangle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvLevel;

  public LayoutLevelViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView ivLevelBg, @NonNull AppCompatImageView ivTriangle,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvLevel) {
    this.rootView = rootView;
    this.group = group;
    this.ivLevelBg = ivLevelBg;
    this.ivTriangle = ivTriangle;
    this.recyclerView = recyclerView;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned value is the layout's root, not parent; when
    // attaching is wanted, parent.addView does it afterwards.
    View root = inflater.inflate(R.layout.layout_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run group, iv_level_bg, iv_triangle, recyclerView, tv_level, and each sets id before
    // searching. If only iv_triangle is absent, the first two succeed, id becomes
    // R.id.iv_triangle, the break skips recyclerView and tv_level, and the exception names
    // iv_triangle.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_level_bg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      AppCompatImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_level;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException, and it
      // is reached only after all five children were found.
      return new LayoutLevelViewBinding((ConstraintLayout) rootView, group, ivLevelBg, ivTriangle,
          recyclerView, tvLevel);
    }
    // Builds the error text from the id left by the failed lookup, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
