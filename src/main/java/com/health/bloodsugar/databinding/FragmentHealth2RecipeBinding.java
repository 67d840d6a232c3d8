/*
 * Inflates fragment_health2_recipe but keeps only the root view. bind still requires a
 * RecyclerView at rv_data, a SwipeRefreshLayout at swipe_refresh and a view at view_no_network,
 * and it wraps that last view in a LayoutCommonNoNetworkBinding. None of these reach the
 * constructor, so code that needs them has to reach them through getRoot. A missing id ends bind
 * with a NullPointerException naming it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentHealth2RecipeBinding implements ViewBinding {
  /**
   * The only state this binding holds. It is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentHealth2RecipeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealth2RecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealth2RecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only. It must be non-null when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_health2_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealth2RecipeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // The lookups stop at the first absent id. For example, a layout with rv_data but no
    // swipe_refresh reports swipe_refresh, and view_no_network is never checked.
    missingId: {
      id = R.id.rv_data;
      // If a view with this id is found but is not a RecyclerView, this assignment throws
      // ClassCastException rather than reporting a missing id.
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_no_network;
      View viewNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewNoNetwork == null) {
        break missingId;
      }
      // This nested binding is constructed and then dropped, because only the root goes into the
      // result.
      LayoutCommonNoNetworkBinding binding_viewNoNetwork = LayoutCommonNoNetworkBinding.bind(viewNoNetwork);

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentHealth2RecipeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
