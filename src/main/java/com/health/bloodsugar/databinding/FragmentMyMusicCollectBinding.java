/*
 * Binds the fragment_my_music_collect layout: a FrameLayout root, a nested empty-state section
 * wrapped in LayoutEmptyBinding, and the RecyclerView with ID rv_my_music. The inflate overloads
 * build the tree from the layout resource and pass its root to bind, which finds the llEmpty
 * container, binds it through LayoutEmptyBinding.bind and then finds the list. The first missing
 * child ends the lookup with an error that names its ID.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentMyMusicCollectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentMyMusicCollectBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyBinding emptyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMusicCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_music_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMusicCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llEmpty;
      // Kept as a plain View because it is passed straight to LayoutEmptyBinding.bind, which binds
      // the views inside it.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs before the rv_my_music lookup, so any exception from this nested bind propagates as
      // is, not as the missing-ID error.
      LayoutEmptyBinding emptyLayout = LayoutEmptyBinding.bind(llEmpty);

      id = R.id.rv_my_music;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching the field type, or this cast throws
      // ClassCastException.
      return new FragmentMyMusicCollectBinding((FrameLayout) rootView, emptyLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
