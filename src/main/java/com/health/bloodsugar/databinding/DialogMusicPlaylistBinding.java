/*
 * Wraps the dialog_music_playlist layout, whose FrameLayout root holds a single RecyclerView.
 * inflate hands the root to bind, which looks up that one child and either builds the binding or
 * throws.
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

public final class DialogMusicPlaylistBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the id rv, not recycler_view; the field name does not follow the id here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public DialogMusicPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, not the parent.
    // The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_music_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlaylistBinding bind(@NonNull View rootView) {
    // With only one required child, a plain if replaces the labeled block used when there are
    // several lookups. The failure path is the same, naming R.id.rv in the exception message.
    int id = R.id.rv;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      return new DialogMusicPlaylistBinding((FrameLayout) rootView, recyclerView);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
