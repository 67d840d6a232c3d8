/*
 * Binds the recommended-news item on the news detail screen, whose root is a ConstraintLayout.
 * bind casts the root first, then checks seven children in a fixed order: two images, a source
 * icon, a play icon, a date, a source name and a title. The binding keeps only the root. inflate
 * inflates item_news_details_recommend and hands the result to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemNewsDetailsRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsDetailsRecommendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root that bind needs. With attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_news_details_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before every lookup, so a wrong root type throws ClassCastException before
      // any missing-view check runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // id is reassigned before each search, so a break carries the id of the first view not
      // found. For example, if tv_date and tv_title are both missing, the exception names tv_date.
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_wh;
      AppCompatImageView ivImageWh = ViewBindings.findChildViewById(rootView, id);
      if (ivImageWh == null) {
        break missingId;
      }

      id = R.id.iv_media_source;
      ShapeableImageView ivMediaSource = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaSource == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_media_source;
      AppCompatTextView tvMediaSource = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaSource == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Returned only when all seven ids resolve, with the root cast at the start of the block.
      return new ItemNewsDetailsRecommendBinding(layout);
    }
    // The exception names the missing view by its full resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
