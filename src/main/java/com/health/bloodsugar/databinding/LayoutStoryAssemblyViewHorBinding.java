/*
 * Binds the horizontal story assembly layout, exposing its ConstraintLayout root twice (as
 * rootView and as group), the "more" text and a RecyclerView. inflate delegates to bind, which
 * checks three child IDs in order and throws naming the first one absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutStoryAssemblyViewHorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final BoldTextView tvMore;

  @NonNull
  public final RecyclerView viewRecycler;

  public LayoutStoryAssemblyViewHorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout group, @NonNull BoldTextView tvMore,
      @NonNull RecyclerView viewRecycler) {
    this.rootView = rootView;
    this.group = group;
    this.tvMore = tvMore;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryAssemblyViewHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryAssemblyViewHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the inflated root as the returned view; the
    // optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.layout_story_assembly_view_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryAssemblyViewHorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout group = (ConstraintLayout) rootView;

      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // tv_title is required but not stored, so the layout must keep it for binding to succeed.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      return new LayoutStoryAssemblyViewHorBinding((ConstraintLayout) rootView, group, tvMore,
          viewRecycler);
    }
    // id holds the lookup that failed, e.g. tv_more present and tv_title absent gives a message
    // naming tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
