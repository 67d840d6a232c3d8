/*
 * Gives typed access to the views of the activity_news_read layout: back and delete icons, a
 * RecyclerView, a SwipeRefreshLayout, a FrameLayout and an EmptyView. inflate inflates the layout,
 * attaches it to a parent if asked, and passes the root to bind. bind looks up every one of the
 * six ids under that root and either builds the object or throws with the first absent id.
 * Instances only hold references; getRoot returns the ConstraintLayout root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.EmptyView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityNewsReadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNetError;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDel;

  @NonNull
  public final RecyclerView rvData;

  /**
   * The pull-to-refresh container; its refresh listener and spinner state are set by whoever uses
   * this binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * EmptyView is a project widget; bind only requires that a view of this type exists under
   * view_net_error.
   */
  @NonNull
  public final EmptyView viewNetError;

  public ActivityNewsReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNetError, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivDel, @NonNull RecyclerView rvData,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull EmptyView viewNetError) {
    this.rootView = rootView;
    this.flNetError = flNetError;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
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
  public static ActivityNewsReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout's root rather than the parent; with
    // attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_news_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsReadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    // Success returns from inside this block; the first null lookup breaks out with id still set
    // to that view's id.
    missingId: {
      id = R.id.fl_net_error;
      FrameLayout flNetError = ViewBindings.findChildViewById(rootView, id);
      if (flNetError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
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
      // Assigning the generic result to EmptyView means a view of another type under this id
      // throws ClassCastException instead of being treated as missing.
      EmptyView viewNetError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetError == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityNewsReadBinding((ConstraintLayout) rootView, flNetError, ivBack, ivDel,
          rvData, swipeRefresh, viewNetError);
    }
    // getResourceName turns the leftover id into its full resource name, e.g. iv_del's entry if
    // fl_net_error and iv_back were found but iv_del was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
