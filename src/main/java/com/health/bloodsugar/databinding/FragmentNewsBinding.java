/*
 * Binds the fragment_news layout to typed references: a RelativeLayout root plus seven children,
 * namely the net-error container and its NetErrorView, a back-to-top image, the data RecyclerView,
 * a SwipeRefreshLayout, a ThinTextView and a line view. Both inflate overloads build the tree from
 * the layout resource and pass its root to bind, which looks up the seven IDs in a fixed order and
 * throws on the first one it cannot find. The binding's final fields refer into that single tree.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.NetErrorView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flNetError;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ThinTextView tvNoMore;

  /**
   * Declared as a plain View, so this field exposes only the View API whatever class the layout
   * uses for view_line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Filled from the view_net_error ID, a different ID from fl_net_error, which backs flNetError.
   */
  @NonNull
  public final NetErrorView netErrorView;

  public FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flNetError,
      @NonNull AppCompatImageView ivToTop, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ThinTextView tvNoMore,
      @NonNull View viewLine, @NonNull NetErrorView netErrorView) {
    this.rootView = rootView;
    this.flNetError = flNetError;
    this.ivToTop = ivToTop;
    this.rvData = rvData;
    this.swipeRefresh = swipeRefresh;
    this.tvNoMore = tvNoMore;
    this.viewLine = viewLine;
    this.netErrorView = netErrorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching
    // happens in the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break the message names that ID.
    int id;
    missingId: {
      // The order is fl_net_error, iv_to_top, rv_data, swipe_refresh, tv_no_more, view_line,
      // view_net_error; the first miss ends the search, so with rv_data and view_line both absent
      // only rv_data is reported.
      id = R.id.fl_net_error;
      FrameLayout flNetError = ViewBindings.findChildViewById(rootView, id);
      if (flNetError == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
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

      id = R.id.tv_no_more;
      ThinTextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_net_error;
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException; the arguments
      // follow the constructor's parameter order.
      return new FragmentNewsBinding((RelativeLayout) rootView, flNetError, ivToTop, rvData,
          swipeRefresh, tvNoMore, viewLine, netErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
