/*
 * Inflates fragment_health_sleep_faq and keeps only its root. bind still checks for a RecyclerView
 * at rv, a SwipeRefreshLayout at swipe_refresh and a view at view_no_network, and it wraps that
 * last view in a LayoutCommonNoNetworkBinding that is not stored. When any of these is absent,
 * bind throws a NullPointerException naming the first one missing.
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

public final class FragmentHealthSleepFaqBinding implements ViewBinding {
  /**
   * The single field. getRoot returns it, and nothing else from the layout is kept.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentHealthSleepFaqBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthSleepFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthSleepFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params without being attached, so the returned view is the layout
    // root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_health_sleep_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthSleepFaqBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // The checks run rv, then swipe_refresh, then view_no_network. If rv is found but
    // swipe_refresh is not, id is left at R.id.swipe_refresh.
    missingId: {
      id = R.id.rv;
      // A view at this id of a class other than RecyclerView throws ClassCastException here
      // instead of reaching the missing-id message.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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
      // Built from the found view, but it is not passed to the constructor.
      LayoutCommonNoNetworkBinding binding_viewNoNetwork = LayoutCommonNoNetworkBinding.bind(viewNoNetwork);

      return new FragmentHealthSleepFaqBinding((ConstraintLayout) rootView);
    }
    // Turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
