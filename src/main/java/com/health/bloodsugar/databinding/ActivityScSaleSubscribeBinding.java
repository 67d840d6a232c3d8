/*
 * Connects the inflated activity_sc_sale_subscribe layout to code through typed fields for its
 * toolbar, close button, subscribe area with shimmer, price, discount, restore, banner and Lottie
 * animation views. inflate builds the root unattached, attaches it by hand if asked, then hands it
 * to bind. bind checks ids in a fixed sequence and either constructs the binding or throws, naming
 * the first absent view. Each lookup result is assigned to a concrete type, so a view that has the
 * right id but a different class fails with ClassCastException, not the missing-view error.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for R.layout.activity_sc_sale_subscribe. bind checks twenty child ids but stores only
 * fourteen of them plus the root. The other six (iv_discount, iv_subscribe, ll_price, ll_time,
 * tv_desc, tv_title) must still exist in the layout, or bind throws.
 */
public final class ActivityScSaleSubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flToolbar;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as BoldTextView, so text APIs apply to it and image-view calls will not compile against
   * it.
   */
  @NonNull
  public final BoldTextView ivTop;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final RelativeLayout rlDiscountContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerSubscribe;

  @NonNull
  public final BoldTextView tvDiscount;

  @NonNull
  public final BoldTextView tvDownTime;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRestore;

  @NonNull
  public final BoldTextView tvSubscribe;

  @NonNull
  public final RelativeLayout rlBanner;

  /**
   * bind only locates this view, so loading and playing any animation is left to the caller.
   */
  @NonNull
  public final LottieAnimationView viewAnim;

  /**
   * Typed as plain View, so bind accepts any view class under view_top without a cast failure.
   */
  @NonNull
  public final View viewTop;

  /**
   * Fifteen parameters, stored in field order. Argument order must match exactly: several
   * neighbours share a type (tvDiscount and tvDownTime are both BoldTextView), so a swap would
   * still compile.
   */
  public ActivityScSaleSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull AppCompatImageView ivClose,
      @NonNull BoldTextView ivTop, @NonNull LinearLayout llSubscribe,
      @NonNull RelativeLayout rlDiscountContainer, @NonNull ShimmerFrameLayout shimmerSubscribe,
      @NonNull BoldTextView tvDiscount, @NonNull BoldTextView tvDownTime,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvRestore,
      @NonNull BoldTextView tvSubscribe, @NonNull RelativeLayout rlBanner, @NonNull LottieAnimationView viewAnim, @NonNull View viewTop) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llSubscribe = llSubscribe;
    this.rlDiscountContainer = rlDiscountContainer;
    this.shimmerSubscribe = shimmerSubscribe;
    this.tvDiscount = tvDiscount;
    this.tvDownTime = tvDownTime;
    this.tvPrice = tvPrice;
    this.tvRestore = tvRestore;
    this.tvSubscribe = tvSubscribe;
    this.rlBanner = rlBanner;
    this.viewAnim = viewAnim;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScSaleSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScSaleSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The parent only supplies layout params, and the optional
    // attach follows by hand.
    View root = inflater.inflate(R.layout.activity_sc_sale_subscribe, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScSaleSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below leaves id holding the failing lookup, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.fl_toolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      // ivDiscount and ivSubscribe are checked for presence and type but not kept; ivSubscribe
      // must be a ShapeableImageView.
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ShapeableImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.iv_top;
      // The iv_top id must resolve to a BoldTextView here; an image view under that id throws
      // ClassCastException at this assignment.
      BoldTextView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_discount_container;
      RelativeLayout rlDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_subscribe;
      ShimmerFrameLayout shimmerSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // Like llPrice and llTime, tvDesc only has to exist and be an AppCompatTextView; the local
      // is dropped after the check.
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      BoldTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_down_time;
      BoldTextView tvDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      AppCompatTextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      BoldTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rl_banner is checked after tv_title, so if both are missing the error names tv_title.
      id = R.id.rl_banner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.view_anim;
      LottieAnimationView viewAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewAnim == null) {
        break missingId;
      }

      id = R.id.view_top;
      // There is no cast beyond View, so this check fails only when the id is absent.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Every argument is non-null here because each local passed its null check. The root cast
      // still throws if the layout root is not a ConstraintLayout.
      return new ActivityScSaleSubscribeBinding((ConstraintLayout) rootView, flToolbar, ivClose,
          ivTop, llSubscribe, rlDiscountContainer, shimmerSubscribe, tvDiscount, tvDownTime, tvPrice,
          tvRestore, tvSubscribe, rlBanner, viewAnim, viewTop);
    }
    // Runs only after a break; the message carries the full resource name of the first id that had
    // no matching child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
