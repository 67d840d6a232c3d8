/*
 * Binds the layout_answer_three view tree. Either inflate overload builds it and calls bind, which
 * requires four children: the bottom and top line images, the tv_answer text and the tv_go text.
 * It keeps only the last two plus the ConstraintLayout root. The line images must be present for
 * bind to succeed but get no field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.TypingOccSpaceAnimTextView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAnswerThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.tv_answer.
   */
  @NonNull
  public final TypingOccSpaceAnimTextView answer;

  /**
   * Found under R.id.tv_go.
   */
  @NonNull
  public final BoldTextView go;

  public LayoutAnswerThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypingOccSpaceAnimTextView answer, @NonNull BoldTextView go) {
    this.rootView = rootView;
    this.answer = answer;
    this.go = go;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_answer_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_bottom_line;
      AppCompatImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_top_line;
      AppCompatImageView ivTopLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLine == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TypingOccSpaceAnimTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.tv_go;
      BoldTextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LayoutAnswerThreeBinding((ConstraintLayout) rootView, answer, go);
    }
    // Lookups run in a fixed order. With both line images present and tv_answer missing, id is
    // R.id.tv_answer even if tv_go is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
