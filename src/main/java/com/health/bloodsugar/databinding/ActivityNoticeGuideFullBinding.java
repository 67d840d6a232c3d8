/*
 * Binds the activity_notice_guide_full layout: inflate builds the tree and passes its root to
 * bind, which checks 11 IDs in order and throws on the first missing one. Five children are kept
 * as fields (flSet1, flSet2, lottie, next, skip). ivImg, llSet and four text views are only
 * checked for presence and then dropped.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityNoticeGuideFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSet1;

  /**
   * Typed as ConstraintLayout and found under ID fl_set_2, while fl_set_1 is bound as a
   * FrameLayout.
   */
  @NonNull
  public final ConstraintLayout flSet2;

  /**
   * Found under ID lottie; the binding only holds the reference and starts no animation.
   */
  @NonNull
  public final LottieAnimationView lottie;

  /**
   * Found under ID tv_next.
   */
  @NonNull
  public final BoldTextView next;

  /**
   * Found under ID tv_skip and typed as AppCompatTextView, unlike the TextView skip in the confirm
   * binding.
   */
  @NonNull
  public final AppCompatTextView skip;

  public ActivityNoticeGuideFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSet1, @NonNull ConstraintLayout flSet2,
      @NonNull LottieAnimationView lottie, @NonNull BoldTextView next,
      @NonNull AppCompatTextView skip) {
    this.rootView = rootView;
    this.flSet1 = flSet1;
    this.flSet2 = flSet2;
    this.lottie = lottie;
    this.next = next;
    this.skip = skip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeGuideFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeGuideFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_notice_guide_full, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeGuideFullBinding bind(@NonNull View rootView) {
    // Every view is required; the label exits with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.fl_set_1;
      FrameLayout flSet1 = ViewBindings.findChildViewById(rootView, id);
      if (flSet1 == null) {
        break missingId;
      }

      id = R.id.fl_set_2;
      ConstraintLayout flSet2 = ViewBindings.findChildViewById(rootView, id);
      if (flSet2 == null) {
        break missingId;
      }

      id = R.id.ivImg;
      // ivImg must exist but is not stored, so removing it from the layout makes bind throw even
      // though no caller can reach it.
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BoldTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      AppCompatTextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_set_title;
      BoldTextView tvSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException here.
      return new ActivityNoticeGuideFullBinding((ConstraintLayout) rootView, flSet1, flSet2,
          lottie, next, skip);
    }
    // id still holds the ID that broke out of the block, resolved to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
