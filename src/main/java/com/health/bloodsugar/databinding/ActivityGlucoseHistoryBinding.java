/*
 * Binds the views of the activity_glucose_history layout: a back button, a top bar, add and time
 * rows, the time label, a RecyclerView and a frame for the empty state. inflate creates the tree
 * from the layout resource and defers to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first absent one. Otherwise it builds an instance whose fields
 * are all non-null, and the root must be a RelativeLayout.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.EmptyView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityGlucoseHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * Bound from the rv_pressure_history id, not an id matching the field name, so layout edits must
   * keep that id.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ThinTextView timeText;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Arguments arrive in bind's lookup order. addLayout, timeLayout and topLayout are all
   * LinearLayout, so reordering them compiles but binds the wrong rows.
   */
  public ActivityGlucoseHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout emptyContainer, @NonNull AppCompatImageView backImage,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout topLayout, @NonNull RecyclerView historyList,
      @NonNull ThinTextView timeText) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.backImage = backImage;
    this.emptyContainer = emptyContainer;
    this.historyList = historyList;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the RelativeLayout root for use with setContentView or a container.
    return rootView;
  }

  @NonNull
  public static ActivityGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root receives matching layout params; attachToRoot stays false so
    // bind gets the layout's root, and any attaching happens in the explicit addView below.
    View root = inflater.inflate(R.layout.activity_glucose_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlucoseHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null lookup breaks out with id still naming the failed view. For example, if ll_top is
    // missing, the first four lookups succeed and the fifth breaks with id equal to R.id.ll_top,
    // which becomes the reported name.
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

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

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_pressure_history;
      RecyclerView rvPressureHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvPressureHistory == null) {
        break missingId;
      }

      id = R.id.tv_add;
      BoldTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException before an
      // instance is created.
      return new ActivityGlucoseHistoryBinding((RelativeLayout) rootView, flEmpty, ivBack, llAdd,
          llTime, llTop, rvPressureHistory, tvTime);
    }
    // Turns the failing integer id into its package:id/name form so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
