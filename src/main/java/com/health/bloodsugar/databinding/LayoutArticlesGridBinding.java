/*
 * Gives typed access to the views of the articles grid layout so callers skip repeated id lookups.
 * Both inflate overloads end in bind, and bind can also be called on a view that is already
 * inflated. bind checks every required id in a fixed order and throws at the first one that is
 * absent, so a constructed binding always holds non-null views from one tree.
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
import com.ui.basers.widget.BoldTextView;

public final class LayoutArticlesGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView moreText;

  /**
   * Stores the views as given; only bind checks that they exist and come from the same inflated
   * tree.
   */
  public LayoutArticlesGridBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvData,
      @NonNull BoldTextView moreText) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticlesGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not resolved, so whoever adds
    // the root to a container has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticlesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are resolved against it, while attaching
    // is done by addView below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_articles_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticlesGridBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing; for
    // example, if rv_data is found but tv_more is not, the message reports tv_more.
    int id;
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The title view is required in the layout but not kept as a field
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutArticlesGridBinding((ConstraintLayout) rootView, rvData, moreText);
    }
    // getResourceName turns the numeric id back into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
