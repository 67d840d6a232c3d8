/*
 * Gives typed access to the item_home_story layout, whose root view is itself a
 * StoryAssemblyViewHor, so there are no children to look up. Both inflate overloads end in bind,
 * which only null-checks and casts the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.business.story.view.StoryAssemblyViewHor;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeStoryBinding implements ViewBinding {
  @NonNull
  public final StoryAssemblyViewHor rootView;

  public ItemHomeStoryBinding(@NonNull StoryAssemblyViewHor rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeStoryBinding((StoryAssemblyViewHor) rootView);
  }
}
