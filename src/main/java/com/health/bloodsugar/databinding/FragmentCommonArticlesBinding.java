/*
 * Binds the fragment_common_articles layout, a LinearLayout holding a pull-to-refresh list and a
 * network error area. inflate creates the view tree and hands it to bind. bind looks up the error
 * container, the RecyclerView, the SwipeRefreshLayout and the NetErrorView in that order, and
 * stops with an exception naming the first id it cannot find. The returned object keeps these four
 * views and the root, so the fragment can show or hide them.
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

public final class FragmentCommonArticlesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container found under fl_net_error; the NetErrorView is looked up by its own id and kept in a
   * separate field.
   */
  @NonNull
  public final FrameLayout netErrorLayout;

  @NonNull
  public final RecyclerView dataList;

  /**
   * Found by id below the root, independently of dataList; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final NetErrorView netErrorView;

  public FragmentCommonArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout netErrorLayout, @NonNull RecyclerView dataList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull NetErrorView netErrorView) {
    this.rootView = rootView;
    this.netErrorLayout = netErrorLayout;
    this.dataList = dataList;
    this.swipeRefresh = swipeRefresh;
    this.netErrorView = netErrorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: here fl_net_error
      // wins over all the others.
      id = R.id.fl_net_error;
      FrameLayout netErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (netErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.view_net_error;
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-id error.
      return new FragmentCommonArticlesBinding((LinearLayout) rootView, netErrorLayout, dataList,
          swipeRefresh, netErrorView);
    }
    // For example, if only swipe_refresh is absent, the block breaks with id set to
    // R.id.swipe_refresh and the message ends in id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
