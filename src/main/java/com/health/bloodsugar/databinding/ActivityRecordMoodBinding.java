/*
 * Binds the mood recording screen layout to typed fields, either by inflating it or from an
 * existing view tree. The inflate overloads end in bind, which requires eight child ids, wraps the
 * one found under viewAd in a nested placeholder binding, and throws a NullPointerException naming
 * the first id that is missing.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityRecordMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottomOpt;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvMood;

  @NonNull
  public final BoldTextView shimmerOpen;

  @NonNull
  public final TextView tvSend;

  /**
   * Binding of the placeholder layout, built from the view that bind finds under the viewAd id.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  /**
   * Stores each argument unchanged; bind is the path that supplies views all found under the same
   * root.
   */
  public ActivityRecordMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomOpt, @NonNull AppCompatImageView ivCalendar,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvMood,
      @NonNull BoldTextView shimmerOpen, @NonNull TextView tvSend,
      @NonNull LayoutNative1PlaceholderBinding viewAd) {
    this.rootView = rootView;
    this.flBottomOpt = flBottomOpt;
    this.ivCalendar = ivCalendar;
    this.ivClose = ivClose;
    this.rvMood = rvMood;
    this.shimmerOpen = shimmerOpen;
    this.tvSend = tvSend;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_record_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order written, so if both ivClose and rvMood are missing, the message
   * names ivClose.
   */
  @NonNull
  public static ActivityRecordMoodBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.fl_bottom_opt;
      FrameLayout flBottomOpt = ViewBindings.findChildViewById(rootView, id);
      if (flBottomOpt == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvMood;
      RecyclerView rvMood = ViewBindings.findChildViewById(rootView, id);
      if (rvMood == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      BoldTextView shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // tvTip must exist for bind to succeed, but it is not passed to the constructor and has no
      // field.
      id = R.id.tvTip;
      BoldTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Wrapped only after its presence check, so this path never hands null to the nested bind.
      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      // The cast requires the root passed in to be a ConstraintLayout.
      return new ActivityRecordMoodBinding((ConstraintLayout) rootView, flBottomOpt, ivCalendar,
          ivClose, rvMood, shimmerOpen, tvSend, binding_viewAd);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
