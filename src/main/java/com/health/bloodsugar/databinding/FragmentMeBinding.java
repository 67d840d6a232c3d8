/*
 * Gives typed, final references to the fragment_me layout: a ConstraintLayout root with header,
 * login, sync and VIP views, two RecyclerViews, a bar view and a NestedScrollView. Both inflate
 * overloads inflate the layout and pass the root to bind. bind checks nineteen ids in a fixed
 * order and calls the constructor only when all of them are found. Otherwise it throws at the
 * first missing id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The outermost ConstraintLayout that getRoot returns; it is a different object from viewRoot,
   * the NestedScrollView found by id inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final ShapeableImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivSync;

  @NonNull
  public final LinearLayout llSync;

  /**
   * rvCon and rvPol are two separate lists; this class only stores them and attaches no adapter or
   * layout manager to either.
   */
  @NonNull
  public final RecyclerView rvCon;

  @NonNull
  public final RecyclerView rvPol;

  @NonNull
  public final BoldTextView tvGet;

  @NonNull
  public final ThinTextView tvLogin;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final ThinTextView tvSync;

  @NonNull
  public final ThinTextView tvSyncTime;

  /**
   * tvUserId and tvVipHint are plain TextViews, while the other labels are BoldTextView or
   * ThinTextView, so casting these two to either of those types would fail.
   */
  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final BoldTextView tvVipDate;

  @NonNull
  public final TextView tvVipHint;

  @NonNull
  public final View viewBar;

  @NonNull
  public final NestedScrollView viewRoot;

  /**
   * Stores seventeen references without checking them; bind is the path that makes sure each one
   * exists in the same tree.
   */
  public FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clVip,
      @NonNull ShapeableImageView ivHeader, @NonNull AppCompatImageView ivSync,
      @NonNull LinearLayout llSync, @NonNull RecyclerView rvCon, @NonNull RecyclerView rvPol,
      @NonNull BoldTextView tvGet, @NonNull ThinTextView tvLogin, @NonNull BoldTextView tvName,
      @NonNull ThinTextView tvSync, @NonNull ThinTextView tvSyncTime, @NonNull TextView tvUserId,
      @NonNull BoldTextView tvVipDate, @NonNull TextView tvVipHint, @NonNull View viewBar,
      @NonNull NestedScrollView viewRoot) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.ivHeader = ivHeader;
    this.ivSync = ivSync;
    this.llSync = llSync;
    this.rvCon = rvCon;
    this.rvPol = rvPol;
    this.tvGet = tvGet;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvSync = tvSync;
    this.tvSyncTime = tvSyncTime;
    this.tvUserId = tvUserId;
    this.tvVipDate = tvVipDate;
    this.tvVipHint = tvVipHint;
    this.viewBar = viewBar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so when cl_top_bg is missing the block is left with id equal
      // to R.id.cl_top_bg.
      id = R.id.cl_top_bg;
      ConstraintLayout clTopBg = ViewBindings.findChildViewById(rootView, id);
      if (clTopBg == null) {
        break missingId;
      }

      id = R.id.cl_vip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ShapeableImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      AppCompatImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      // iv_vip and ll_account must be present just like the others, or bind stops here with their
      // id in the message.
      id = R.id.iv_vip;
      ShapeableImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_sync;
      LinearLayout llSync = ViewBindings.findChildViewById(rootView, id);
      if (llSync == null) {
        break missingId;
      }

      id = R.id.rv_con;
      RecyclerView rvCon = ViewBindings.findChildViewById(rootView, id);
      if (rvCon == null) {
        break missingId;
      }

      id = R.id.rv_pol;
      RecyclerView rvPol = ViewBindings.findChildViewById(rootView, id);
      if (rvPol == null) {
        break missingId;
      }

      id = R.id.tv_get;
      BoldTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ThinTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Unlike every other lookup, this id is read from a different R class, so the view in
      // fragment_me has to carry the value that class holds; a mismatch shows up as a missing
      // tv_name.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      ThinTextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      ThinTextView tvSyncTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      BoldTextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_hint;
      TextView tvVipHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipHint == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_root;
      NestedScrollView viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Reached only after all nineteen checks pass; the cast assumes a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new FragmentMeBinding((ConstraintLayout) rootView, clVip, ivHeader, ivSync, llSync,
          rvCon, rvPol, tvGet, tvLogin, tvName, tvSync, tvSyncTime, tvUserId, tvVipDate, tvVipHint,
          viewBar, viewRoot);
    }
    // Converts the id left by the failed check into its resource name; an id that the resources
    // cannot resolve would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
