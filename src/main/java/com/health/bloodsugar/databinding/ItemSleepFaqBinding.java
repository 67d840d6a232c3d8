/*
 * Binds the item_sleep_faq layout. inflate builds the view tree and passes it to bind. bind
 * confirms iv_cover, tv_content and tv_title under the root and wraps the root ConstraintLayout.
 * If one is missing, bind throws a NullPointerException carrying that view's resource name.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepFaqBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepFaqBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemSleepFaqBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params while attach stays false. The explicit add below happens
    // only if requested.
    View root = inflater.inflate(R.layout.item_sleep_faq, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return ItemSleepFaqBinding.bind(root);
  }

  @NonNull
  public static ItemSleepFaqBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. Breaking out leaves it set to the first missing id,
    // checked in order iv_cover, tv_content, tv_title.
    missingId: {
      id = R.id.iv_cover;
      CoverShimmerView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException on any root type other than ConstraintLayout.
      return new ItemSleepFaqBinding((ConstraintLayout) rootView);
    }
    // Resolves the failing id to a resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
