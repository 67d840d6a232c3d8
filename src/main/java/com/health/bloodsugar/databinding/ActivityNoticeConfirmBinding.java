/*
 * Turns the activity_notice_confirm layout into typed view references. Either inflate overload
 * builds the tree from the layout resource and passes its root to bind, which looks up 21 IDs in a
 * fixed order and throws on the first that is absent. Only the root and three children
 * (reportDesc, skip, open) are stored. The other 18 lookups only confirm that the layout still
 * contains those views.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ActivityNoticeConfirmBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout; getRoot returns this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with ID iv_report_desc.
   */
  @NonNull
  public final BoldTextView reportDesc;

  /**
   * Filled from ID iv_skip; any TextView subclass under that ID satisfies it.
   */
  @NonNull
  public final TextView skip;

  /**
   * Filled from ID tv_open.
   */
  @NonNull
  public final BoldTextView open;

  /**
   * Stores its arguments unchecked; only bind guarantees they are non-null and taken from one
   * tree.
   */
  public ActivityNoticeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView reportDesc, @NonNull TextView skip,
      @NonNull BoldTextView open) {
    this.rootView = rootView;
    this.reportDesc = reportDesc;
    this.skip = skip;
    this.open = open;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the inflater uses parent only for layout params and returns the layout's own
    // root; with true it would return parent, which bind would then search and cast.
    View root = inflater.inflate(R.layout.activity_notice_confirm, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException;
    // attaching happens before bind, so a failed bind leaves the view inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeConfirmBinding bind(@NonNull View rootView) {
    // Every view is required; the label exits with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.btn1;
      // findChildViewById searches below rootView and yields null when no descendant has the ID; a
      // view of another class under the ID throws ClassCastException on assignment.
      AppCompatTextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.clCurrency;
      ConstraintLayout clCurrency = ViewBindings.findChildViewById(rootView, id);
      if (clCurrency == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_bg1;
      ShapeableImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_coupon_img;
      ImageView ivCouponImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo2;
      AppCompatImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.iv_report_desc;
      BoldTextView reportDesc = ViewBindings.findChildViewById(rootView, id);
      if (reportDesc == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tv_1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      BoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      BoldTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      BoldTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_currency_name;
      BoldTextView tvCurrencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyName == null) {
        break missingId;
      }

      id = com.tradplus.crosspro.R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      AppCompatTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even after all 21 lookups succeed;
      // only three children are passed on.
      return new ActivityNoticeConfirmBinding((ConstraintLayout) rootView, reportDesc, skip, open);
    }
    // Reached only through a break, with id still holding the ID that failed; getResourceName
    // renders it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking both btn1 and tv_title reports btn1 alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
