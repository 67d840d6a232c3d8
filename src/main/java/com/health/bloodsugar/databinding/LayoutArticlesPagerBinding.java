/*
 * Gives typed access to the views of the articles pager layout: a MagicIndicator tab bar, a
 * ViewPager2 and a text view. Both inflate overloads inflate the layout and hand the root to bind,
 * which can also be called on a view that is already inflated. bind needs four ids, in the order
 * top_bar, tv_more, tv_title, view_pager2, and throws at the first one missing. So a returned
 * binding never holds a null view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutArticlesPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final BoldTextView moreText;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Stores the views as given; only bind checks that they exist, so code that builds a binding
   * directly must pass views from one inflated tree.
   */
  public LayoutArticlesPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator topBar, @NonNull BoldTextView moreText,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.moreText = moreText;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticlesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticlesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout params are resolved, and attaching
    // happens through addView; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_articles_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticlesPagerBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so the error below names exactly the first missing view; if
    // top_bar and tv_more exist but tv_title does not, the message names tv_title.
    int id;
    missingId: {
      id = R.id.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The title view is required in the layout but not kept as a field
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutArticlesPagerBinding((ConstraintLayout) rootView, topBar, moreText,
          viewPager2);
    }
    // The numeric id is turned back into its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
