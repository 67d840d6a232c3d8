/*
 * Holds typed references to the views of the activity_subscribe layout, so callers reach them
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * hands the root to bind, or from bind called directly on a root that is already inflated. bind
 * walks a fixed list of ids and checks that each one resolves under the root. It then passes a
 * subset of the found views to the constructor. The fields are final, so a binding reflects one
 * view tree for its whole life.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivitySubscribeBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same view object that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final NestedScrollView nsvPay;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvPay;

  @NonNull
  public final ThinTextView tvRestore;

  public ActivitySubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull FrameLayout flTop, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBg, @NonNull NestedScrollView nsvPay,
      @NonNull RecyclerView rvData, @NonNull BoldTextView tvPay, @NonNull ThinTextView tvRestore) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.nsvPay = nsvPay;
    this.rvData = rvData;
    this.tvPay = tvPay;
    this.tvRestore = tvRestore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. The parent
    // is still passed in so the root's layout params are created for it. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the id
    // whose lookup failed.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and the first missing one ends the search. For
      // example, if cl_vip is absent, id stays R.id.cl_vip and the exception names that resource,
      // even if later views are missing too.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      // iv_ad_bg, like cl_content, iv_vip_bg, the three remind rows and tv_pay_hint, must exist
      // but is not passed to the constructor, so removing it from the layout still makes bind
      // throw.
      id = R.id.iv_ad_bg;
      ShapeableImageView ivAdBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAdBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ShapeableImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.ll_first_remind;
      LinearLayout llFirstRemind = ViewBindings.findChildViewById(rootView, id);
      if (llFirstRemind == null) {
        break missingId;
      }

      id = R.id.ll_second_remind;
      LinearLayout llSecondRemind = ViewBindings.findChildViewById(rootView, id);
      if (llSecondRemind == null) {
        break missingId;
      }

      id = R.id.ll_third_remind;
      LinearLayout llThirdRemind = ViewBindings.findChildViewById(rootView, id);
      if (llThirdRemind == null) {
        break missingId;
      }

      id = R.id.nsv_pay;
      NestedScrollView nsvPay = ViewBindings.findChildViewById(rootView, id);
      if (nsvPay == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      BoldTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_hint;
      ThinTextView tvPayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPayHint == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      ThinTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivitySubscribeBinding((ConstraintLayout) rootView, clVip, flTop, ivBack, ivBg,
          nsvPay, rvData, tvPay, tvRestore);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
