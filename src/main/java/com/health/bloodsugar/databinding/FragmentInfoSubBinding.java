/*
 * Gives typed, final references to the fragment_info_sub layout: a FrameLayout root holding a
 * network-error frame and view, a swipe-to-refresh container and an article view. The inflate
 * overloads hand the inflated root to bind. bind resolves four ids in order and fails with a
 * NullPointerException that names the first one it cannot find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.info.widget.InfoArticleView;
import com.health.bloodsugar.ui.widget.NetErrorView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentInfoSubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNetError;

  /**
   * bind passes the same FrameLayout for this field and for rootView, so both fields refer to one
   * view object.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final InfoArticleView viewInfo;

  @NonNull
  public final NetErrorView viewNetError;

  public FragmentInfoSubBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNetError,
      @NonNull FrameLayout rootContainer, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull InfoArticleView viewInfo, @NonNull NetErrorView viewNetError) {
    this.rootView = rootView;
    this.flNetError = flNetError;
    this.rootContainer = rootContainer;
    this.swipeRefresh = swipeRefresh;
    this.viewInfo = viewInfo;
    this.viewNetError = viewNetError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_info_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoSubBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_net_error;
      FrameLayout flNetError = ViewBindings.findChildViewById(rootView, id);
      if (flNetError == null) {
        break missingId;
      }

      // The cast follows the fl_net_error check, so a missing fl_net_error is reported before a
      // wrong root type raises ClassCastException.
      FrameLayout viewRoot = (FrameLayout) rootView;

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      InfoArticleView viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_net_error;
      NetErrorView viewNetError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetError == null) {
        break missingId;
      }

      // viewRoot is passed twice, once as rootView and once as rootContainer.
      return new FragmentInfoSubBinding(viewRoot, flNetError, viewRoot, swipeRefresh,
          viewInfo, viewNetError);
    }
    // The name comes from the id left by the failed check; for example, a missing swipe_refresh
    // gives a name ending in id/swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
