/*
 * Binds the views of the fragment_recipe layout into one object of typed, final fields. The
 * inflate overloads build the view tree and then call bind, which finds each required child in
 * turn and fails on the first one that is absent. Every view looked up in bind is stored, and the
 * root itself must be a LinearLayout.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.NetErrorView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentRecipeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNetError;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NetErrorView viewNetError;

  /**
   * Stores the arguments as given; bind is the path that checks them first.
   */
  public FragmentRecipeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flNetError,
      @NonNull RecyclerView rvData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull NetErrorView viewNetError) {
    this.rootView = rootView;
    this.flNetError = flNetError;
    this.rvData = rvData;
    this.swipeRefresh = swipeRefresh;
    this.viewNetError = viewNetError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check that follows.
    View root = inflater.inflate(R.layout.fragment_recipe, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Each failed lookup jumps out of this labeled block with id naming the missing view, which
    // the code after the block reports.
    missingId: {
      id = R.id.fl_net_error;
      FrameLayout flNetError = ViewBindings.findChildViewById(rootView, id);
      if (flNetError == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_net_error;
      NetErrorView viewNetError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetError == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentRecipeBinding((LinearLayout) rootView, flNetError, rvData, swipeRefresh,
          viewNetError);
    }
    // The failing ID is turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
