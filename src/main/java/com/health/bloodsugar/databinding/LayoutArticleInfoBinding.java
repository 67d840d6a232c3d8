/*
 * Inflates the article-info layout, finds its list and two text views by ID, and returns them as
 * public fields on one object whose root is the layout's ConstraintLayout. Both inflate overloads
 * end in bind, which callers also use when the view already exists. A missing child, or a root of
 * another type, fails at once rather than leaving a null field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutArticleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutArticleInfoBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvData, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not passed for attaching here; attaching is done by hand just below. So parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_article_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it searches, so after a break, id names the first
    // child that was not found, and later IDs are never checked. If tv_more is missing, for
    // example, the exception reports tv_more's resource name, not tv_title's.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout.
      return new LayoutArticleInfoBinding((ConstraintLayout) rootView, rvData, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
