/*
 * Builds a view binding whose only field is the root of item_home_articles_pager, which must
 * itself be an ArticlesPagerView. Both inflate overloads end in bind, which checks and casts that
 * root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.articles.widget.ArticlesPagerView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeArticlesPagerBinding implements ViewBinding {
  @NonNull
  public final ArticlesPagerView rootView;

  public ItemHomeArticlesPagerBinding(@NonNull ArticlesPagerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticlesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticlesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag lets parent shape the root's layout params without adding it. addView then
    // attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_articles_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticlesPagerBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming rootView. A root of any other type makes the
    // cast throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeArticlesPagerBinding((ArticlesPagerView) rootView);
  }
}
