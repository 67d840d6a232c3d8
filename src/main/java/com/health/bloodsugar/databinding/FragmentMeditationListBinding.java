/*
 * Binds the fragment_meditation_list layout to typed references: a FrameLayout root, the ll_empty
 * LinearLayout and the view_meditation MeditationView. Either inflate overload builds the view
 * tree from the layout resource and hands its root to bind, which finds each child by ID; bind can
 * also be called directly on a tree inflated elsewhere. The final fields all point into that one
 * tree.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.business.meditation.widget.MeditationView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentMeditationListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final MeditationView viewMeditation;

  public FragmentMeditationListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull MeditationView viewMeditation) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.viewMeditation = viewMeditation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params to apply and nothing to attach to, so the
    // root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to the parent,
    // while attaching is left to the addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_meditation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationListBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after an early break the error names that
    // view: with ll_empty found but view_meditation absent, id is R.id.view_meditation.
    int id;
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.view_meditation;
      MeditationView viewMeditation = ViewBindings.findChildViewById(rootView, id);
      if (viewMeditation == null) {
        break missingId;
      }

      // The root must be the layout's FrameLayout; a root of another type makes this cast throw
      // ClassCastException.
      return new FragmentMeditationListBinding((FrameLayout) rootView, llEmpty, viewMeditation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
