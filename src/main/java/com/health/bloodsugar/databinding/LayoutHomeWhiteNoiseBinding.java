/*
 * Binds the home white noise section, a ConstraintLayout root with a RecyclerView list and a bold
 * tvMore label, and keeps both as fields. bind checks rvWhiteNoise, tvMore and tvTitle in that
 * order and throws NullPointerException naming the first one that cannot be found. The title is
 * required but not kept.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeWhiteNoiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the list view as found in the layout, and this binding sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvWhiteNoise;

  @NonNull
  public final BoldTextView tvMore;

  public LayoutHomeWhiteNoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvWhiteNoise, @NonNull BoldTextView tvMore) {
    this.rootView = rootView;
    this.rvWhiteNoise = rvWhiteNoise;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWhiteNoiseBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.rvWhiteNoise;
      // This lookup comes first, so a layout missing both the list and the label reports
      // rvWhiteNoise.
      RecyclerView rvWhiteNoise = ViewBindings.findChildViewById(rootView, id);
      if (rvWhiteNoise == null) {
        break missingId;
      }

      id = R.id.tvMore;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle is tested only for presence and is dropped after this check.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast here, after the three lookups, and the title found above is not passed to
      // the constructor.
      return new LayoutHomeWhiteNoiseBinding((ConstraintLayout) rootView, rvWhiteNoise, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
