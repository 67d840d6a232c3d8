/*
 * Binds the activity_notice_set_guide layout. inflate builds the tree and hands the root to bind,
 * which requires 12 IDs in a fixed order and throws with the name of the first missing one. The
 * root and four children are stored: an image view under iv_skip, text views under tv_notice_allow
 * and tv_notice_desc, and tv_open. The other eight views are verified and dropped.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityNoticeSetGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under ID iv_skip and held as an image, while the confirm layout binds its iv_skip as a
   * TextView; each binding casts to its own declared type.
   */
  @NonNull
  public final AppCompatImageView skipIcon;

  /**
   * Found under ID tv_notice_allow.
   */
  @NonNull
  public final AppCompatTextView noticeAllow;

  /**
   * Found under ID tv_notice_desc.
   */
  @NonNull
  public final AppCompatTextView noticeDesc;

  /**
   * Found under ID tv_open, as in the confirm layout.
   */
  @NonNull
  public final BoldTextView open;

  /**
   * Assigns each argument as given; nothing here checks that the views belong to rootView.
   */
  public ActivityNoticeSetGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView skipIcon, @NonNull AppCompatTextView noticeAllow,
      @NonNull AppCompatTextView noticeDesc, @NonNull BoldTextView open) {
    this.rootView = rootView;
    this.skipIcon = skipIcon;
    this.noticeAllow = noticeAllow;
    this.noticeDesc = noticeDesc;
    this.open = open;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, so bind casts the
    // right view.
    View root = inflater.inflate(R.layout.activity_notice_set_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the view is added before bind runs, so it stays attached
      // even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSetGuideBinding bind(@NonNull View rootView) {
    // Every view is required; the label exits with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      // Each lookup returns null when no view below rootView carries the ID, which sends control
      // to the throw after the block.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv_allow_bg;
      AppCompatImageView ivAllowBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAllowBg == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_notice_icon;
      AppCompatImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      // A view under iv_skip that is not an AppCompatImageView fails with ClassCastException
      // rather than the missing-view error.
      AppCompatImageView skipIcon = ViewBindings.findChildViewById(rootView, id);
      if (skipIcon == null) {
        break missingId;
      }

      id = R.id.tv_1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_notice_allow;
      AppCompatTextView noticeAllow = ViewBindings.findChildViewById(rootView, id);
      if (noticeAllow == null) {
        break missingId;
      }

      id = R.id.tv_notice_desc;
      AppCompatTextView noticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (noticeDesc == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only four of the 12 children reach the constructor; the root cast requires a
      // ConstraintLayout.
      return new ActivityNoticeSetGuideBinding((ConstraintLayout) rootView, skipIcon, noticeAllow,
          noticeDesc, open);
    }
    // Resolves the last assigned id, the one that failed, to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
