/*
 * Binds the item_sleep_faq_recomend layout. inflate builds the view tree and passes it to bind.
 * bind verifies iv_cover, tv_content and tv_title, then wraps the root ConstraintLayout. When a
 * lookup fails, bind throws a NullPointerException whose message holds the first missing view's
 * resource name.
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

public final class ItemSleepFaqRecomendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepFaqRecomendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepFaqRecomendBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload skips the parent, so nothing is attached and no container layout params apply.
    return ItemSleepFaqRecomendBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepFaqRecomendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Whether root is added depends on attachToParent
    // below.
    View root = inflater.inflate(R.layout.item_sleep_faq_recomend, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return ItemSleepFaqRecomendBinding.bind(root);
  }

  @NonNull
  public static ItemSleepFaqRecomendBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first view not found. Order is iv_cover, tv_content, tv_title,
    // so an absent iv_cover is reported even if the others are also missing.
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

      // This cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemSleepFaqRecomendBinding((ConstraintLayout) rootView);
    }
    // getResourceName maps the id to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
