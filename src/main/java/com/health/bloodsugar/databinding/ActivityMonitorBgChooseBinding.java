/*
 * Gives typed access to the views of the background choosing screen. The inflate methods build the
 * layout from R.layout.activity_monitor_bg_choose and pass the tree to bind, and callers can also
 * call bind directly. bind finds eleven children by id in a fixed order and returns a binding
 * holding nine of them plus the root. A missing view makes it throw an exception naming the first
 * absent id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.youth.banner.Banner;

public final class ActivityMonitorBgChooseBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts to this type, so the layout must have a ConstraintLayout at its
   * top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flyUse;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPre;

  @NonNull
  public final AppCompatImageView ivUse;

  @NonNull
  public final LinearLayout llyUse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BoldTextView tvUse;

  /**
   * Assigns each view without checking it; bind has already rejected any null before calling this.
   */
  public ActivityMonitorBgChooseBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flyUse, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPre,
      @NonNull AppCompatImageView ivUse, @NonNull LinearLayout llyUse, @NonNull TextView tvName,
      @NonNull BoldTextView tvUse) {
    this.rootView = rootView;
    this.banner = banner;
    this.flyUse = flyUse;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivUse = ivUse;
    this.llyUse = llyUse;
    this.tvName = tvName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorBgChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorBgChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually below; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_monitor_bg_choose, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorBgChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are looked up in this order and the first missing one ends the search, e.g. with
      // both ivNext and tvUse absent only ivNext is reported.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flyUse;
      FrameLayout flyUse = ViewBindings.findChildViewById(rootView, id);
      if (flyUse == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPre;
      AppCompatImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ivUse;
      AppCompatImageView ivUse = ViewBindings.findChildViewById(rootView, id);
      if (ivUse == null) {
        break missingId;
      }

      // Required but not stored: bind throws if llTop is absent, yet the binding has no field for
      // it.
      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.llyUse;
      LinearLayout llyUse = ViewBindings.findChildViewById(rootView, id);
      if (llyUse == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Likewise required without a field, so removing tvTitle from the layout makes bind fail.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUse;
      BoldTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityMonitorBgChooseBinding((ConstraintLayout) rootView, banner, flyUse, ivBack,
          ivNext, ivPre, ivUse, llyUse, tvName, tvUse);
    }
    // id holds the id of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
