/*
 * Binds the activity_water_setting layout: two EditText inputs, four image buttons, a remind row,
 * a title bar and two bold text views, all required. bind casts the root to LinearLayout first and
 * then checks ten ids in order. Every view it finds goes into a field, and a missing one raises a
 * NullPointerException naming its id. The inflate overloads delegate to bind, and getRoot returns
 * the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.TitleBarView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityWaterSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from iv_capacity_add.
   */
  @NonNull
  public final AppCompatImageView capacityAddButton;

  /**
   * Filled from et_capacity.
   */
  @NonNull
  public final EditText capacityInput;

  /**
   * Filled from iv_capacity_muti.
   */
  @NonNull
  public final AppCompatImageView capacityMutiButton;

  /**
   * Filled from iv_cup_add.
   */
  @NonNull
  public final AppCompatImageView cupAddButton;

  /**
   * Filled from et_cup.
   */
  @NonNull
  public final EditText cupInput;

  /**
   * Filled from iv_cup_muti.
   */
  @NonNull
  public final AppCompatImageView cupMutiButton;

  @NonNull
  public final BoldTextView mlText;

  /**
   * Filled from llSetRemind, the only camel-case id this bind looks up.
   */
  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final BoldTextView ozText;

  /**
   * Filled from tb_title.
   */
  @NonNull
  public final TitleBarView titleBar;

  /**
   * Parameters follow bind's lookup order (inputs, then buttons, row, title, texts), which is not
   * the field declaration order.
   */
  public ActivityWaterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText capacityInput, @NonNull EditText cupInput,
      @NonNull AppCompatImageView capacityAddButton, @NonNull AppCompatImageView capacityMutiButton,
      @NonNull AppCompatImageView cupAddButton, @NonNull AppCompatImageView cupMutiButton,
      @NonNull LinearLayout remindLayout, @NonNull TitleBarView titleBar,
      @NonNull BoldTextView mlText, @NonNull BoldTextView ozText) {
    this.rootView = rootView;
    this.capacityInput = capacityInput;
    this.cupInput = cupInput;
    this.capacityAddButton = capacityAddButton;
    this.capacityMutiButton = capacityMutiButton;
    this.cupAddButton = cupAddButton;
    this.cupMutiButton = cupMutiButton;
    this.remindLayout = remindLayout;
    this.titleBar = titleBar;
    this.mlText = mlText;
    this.ozText = ozText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_water_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // The LinearLayout cast on the line above runs before any lookup, so a root of another type
    // throws ClassCastException before any id is checked.
    int id;
    missingId: {
      // Each lookup first stores its id. If, say, iv_cup_add is missing, the four earlier lookups
      // pass and the message names iv_cup_add.
      id = R.id.et_capacity;
      // findChildViewById searches only inside the root's children and never matches the root
      // itself.
      EditText etCapacity = ViewBindings.findChildViewById(rootView, id);
      if (etCapacity == null) {
        break missingId;
      }

      id = R.id.et_cup;
      EditText etCup = ViewBindings.findChildViewById(rootView, id);
      if (etCup == null) {
        break missingId;
      }

      id = R.id.iv_capacity_add;
      AppCompatImageView ivCapacityAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCapacityAdd == null) {
        break missingId;
      }

      id = R.id.iv_capacity_muti;
      AppCompatImageView ivCapacityMuti = ViewBindings.findChildViewById(rootView, id);
      if (ivCapacityMuti == null) {
        break missingId;
      }

      id = R.id.iv_cup_add;
      AppCompatImageView ivCupAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCupAdd == null) {
        break missingId;
      }

      id = R.id.iv_cup_muti;
      AppCompatImageView ivCupMuti = ViewBindings.findChildViewById(rootView, id);
      if (ivCupMuti == null) {
        break missingId;
      }

      id = R.id.llSetRemind;
      LinearLayout llSetRemind = ViewBindings.findChildViewById(rootView, id);
      if (llSetRemind == null) {
        break missingId;
      }

      id = R.id.tb_title;
      TitleBarView tbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbTitle == null) {
        break missingId;
      }

      id = R.id.tv_ml;
      BoldTextView tvMl = ViewBindings.findChildViewById(rootView, id);
      if (tvMl == null) {
        break missingId;
      }

      id = R.id.tv_oz;
      BoldTextView tvOz = ViewBindings.findChildViewById(rootView, id);
      if (tvOz == null) {
        break missingId;
      }

      // Unlike the other layouts, every view checked here is kept, so each required id has a
      // matching field.
      return new ActivityWaterSettingBinding(rootLayout, etCapacity, etCup, ivCapacityAdd,
          ivCapacityMuti, ivCupAdd, ivCupMuti, llSetRemind, tbTitle, tvMl, tvOz);
    }
    // The full resource name of the failing id is placed in the message, so it identifies the view
    // missing from the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
