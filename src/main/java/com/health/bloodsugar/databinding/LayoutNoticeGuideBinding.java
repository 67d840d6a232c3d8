/*
 * Binds layout_notice_guide, exposing the ConstraintLayout root and the BoldTextView tv_open. bind
 * first finds tv_open, then requires the ThinTextView tv_title, which it does not keep, and only
 * then builds the binding. A missing view of either kind throws a NullPointerException carrying
 * the resource name of the missing id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutNoticeGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvOpen;

  /**
   * Takes only the root and tv_open; tv_title is not part of the constructed binding.
   */
  public LayoutNoticeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvOpen) {
    this.rootView = rootView;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoticeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoticeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns this layout's root. Attaching with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_notice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoticeGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is required and must be a ThinTextView, but it is dropped once found.
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing id is reported before a wrong root
      // type would be.
      return new LayoutNoticeGuideBinding((ConstraintLayout) rootView, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
