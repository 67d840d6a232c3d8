/*
 * Wraps layout_music_assembly_view and exposes two BoldTextViews, tv_more and tv_title, plus a
 * RecyclerView view_recycler beside the ConstraintLayout root. The inflate overloads build the
 * tree and pass its root to bind. bind checks the children in a fixed order and throws naming the
 * first one absent.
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

public final class LayoutMusicAssemblyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvMore;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final RecyclerView viewRecycler;

  /**
   * The parameter order (root, viewRecycler, tvMore, tvTitle) differs from both the field order
   * and bind's lookup order. Calls must pass the RecyclerView second, or the compiler rejects a
   * BoldTextView in that slot.
   */
  public LayoutMusicAssemblyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewRecycler, @NonNull BoldTextView tvMore,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewRecycler = viewRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicAssemblyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicAssemblyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; parent.addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.layout_music_assembly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicAssemblyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_more, tv_title, view_recycler. If tv_title and view_recycler are both absent,
    // the break happens with id at tv_title, so only that view is named.
    missingId: {
      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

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

      // Arguments are reordered from lookup order to the constructor's order. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutMusicAssemblyViewBinding((ConstraintLayout) rootView, viewRecycler, tvMore,
          tvTitle);
    }
    // id still holds the failed step's id, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
