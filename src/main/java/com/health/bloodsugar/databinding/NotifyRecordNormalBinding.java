/*
 * Inflates or wraps the notify_record_normal layout, whose root must be a LinearLayout. Both
 * inflate overloads hand the new view to bind. bind checks, in order, for iv_cover, ll_root2,
 * tv_time, tv_title and tv_volume, and throws on the first one missing. If all are present, it
 * returns a binding that stores only the root. Callers must find any child themselves from
 * getRoot().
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

public final class NotifyRecordNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyRecordNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent's layout params but not attached. The following
    // addView attaches it only when attachToParent is set, which then requires a parent.
    View root = inflater.inflate(R.layout.notify_record_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast happens only once iv_cover exists. The root type is checked after that first
      // lookup and before the other four.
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

      return new NotifyRecordNormalBinding(llRoot);
    }
    // This is reached only through a break. For example, a layout without tv_title ends here with
    // id equal to R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
