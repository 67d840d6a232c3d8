/*
 * Binds the rate-history layout to typed references for its add and time rows, list, toolbar, time
 * text and empty view. Inflating passes the new root to bind, which can also be called on an
 * existing root. bind checks required children in a fixed order, builds the binding from the ones
 * it keeps, and stops at the first missing id with an exception naming it. The object holds only
 * final references.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.EmptyView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityRecordRateHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under id ll_add; timeLayout matches ll_time.
   */
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An appcompat Toolbar here, so the view under the toolbar id in this layout must be of that
   * type.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under id tv_time; emptyView matches view_empty.
   */
  @NonNull
  public final ThinTextView timeText;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Bind supplies the arguments after checking each for null.
   */
  public ActivityRecordRateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout timeLayout,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar,
      @NonNull ThinTextView timeText, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.timeLayout = timeLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.timeText = timeText;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; adding it by hand requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_rate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordRateHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order sets which id is reported when several are missing: with ll_time and
      // view_empty both absent, ll_time is named.
      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The toolbar id constant is read from the media3 cast R class.
      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // tv_add must exist for binding to succeed, even though no field holds it.
      BoldTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes, so a root of the wrong type raises
      // ClassCastException here.
      return new ActivityRecordRateHistoryBinding((ConstraintLayout) rootView, llAdd, llTime,
          recyclerView, toolbar, tvTime, viewEmpty);
    }
    // The id assigned just before the failed lookup is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
