/*
 * Binds the fragment_pager_articles layout to typed references: a LinearLayout root, the
 * fl_net_error FrameLayout, the rv_data RecyclerView and the NetErrorView stored under
 * view_net_error. The inflate overloads build the tree from the layout resource and pass its root
 * to bind, which looks up the three children in order and throws with the first missing ID. All
 * fields are final and point into that single tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.NetErrorView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentPagerArticlesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNetError;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final NetErrorView netErrorView;

  public FragmentPagerArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNetError, @NonNull RecyclerView rvData,
      @NonNull NetErrorView netErrorView) {
    this.rootView = rootView;
    this.flNetError = flNetError;
    this.rvData = rvData;
    this.netErrorView = netErrorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached by addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pager_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerArticlesBinding bind(@NonNull View rootView) {
    // Lookups run fl_net_error, rv_data, view_net_error, with id holding the current one; if
    // rv_data is missing, id is R.id.rv_data at the break and view_net_error is never looked up.
    int id;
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

      id = R.id.view_net_error;
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      // netErrorView comes from R.id.view_net_error; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new FragmentPagerArticlesBinding((LinearLayout) rootView, flNetError, rvData,
          netErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
