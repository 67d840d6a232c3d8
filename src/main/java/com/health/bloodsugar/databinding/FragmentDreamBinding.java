/*
 * Binds the fragment_dream layout, a FrameLayout root holding an empty-state LinearLayout and a
 * custom DreamView. bind requires both children, checking ll_empty before view_dream, and throws
 * naming the first one missing. inflate inflates the layout resource and then delegates to bind.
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

import com.health.bloodsugar.ui.dream.DreamView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentDreamBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to FrameLayout only after both lookups
   * succeed.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final DreamView dreamView;

  public FragmentDreamBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull DreamView dreamView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.dreamView = dreamView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_empty is checked first, so if both views are absent the error names ll_empty.
      id = R.id.ll_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.view_dream;
      DreamView dreamView = ViewBindings.findChildViewById(rootView, id);
      if (dreamView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after both ids were
      // found.
      return new FragmentDreamBinding((FrameLayout) rootView, emptyLayout, dreamView);
    }
    // id still holds whichever of the two ids broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
