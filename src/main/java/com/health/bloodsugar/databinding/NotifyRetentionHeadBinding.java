/*
 * Inflates or wraps the notify_retention_head layout, whose root must be a LinearLayout. Both
 * inflate overloads call bind. bind casts the root, checks for the button and title texts, and
 * throws a NullPointerException naming the first one missing. On success it returns a binding that
 * stores only the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifyRetentionHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyRetentionHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRetentionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRetentionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching is done separately below and only when
    // asked. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_retention_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRetentionHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException even when both texts exist. id is not yet assigned here, which the
      // compiler accepts because each break follows an assignment.
      LinearLayout llRoot = (LinearLayout) rootView;

      // A missing tv_btn breaks out with id set to R.id.tv_btn, so the error names it before
      // tv_title is ever checked.
      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NotifyRetentionHeadBinding(llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
