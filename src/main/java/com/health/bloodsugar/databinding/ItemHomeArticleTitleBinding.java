/*
 * Inflates the item_home_article_title layout and wraps its ConstraintLayout root, after checking
 * that the two BoldTextView children tv_article_more and tv_article_title exist. Both inflate
 * overloads end in bind, so a layout missing either child fails when the binding is created rather
 * than later.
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

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemHomeArticleTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeArticleTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params for root without attaching it. Attachment
    // happens only in the next step, and attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_home_article_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the absent child's ID.
    // The checks run in order, so with both children absent the message names tv_article_more.
    missingId: {
      id = R.id.tv_article_more;
      BoldTextView tvArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleMore == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      BoldTextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      return new ItemHomeArticleTitleBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
