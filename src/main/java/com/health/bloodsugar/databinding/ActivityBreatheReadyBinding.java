/*
 * Binds the activity_breathe_ready layout, a ConstraintLayout whose views include ivBreatheCover,
 * llBreatheType, llDurType, tvDur and tvStart. It also holds a nested binding for the view_ad
 * subtree. inflate creates the tree detached, attaches it on request and passes it to bind. bind
 * checks sixteen child IDs in a fixed order and throws for the first one that is missing. After
 * the last lookup it binds the view_ad child with LayoutNative1PlaceholderBinding and stores that
 * nested binding as nativeAd.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityBreatheReadyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivAsk;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeableImageView ivBreatheCover;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llBreatheType;

  @NonNull
  public final LinearLayout llDurType;

  @NonNull
  public final BoldTextView tvBreatheName;

  @NonNull
  public final BoldTextView tvDur;

  @NonNull
  public final BoldTextView tvSelect;

  @NonNull
  public final BoldTextView tvStart;

  /**
   * A binding object rather than a view; the views inside the view_ad subtree are reached through
   * it, and it is built from the view_ad child that bind finds.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding nativeAd;

  /**
   * Stores all arguments unchecked, including the nested nativeAd binding; the non-null guarantee
   * comes from bind.
   */
  public ActivityBreatheReadyBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivAsk, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ShapeableImageView ivBreatheCover, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llBreatheType, @NonNull LinearLayout llDurType,
      @NonNull BoldTextView tvBreatheName, @NonNull BoldTextView tvDur,
      @NonNull BoldTextView tvSelect, @NonNull BoldTextView tvStart,
      @NonNull LayoutNative1PlaceholderBinding nativeAd) {
    this.rootLayout = rootLayout;
    this.ivAsk = ivAsk;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBreatheCover = ivBreatheCover;
    this.ivSetting = ivSetting;
    this.llBreatheType = llBreatheType;
    this.llDurType = llDurType;
    this.tvBreatheName = tvBreatheName;
    this.tvDur = tvDur;
    this.tvSelect = tvSelect;
    this.tvStart = tvStart;
    this.nativeAd = nativeAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root cast in bind, not the nested ad view.
    return rootLayout;
  }

  @NonNull
  public static ActivityBreatheReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; adding it happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_breathe_ready, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the subtree after any attaching, so the outcome does not depend on
    // attachToParent.
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheReadyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before every lookup, so a break leaves the failing ID behind. For example, if
    // ll_dur_type is missing, the nine lookups before it succeed and the block exits with id equal
    // to R.id.ll_dur_type.
    missingId: {
      id = R.id.iv_ask;
      AppCompatImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // In this layout iv_back must be an AppCompatImageView, or the generic lookup's result fails
      // the cast at this assignment.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_breathe_cover;
      ShapeableImageView ivBreatheCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBreatheCover == null) {
        break missingId;
      }

      // iv_flower, iv_flower_bg, iv_flower_fg and ll_setting must also be present for bind to
      // return, so removing any of them from the layout makes bind throw.
      id = R.id.iv_flower;
      ShapeableImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.iv_flower_bg;
      AppCompatImageView ivFlowerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerBg == null) {
        break missingId;
      }

      id = R.id.iv_flower_fg;
      AppCompatImageView ivFlowerFg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerFg == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_breathe_type;
      LinearLayout llBreatheType = ViewBindings.findChildViewById(rootView, id);
      if (llBreatheType == null) {
        break missingId;
      }

      id = R.id.ll_dur_type;
      LinearLayout llDurType = ViewBindings.findChildViewById(rootView, id);
      if (llDurType == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.tv_breathe_name;
      BoldTextView tvBreatheName = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheName == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      BoldTextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      id = R.id.tv_select;
      BoldTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BoldTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.view_ad;
      // Looked up as a plain View because its contents are interpreted by the nested binding, not
      // by this class.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind are not caught here, so a problem inside the view_ad
      // subtree surfaces from this call, not through the missing-ID message below.
      LayoutNative1PlaceholderBinding nativeAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      // Casting rootView requires the layout root to be a ConstraintLayout; the nested binding
      // goes in last, matching the constructor's parameter order.
      return new ActivityBreatheReadyBinding((ConstraintLayout) rootView, ivAsk, ivBack, ivBg,
          ivBreatheCover, ivSetting, llBreatheType, llDurType, tvBreatheName, tvDur, tvSelect,
          tvStart, nativeAd);
    }
    // Reached only after a break, so id names the first of the sixteen IDs whose lookup returned
    // null, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
