/*
 * Holds final references to the views of the activity_body layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id and hands all of them to the constructor. An instance keeps nothing beyond these
 * references, and getRoot returns the root to show as content.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.TitleBarView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Every field is final and set once by the constructor, so each newly inflated layout needs a new
 * binding instance.
 */
public final class ActivityBodyBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the inflated root to ConstraintLayout, so the layout must have
   * that root type or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by R.id.banner_ad; like every other child field it is never null after bind returns,
   * because bind throws rather than construct with a missing view.
   */
  @NonNull
  public final RelativeLayout bannerAd;

  /**
   * Each of the five EditText fields (etFt, etHeight, etIn, etLbs, etWeight) shares an id stem
   * with one ivXAdd, one ivXMuti, one llX and one viewX field below, giving five matching groups
   * of views.
   */
  @NonNull
  public final EditText etFt;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etIn;

  @NonNull
  public final EditText etLbs;

  @NonNull
  public final EditText etWeight;

  /**
   * The Add and Muti image views are only stored here; this class sets no click handling on them,
   * so the caller wires that up.
   */
  @NonNull
  public final AppCompatImageView ivFtAdd;

  @NonNull
  public final AppCompatImageView ivFtMuti;

  @NonNull
  public final AppCompatImageView ivHeightAdd;

  @NonNull
  public final AppCompatImageView ivHeightMuti;

  @NonNull
  public final AppCompatImageView ivInAdd;

  @NonNull
  public final AppCompatImageView ivInMuti;

  @NonNull
  public final AppCompatImageView ivLbsAdd;

  @NonNull
  public final AppCompatImageView ivLbsMuti;

  @NonNull
  public final AppCompatImageView ivWeightAdd;

  @NonNull
  public final AppCompatImageView ivWeightMuti;

  @NonNull
  public final LinearLayout llFt;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llIn;

  @NonNull
  public final LinearLayout llLbs;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * No adapter or layout manager is set on rvTarget in this class, so it shows no items until the
   * caller attaches them.
   */
  @NonNull
  public final RecyclerView rvTarget;

  @NonNull
  public final TitleBarView tbTitle;

  @NonNull
  public final BoldTextView tvImperial;

  @NonNull
  public final BoldTextView tvMetric;

  @NonNull
  public final LinearLayout viewFt;

  @NonNull
  public final LinearLayout viewHeight;

  @NonNull
  public final LinearLayout viewIn;

  @NonNull
  public final LinearLayout viewLbs;

  @NonNull
  public final LinearLayout viewWeight;

  public ActivityBodyBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bannerAd,
      @NonNull EditText etFt, @NonNull EditText etHeight, @NonNull EditText etIn,
      @NonNull EditText etLbs, @NonNull EditText etWeight, @NonNull AppCompatImageView ivFtAdd,
      @NonNull AppCompatImageView ivFtMuti, @NonNull AppCompatImageView ivHeightAdd,
      @NonNull AppCompatImageView ivHeightMuti, @NonNull AppCompatImageView ivInAdd,
      @NonNull AppCompatImageView ivInMuti, @NonNull AppCompatImageView ivLbsAdd,
      @NonNull AppCompatImageView ivLbsMuti, @NonNull AppCompatImageView ivWeightAdd,
      @NonNull AppCompatImageView ivWeightMuti, @NonNull LinearLayout llFt,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llIn, @NonNull LinearLayout llLbs,
      @NonNull LinearLayout llWeight, @NonNull RecyclerView rvTarget, @NonNull TitleBarView tbTitle,
      @NonNull BoldTextView tvImperial, @NonNull BoldTextView tvMetric, @NonNull LinearLayout viewFt,
      @NonNull LinearLayout viewHeight, @NonNull LinearLayout viewIn, @NonNull LinearLayout viewLbs,
      @NonNull LinearLayout viewWeight) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.etFt = etFt;
    this.etHeight = etHeight;
    this.etIn = etIn;
    this.etLbs = etLbs;
    this.etWeight = etWeight;
    this.ivFtAdd = ivFtAdd;
    this.ivFtMuti = ivFtMuti;
    this.ivHeightAdd = ivHeightAdd;
    this.ivHeightMuti = ivHeightMuti;
    this.ivInAdd = ivInAdd;
    this.ivInMuti = ivInMuti;
    this.ivLbsAdd = ivLbsAdd;
    this.ivLbsMuti = ivLbsMuti;
    this.ivWeightAdd = ivWeightAdd;
    this.ivWeightMuti = ivWeightMuti;
    this.llFt = llFt;
    this.llHeight = llHeight;
    this.llIn = llIn;
    this.llLbs = llLbs;
    this.llWeight = llWeight;
    this.rvTarget = rvTarget;
    this.tbTitle = tbTitle;
    this.tvImperial = tvImperial;
    this.tvMetric = tvMetric;
    this.viewFt = viewFt;
    this.viewHeight = viewHeight;
    this.viewIn = viewIn;
    this.viewLbs = viewLbs;
    this.viewWeight = viewWeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout the constructor received, typed as View to satisfy
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivityBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the inflater has no parent from which
    // to build layout params for the root's layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested; a non-null parent still
    // lets the inflater build matching layout params for the root, and the attach itself is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_body, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; with parent null this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBodyBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; lookups
    // run in this fixed order and stop at the first miss. Example: if et_ft and rv_target were
    // both absent, et_ft would be reported because its check comes first.
    missingId: {
      id = R.id.banner_ad;
      // findChildViewById searches the views below rootView, not rootView itself, so an id carried
      // only by the root would not satisfy this check.
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.et_ft;
      EditText etFt = ViewBindings.findChildViewById(rootView, id);
      if (etFt == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_in;
      EditText etIn = ViewBindings.findChildViewById(rootView, id);
      if (etIn == null) {
        break missingId;
      }

      id = R.id.et_lbs;
      EditText etLbs = ViewBindings.findChildViewById(rootView, id);
      if (etLbs == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.iv_ft_add;
      AppCompatImageView ivFtAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFtAdd == null) {
        break missingId;
      }

      id = R.id.iv_ft_muti;
      AppCompatImageView ivFtMuti = ViewBindings.findChildViewById(rootView, id);
      if (ivFtMuti == null) {
        break missingId;
      }

      id = R.id.iv_height_add;
      AppCompatImageView ivHeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightAdd == null) {
        break missingId;
      }

      id = R.id.iv_height_muti;
      AppCompatImageView ivHeightMuti = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightMuti == null) {
        break missingId;
      }

      id = R.id.iv_in_add;
      AppCompatImageView ivInAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivInAdd == null) {
        break missingId;
      }

      id = R.id.iv_in_muti;
      AppCompatImageView ivInMuti = ViewBindings.findChildViewById(rootView, id);
      if (ivInMuti == null) {
        break missingId;
      }

      id = R.id.iv_lbs_add;
      AppCompatImageView ivLbsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivLbsAdd == null) {
        break missingId;
      }

      id = R.id.iv_lbs_muti;
      AppCompatImageView ivLbsMuti = ViewBindings.findChildViewById(rootView, id);
      if (ivLbsMuti == null) {
        break missingId;
      }

      id = R.id.iv_weight_add;
      AppCompatImageView ivWeightAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightAdd == null) {
        break missingId;
      }

      id = R.id.iv_weight_muti;
      AppCompatImageView ivWeightMuti = ViewBindings.findChildViewById(rootView, id);
      if (ivWeightMuti == null) {
        break missingId;
      }

      id = R.id.ll_ft;
      LinearLayout llFt = ViewBindings.findChildViewById(rootView, id);
      if (llFt == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_in;
      LinearLayout llIn = ViewBindings.findChildViewById(rootView, id);
      if (llIn == null) {
        break missingId;
      }

      id = R.id.ll_lbs;
      LinearLayout llLbs = ViewBindings.findChildViewById(rootView, id);
      if (llLbs == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.rv_target;
      RecyclerView rvTarget = ViewBindings.findChildViewById(rootView, id);
      if (rvTarget == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBarView tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_imperial;
      BoldTextView tvImperial = ViewBindings.findChildViewById(rootView, id);
      if (tvImperial == null) {
        break missingId;
      }

      id = R.id.tv_metric;
      BoldTextView tvMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvMetric == null) {
        break missingId;
      }

      id = R.id.view_ft;
      LinearLayout viewFt = ViewBindings.findChildViewById(rootView, id);
      if (viewFt == null) {
        break missingId;
      }

      id = R.id.view_height;
      LinearLayout viewHeight = ViewBindings.findChildViewById(rootView, id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_in;
      LinearLayout viewIn = ViewBindings.findChildViewById(rootView, id);
      if (viewIn == null) {
        break missingId;
      }

      id = R.id.view_lbs;
      LinearLayout viewLbs = ViewBindings.findChildViewById(rootView, id);
      if (viewLbs == null) {
        break missingId;
      }

      id = R.id.view_weight;
      LinearLayout viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; if rootView is not a ConstraintLayout, this cast
      // throws ClassCastException instead of the missing-view error.
      return new ActivityBodyBinding((ConstraintLayout) rootView, bannerAd, etFt, etHeight, etIn,
          etLbs, etWeight, ivFtAdd, ivFtMuti, ivHeightAdd, ivHeightMuti, ivInAdd, ivInMuti,
          ivLbsAdd, ivLbsMuti, ivWeightAdd, ivWeightMuti, llFt, llHeight, llIn, llLbs, llWeight,
          rvTarget, tbTitle, tvImperial, tvMetric, viewFt, viewHeight, viewIn, viewLbs, viewWeight);
    }
    // getResourceName gives the full package:type/entry form, so the message names the exact id;
    // it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers get no compile-time prompt to handle a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
