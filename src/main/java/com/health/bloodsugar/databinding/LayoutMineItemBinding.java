/*
 * Binds layout_mine_item, whose root is a LinearLayout, and keeps only that root. bind requires
 * iv_img, iv_red, tv_hint and tv_item to exist below the root, checked in that order. It throws
 * naming the first one absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutMineItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutMineItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false yields the LinearLayout root itself; parent.addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.layout_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_red;
      // iv_red must be a ShapeableImageView; a view of another class under that id makes this
      // assignment throw ClassCastException.
      ShapeableImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      // The root cast sits between the lookups. If iv_img and iv_red are found but the root is not
      // a LinearLayout, ClassCastException is thrown before tv_hint or tv_item are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_hint;
      // tv_hint and tv_item must be ThinTextView instances; their results, like the image lookups,
      // only gate the return and are not kept.
      ThinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_item;
      ThinTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new LayoutMineItemBinding(layout);
    }
    // The message names the first missing id in the order iv_img, iv_red, tv_hint, tv_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
