/*
 * Binds the layout_answer_two view tree under a LinearLayout root. Either inflate overload builds
 * it and calls bind, which requires five children and stores four of them. The tv_go text must
 * exist but gets no field, while the field go refers to the ll_go container. The question field
 * holds the EditText, and ad and adText hold the image and text under the iv_ad and tv_ad IDs.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAnswerTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText question;

  @NonNull
  public final AppCompatImageView ad;

  /**
   * This field is the ll_go LinearLayout, not the tv_go text.
   */
  @NonNull
  public final LinearLayout go;

  /**
   * Found under R.id.tv_ad.
   */
  @NonNull
  public final BoldTextView adText;

  public LayoutAnswerTwoBinding(@NonNull LinearLayout rootView, @NonNull EditText question,
      @NonNull AppCompatImageView ad, @NonNull LinearLayout go, @NonNull BoldTextView adText) {
    this.rootView = rootView;
    this.question = question;
    this.ad = ad;
    this.go = go;
    this.adText = adText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_answer_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by ID.
    int id;
    missingId: {
      id = R.id.et_question;
      EditText question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ll_go;
      LinearLayout go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      BoldTextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.tv_go;
      // tv_go is checked for presence only and is not passed to the constructor.
      BoldTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      return new LayoutAnswerTwoBinding((LinearLayout) rootView, question, ad, go, adText);
    }
    // For example, if et_question, iv_ad and ll_go are found but tv_ad is missing, id is left at
    // R.id.tv_ad and tv_go is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
