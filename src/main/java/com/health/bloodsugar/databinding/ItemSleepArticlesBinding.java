/*
 * Binds the item_sleep_articles layout. inflate builds the view tree and passes it to bind. bind
 * requires iv_icon, tv_content and tv_title under the root before wrapping the root
 * ConstraintLayout. A missing view ends in a NullPointerException naming the first one absent.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepArticlesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepArticlesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root instance that was passed to the constructor.
    return rootView;
  }

  @NonNull
  public static ItemSleepArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemSleepArticlesBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Adding to parent happens in the branch below and depends
    // on attachToParent.
    View root = inflater.inflate(R.layout.item_sleep_articles, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return ItemSleepArticlesBinding.bind(root);
  }

  @NonNull
  public static ItemSleepArticlesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order iv_icon, tv_content, tv_title. id is set before each one, so a break
    // reports the earliest failure.
    missingId: {
      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemSleepArticlesBinding((ConstraintLayout) rootView);
    }
    // The message uses the resolved resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
