/*
 * Inflates a ConstraintLayout-rooted list item, confirms four required children by id and returns
 * a binding over the root. The ids come from two resource classes: three from the imported R and
 * one from another package's R. All four must resolve to views in the inflated layout.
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

public final class ItemStoryChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStoryChapterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_story_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryChapterBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iv_icon_anim;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root is cast midway. If iv_icon or iv_icon_anim is missing, the method exits first.
      // After that, a wrong root type throws ClassCastException before the last two ids are
      // checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_duration;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // This id is taken from a different R class, and the layout must use that same id value for
      // the lookup to succeed.
      id = com.tradplus.crosspro.R.id.tv_name;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new ItemStoryChapterBinding(layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
