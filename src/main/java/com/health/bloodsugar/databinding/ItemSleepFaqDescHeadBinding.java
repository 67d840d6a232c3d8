/*
 * Binds the item_sleep_faq_desc_head layout. Both inflate overloads funnel into bind. bind checks
 * four ids under the root in order: cl_img_container, iv_bg, iv_icon and tv_title. It then wraps
 * the root ConstraintLayout. If any lookup fails, bind throws with the first missing view's
 * resource name and returns nothing, so a successful result means all four were found.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemSleepFaqDescHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepFaqDescHeadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepFaqDescHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no container layout params.
    return ItemSleepFaqDescHeadBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepFaqDescHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives root layout params from parent. Attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.item_sleep_faq_desc_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return ItemSleepFaqDescHeadBinding.bind(root);
  }

  @NonNull
  public static ItemSleepFaqDescHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. If iv_icon is absent, cl_img_container and iv_bg
    // pass, then the break leaves id as R.id.iv_icon.
    missingId: {
      id = R.id.cl_img_container;
      ConstraintLayout clImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (clImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CoverShimmerView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout for this
      // cast.
      return new ItemSleepFaqDescHeadBinding((ConstraintLayout) rootView);
    }
    // The failing id is turned into its resource name so the message points to the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
