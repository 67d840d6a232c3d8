/*
 * Inflates or wraps a purchasable-goods row and confirms that it contains the selection group, the
 * background and selection images, and the duration and price texts. The returned binding exposes
 * only the ConstraintLayout root. Either inflate overload ends in bind, which stops at the first
 * missing child and throws a NullPointerException naming it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemPayGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root unchecked; bind is the entry point that confirms the five children exist
   * first.
   */
  public ItemPayGoodsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the row is attached by the explicit addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The checks run from group_select to tv_price; if group_select is found but iv_goods_bg is
    // not, the break leaves id as R.id.iv_goods_bg.
    missingId: {
      id = R.id.group_select;
      // A ConstraintLayout Group is a helper view with an id, so it is found by the same lookup as
      // ordinary children and is checked like them.
      Group groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.id.iv_goods_bg;
      AppCompatImageView ivGoodsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsBg == null) {
        break missingId;
      }

      id = R.id.iv_goods_select;
      AppCompatImageView ivGoodsSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSelect == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      ThinTextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ThinTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view is not a ConstraintLayout, even though all
      // five lookups succeeded.
      return new ItemPayGoodsBinding((ConstraintLayout) rootView);
    }
    // Converts the id captured at the break into its "package:id/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
