/*
 * Inflates or wraps the layout for one chat history row. bind checks for a delete icon, a left
 * icon, a date text and a content text under the root. Both inflate overloads end in bind, and the
 * binding it returns holds only the LinearLayout root. If a required child is absent, construction
 * fails with a NullPointerException naming that view's ID.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemAiDoctorHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAiDoctorHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated row, not the parent, reaches bind. Attaching
    // happens separately, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_ai_doctor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHistoryDelete;
      AppCompatImageView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      // The root itself serves as llTop, so it is cast rather than looked up. A root that is not a
      // LinearLayout throws ClassCastException here, after ivHistoryDelete and iv_left_icon have
      // already passed their checks.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHistoryContent;
      AppCompatTextView tvHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryContent == null) {
        break missingId;
      }

      return new ItemAiDoctorHistoryBinding(llTop);
    }
    // id still holds the last ID tried, so the message names the first missing child in check
    // order. For example, if tvDate is absent, tvHistoryContent is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
