/*
 * Binds the layout_ai_doctor_chat_empty layout: its ConstraintLayout root must contain a
 * LottieAnimationView with id iv_icon, and only the root is kept.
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

import com.airbnb.lottie.LottieAnimationView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutAiDoctorChatEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAiDoctorChatEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root is built without a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutAiDoctorChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiDoctorChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ai_doctor_chat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiDoctorChatEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required check. iv_icon must be a LottieAnimationView, so a view of
      // another class under this id fails the implicit cast with ClassCastException.
      id = R.id.iv_icon;
      LottieAnimationView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new LayoutAiDoctorChatEmptyBinding((ConstraintLayout) rootView);
    }
    // When iv_icon is absent, the message names it in the form package:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
