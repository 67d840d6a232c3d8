/*
 * Binds the dialog_answer_open_hint layout under a FrameLayout root, keeping a close image, a
 * LinearLayoutCompat container and a bold answer-tip text as fields. bind checks six IDs in the
 * order iv_ad, iv_ad_close, ll_ad, tv_ad_tip, tv_answer_tip, tv_ok. Only three of them are passed
 * to the constructor, but all six must be present or bind throws. inflate builds the tree and
 * delegates to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogAnswerOpenHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final LinearLayoutCompat llAd;

  @NonNull
  public final BoldTextView tvAnswerTip;

  public DialogAnswerOpenHintBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdClose,
      @NonNull LinearLayoutCompat llAd, @NonNull BoldTextView tvAnswerTip) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.llAd = llAd;
    this.tvAnswerTip = tvAnswerTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerOpenHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerOpenHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without being attached, and bind validates it first. parent is
    // dereferenced only when attachToParent is true, so it may be null otherwise.
    View root = inflater.inflate(R.layout.dialog_answer_open_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerOpenHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id holds the one not found.
    int id;
    missingId: {
      // iv_ad comes first among the checks. A layout lacking every child therefore reports iv_ad,
      // not one of the stored views.
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_close;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayoutCompat llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.tv_ad_tip;
      BoldTextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = R.id.tv_answer_tip;
      BoldTextView tvAnswerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTip == null) {
        break missingId;
      }

      // tv_ok is the last requirement. A layout with the five earlier views but no tv_ok still
      // fails here.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed. A root of another type
      // throws ClassCastException rather than the missing-view exception.
      return new DialogAnswerOpenHintBinding((FrameLayout) rootView, ivAdClose, llAd, tvAnswerTip);
    }
    // Example: if tv_ad_tip is missing, the message names tv_ad_tip, even though the binding has
    // no field for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
