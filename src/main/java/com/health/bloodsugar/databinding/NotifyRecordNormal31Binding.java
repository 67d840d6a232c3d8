/*
 * Inflates or wraps the notify_record_normal_31 layout, whose root must be a LinearLayout. Both
 * inflate overloads call bind. bind checks in a fixed order for the cover image, the inner
 * ll_root2 container and the time, title and volume texts. It throws a NullPointerException naming
 * the first ID it cannot find. On success the binding keeps only the root view.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyRecordNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyRecordNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but the view is attached only through the explicit
    // addView below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notify_record_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordNormal31Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so breaking out lets the code after the
    // block turn it into a readable resource name for the exception.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast comes after the iv_cover check. If iv_cover is missing, the missing-view
      // exception wins. A root of another type fails here with ClassCastException only once
      // iv_cover has been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.ll_root2;
      LinearLayout llRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (llRoot2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // llRoot is the same object as rootView, so the binding's root is exactly the view that was
      // passed in.
      return new NotifyRecordNormal31Binding(llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, for example the package name followed by
    // id/tv_volume when that view is the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
