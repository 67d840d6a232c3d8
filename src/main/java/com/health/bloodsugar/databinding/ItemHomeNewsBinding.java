/*
 * Binds item_home_news, whose root is a NewsView kept as the only field, so callers reach it
 * without lookups. Inflation and binding meet in bind, which validates the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.news.widget.NewsView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeNewsBinding implements ViewBinding {
  @NonNull
  public final NewsView rootView;

  public ItemHomeNewsBinding(@NonNull NewsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The root joins parent through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsBinding bind(@NonNull View rootView) {
    // Null input throws NullPointerException naming rootView. A root that is not a NewsView throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeNewsBinding((NewsView) rootView);
  }
}
