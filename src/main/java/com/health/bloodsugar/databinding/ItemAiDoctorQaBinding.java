/*
 * Inflates or wraps the layout for a question-and-answer row and checks that a left icon and a
 * tvQaContent text exist under the root. Each inflate overload hands its view to bind, which
 * returns a binding around the LinearLayout root or throws if a child is absent.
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

public final class ItemAiDoctorQaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAiDoctorQaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself, which bind needs; a non-null parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.item_ai_doctor_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_left_icon;
      AppCompatImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      // The root doubles as llTop and is cast directly. A root of any other type fails here with
      // ClassCastException instead of the missing-view message.
      LinearLayout llTop = (LinearLayout) rootView;

      id = R.id.tvQaContent;
      AppCompatTextView tvQaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvQaContent == null) {
        break missingId;
      }

      return new ItemAiDoctorQaBinding(llTop);
    }
    // Only reached by breaking out of the labelled block, with id set to the ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
