/*
 * Binds the views of the layout_result_index layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id, stops at the first one that is absent and throws
 * with that id's resource name; otherwise it passes the found views to the constructor. The
 * binding holds no state beyond these final references, and they are fixed once bind returns.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.CircleScaleView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutResultIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references in the
   * layout, so hiding this one view hides the whole referenced set.
   */
  @NonNull
  public final Group groupMask;

  /**
   * Filled from the child with id view_circle. The constructor takes it as its last argument
   * rather than in field order.
   */
  @NonNull
  public final CircleScaleView circleView;

  @NonNull
  public final ThinTextView tvCount;

  @NonNull
  public final AppCompatTextView tvHighCount;

  @NonNull
  public final BoldTextView tvHighPro;

  @NonNull
  public final AppCompatTextView tvLowCount;

  @NonNull
  public final BoldTextView tvLowPro;

  @NonNull
  public final BoldTextView tvMaskBtn;

  @NonNull
  public final AppCompatTextView tvNormalCount;

  @NonNull
  public final BoldTextView tvNormalPro;

  /**
   * The parameters do not follow field order: circleView comes last. The three AppCompatTextView
   * arguments share a type, and so do the four BoldTextView arguments. Swapping two of them still
   * compiles and only shows up as text in the wrong place.
   */
  public LayoutResultIndexBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMask,
      @NonNull ThinTextView tvCount,
      @NonNull AppCompatTextView tvHighCount, @NonNull BoldTextView tvHighPro,
      @NonNull AppCompatTextView tvLowCount, @NonNull BoldTextView tvLowPro,
      @NonNull BoldTextView tvMaskBtn, @NonNull AppCompatTextView tvNormalCount,
      @NonNull BoldTextView tvNormalPro, @NonNull CircleScaleView circleView) {
    this.rootView = rootView;
    this.groupMask = groupMask;
    this.circleView = circleView;
    this.tvCount = tvCount;
    this.tvHighCount = tvHighCount;
    this.tvHighPro = tvHighPro;
    this.tvLowCount = tvLowCount;
    this.tvLowPro = tvLowPro;
    this.tvMaskBtn = tvMaskBtn;
    this.tvNormalCount = tvNormalCount;
    this.tvNormalPro = tvNormalPro;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, so the layout
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams. Attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_result_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultIndexBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labelled block skips the constructor call and falls through to the throw,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.group_mask;
      Group groupMask = ViewBindings.findChildViewById(rootView, id);
      if (groupMask == null) {
        break missingId;
      }

      // iv_mask, ll_high, ll_low, ll_normal, tv_count_desc, tv_mask and tv_title are looked up and
      // must exist, yet none of them is passed to the constructor. Removing any of them from the
      // layout still makes bind throw.
      id = R.id.iv_mask;
      ShapeableImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ll_high;
      RelativeLayout llHigh = ViewBindings.findChildViewById(rootView, id);
      if (llHigh == null) {
        break missingId;
      }

      id = R.id.ll_low;
      RelativeLayout llLow = ViewBindings.findChildViewById(rootView, id);
      if (llLow == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      RelativeLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.tv_count;
      ThinTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_desc;
      ThinTextView tvCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_high_count;
      AppCompatTextView tvHighCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHighCount == null) {
        break missingId;
      }

      id = R.id.tv_high_pro;
      BoldTextView tvHighPro = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPro == null) {
        break missingId;
      }

      id = R.id.tv_low_count;
      AppCompatTextView tvLowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLowCount == null) {
        break missingId;
      }

      id = R.id.tv_low_pro;
      BoldTextView tvLowPro = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPro == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      BoldTextView tvMask = ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tv_mask_btn;
      BoldTextView tvMaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskBtn == null) {
        break missingId;
      }

      id = R.id.tv_normal_count;
      AppCompatTextView tvNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_normal_pro;
      BoldTextView tvNormalPro = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_circle;
      CircleScaleView viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new LayoutResultIndexBinding((ConstraintLayout) rootView, groupMask,
          tvCount, tvHighCount, tvHighPro, tvLowCount, tvLowPro, tvMaskBtn, tvNormalCount,
          tvNormalPro, viewCircle);
    }
    // getResourceName yields the full package:type/entry form, so a missing tv_title is reported
    // with its package prefix followed by id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
