/*
 * Inflates or wraps the layout for a recommended article item. bind checks for an iv_image shimmer
 * view, a tv_sub_title text and a tv_title text before wrapping the ConstraintLayout root. Both
 * inflate overloads route through bind, so no binding exists for a layout without these children.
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

import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemArticlesRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemArticlesRecommendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticlesRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout_ attributes are dropped and
    // the caller must set layout parameters when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives bind the item's own root. A non-null parent still
    // supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.item_articles_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the whole subtree under the root. The first one returning null stops the
      // checks with id left at that ID.
      id = R.id.iv_image;
      CoverShimmerView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      ThinTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemArticlesRecommendBinding(root);
    }
    // getResourceName converts the failing ID into its package:type/entry form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
