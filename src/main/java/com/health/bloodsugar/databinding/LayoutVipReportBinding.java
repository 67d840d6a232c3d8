/*
 * Binds the VIP report layout, keeping its root, the audio permission container, the empty report
 * text and the background image. inflate delegates to bind, which checks five IDs in order and
 * returns a binding with three of them plus the root, or throws naming the first one missing.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutVipReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llyAudioPermission;

  @NonNull
  public final TextView tvEmptyReport;

  /**
   * Holds the view with ID ivVipBg; the field name differs from the ID.
   */
  @NonNull
  public final ShapeableImageView vipBackground;

  /**
   * Parameters arrive in a different order than the fields are declared: background image first,
   * then the permission container, then the empty text.
   */
  public LayoutVipReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vipBackground, @NonNull LinearLayoutCompat llyAudioPermission,
      @NonNull TextView tvEmptyReport) {
    this.rootView = rootView;
    this.vipBackground = vipBackground;
    this.llyAudioPermission = llyAudioPermission;
    this.tvEmptyReport = tvEmptyReport;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach; addView attaches only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivAudioPermission and tvAudioPermission are required but not kept; if ivAudioPermission is
      // missing, the error names it before any later ID is checked.
      id = R.id.ivAudioPermission;
      ImageView ivAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPermission == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ShapeableImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.llyAudioPermission;
      LinearLayoutCompat llyAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (llyAudioPermission == null) {
        break missingId;
      }

      id = R.id.tvAudioPermission;
      TextView tvAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPermission == null) {
        break missingId;
      }

      id = R.id.tvEmptyReport;
      TextView tvEmptyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyReport == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutVipReportBinding((ConstraintLayout) rootView, ivVipBg, llyAudioPermission,
          tvEmptyReport);
    }
    // id is the last ID assigned before the break, e.g. a missing tvEmptyReport after the other
    // four were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
