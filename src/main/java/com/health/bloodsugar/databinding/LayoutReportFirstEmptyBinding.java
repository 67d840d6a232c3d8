/*
 * Binds the empty-state layout, whose root is a LinearLayout, and exposes that root, a Space and
 * two TextViews. inflate builds the view tree and passes its root to bind. bind casts the root,
 * looks up the three children in order and fails with a NullPointerException naming the first id
 * it cannot find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutReportFirstEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same LinearLayout instance as rootView; bind assigns both from the one cast of the
   * root.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Space musicPlaceholderSpace;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvStart;

  public LayoutReportFirstEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Space musicPlaceholderSpace,
      @NonNull TextView tvEmptyTip, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.musicPlaceholderSpace = musicPlaceholderSpace;
    this.tvEmptyTip = tvEmptyTip;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportFirstEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportFirstEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. attachToRoot is false, so the returned view is the
    // layout root itself, and attaching is done separately.
    View root = inflater.inflate(R.layout.layout_report_first_empty, parent, false);
    // parent must be non-null here when attaching, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportFirstEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before the id checks.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Each id is set before its lookup so that breaking out of the block leaves it pointing at
      // the missing view. For example, if musicPlaceholderSpace is found but tvEmptyTip is absent,
      // the message names tvEmptyTip.
      id = R.id.musicPlaceholderSpace;
      Space musicPlaceholderSpace = ViewBindings.findChildViewById(rootView, id);
      if (musicPlaceholderSpace == null) {
        break missingId;
      }

      id = R.id.tvEmptyTip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new LayoutReportFirstEmptyBinding((LinearLayout) rootView, contentLayout,
          musicPlaceholderSpace, tvEmptyTip, tvStart);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
