/*
 * Binds the sleep tag record layout, exposing its root, the empty-state container, the tag
 * RecyclerView and the "more" text view. inflate always reaches bind, which walks seven IDs in a
 * fixed order and either returns a binding holding three of them plus the root or throws for the
 * first one absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutSleepTagRecordViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvMore;

  public LayoutSleepTagRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlEmptyView, @NonNull RecyclerView rvTags, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rlEmptyView = rlEmptyView;
    this.rvTags = rvTags;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepTagRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepTagRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params; with false it returns the
    // inflated root itself, which is then added by hand when requested.
    View root = inflater.inflate(R.layout.layout_sleep_tag_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepTagRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID the error names: if iv_empty and iv_empty_right exist but
    // rl_empty_view does not, id still holds rl_empty_view when the break jumps out.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_empty_right;
      ImageView ivEmptyRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyRight == null) {
        break missingId;
      }

      id = R.id.rl_empty_view;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      // tv_empty_view and tv_title are required here although the constructor receives neither, so
      // removing either from the layout makes binding fail.
      id = R.id.tv_empty_view;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other type raises ClassCastException
      // after all lookups pass.
      return new LayoutSleepTagRecordViewBinding((ConstraintLayout) rootView, rlEmptyView, rvTags,
          tvMore);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
