/*
 * Inflates or wraps the header layout of an article detail screen. bind checks for a background
 * image, a background mask, an icon shimmer view, a title and a source info view. Both inflate
 * overloads end in bind. The returned binding holds only the LinearLayout root, and construction
 * fails with a NullPointerException if any of those children is absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.health.bloodsugar.ui.widget.SourceInfoView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemArticleDescHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemArticleDescHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDescHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDescHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the header root rather than the parent, which bind
    // requires. Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.item_article_desc_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDescHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike sibling bindings, the cast comes before any lookup. A root that is not a
      // LinearLayout fails with ClassCastException before any missing-view check can run.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Checks go in order from iv_bg through view_source. id keeps the ID of the current check so
      // the error below can name it.
      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgMask;
      ShapeableImageView ivBgMask = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMask == null) {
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

      id = R.id.view_source;
      SourceInfoView viewSource = ViewBindings.findChildViewById(rootView, id);
      if (viewSource == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null, so every header has these children in
      // place once a binding exists.
      return new ItemArticleDescHeadBinding(llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
