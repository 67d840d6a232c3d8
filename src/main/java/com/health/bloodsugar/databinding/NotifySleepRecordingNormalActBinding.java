/*
 * Binds the notify_sleep_recording_normal_act layout to typed fields. inflate builds the view tree
 * and passes its root to bind. bind confirms that each required child id is present and throws,
 * naming the first absent one; otherwise it wraps the views in a new instance. The constructor
 * only stores references, so building an instance by hand skips those checks. Callers read the
 * top-level ConstraintLayout through getRoot and its children through the public fields.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class NotifySleepRecordingNormalActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not a child view: bind casts the root itself into this field, so contentLayout and rootView
   * are the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSet;

  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final AppCompatTextView tvDateToday;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvViewDesc;

  /**
   * Stores references as given, with no lookups, so the non-null and presence rules hold only for
   * instances created by bind.
   */
  public NotifySleepRecordingNormalActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout flBottom,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSet,
      @NonNull ConstraintLayout rlHeader, @NonNull RecyclerView rvRecord,
      @NonNull AppCompatTextView tvDateToday, @NonNull BoldTextView tvTitle,
      @NonNull BoldTextView tvViewDesc) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flBottom = flBottom;
    this.ivClose = ivClose;
    this.ivSet = ivSet;
    this.rlHeader = rlHeader;
    this.rvRecord = rvRecord;
    this.tvDateToday = tvDateToday;
    this.tvTitle = tvTitle;
    this.tvViewDesc = tvViewDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same view object that bind received, typed as its ConstraintLayout root.
    return rootView;
  }

  @NonNull
  public static NotifySleepRecordingNormalActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySleepRecordingNormalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attaching is left false here and done by addView below. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.notify_sleep_recording_normal_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySleepRecordingNormalActBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Throws ClassCastException if the layout's top view is not a ConstraintLayout. No lookup is
      // needed because the content layout is the root.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id that was not found.
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_set;
      AppCompatImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_date_today;
      AppCompatTextView tvDateToday = ViewBindings.findChildViewById(rootView, id);
      if (tvDateToday == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_desc;
      BoldTextView tvViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDesc == null) {
        break missingId;
      }

      // view_scroll must be present for bind to succeed, although no field of the binding holds
      // it.
      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their view. The root is cast once more for the
      // rootView parameter.
      return new NotifySleepRecordingNormalActBinding((ConstraintLayout) rootView, contentLayout,
          flBottom, ivClose, ivSet, rlHeader, rvRecord, tvDateToday, tvTitle, tvViewDesc);
    }
    // getResourceName turns the int id into its package:type/name form for the message. For
    // example, if both iv_close and rv_record were absent, only iv_close is named, because the
    // lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
