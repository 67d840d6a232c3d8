/*
 * Holds typed references to the views of the activity_health_test_result layout: a header with a
 * back button, a score display and several text views. It also holds a retest control and an
 * included banner placeholder bound as its own object. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks each view up by id in a fixed order, builds the instance
 * from the results, and throws naming the first id it cannot find. Screen code then fills the text
 * and score views through the fields.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.CircleProgressView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityHealthTestResultBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpvScore;

  @NonNull
  public final FrameLayout flProgressAndScope;

  /**
   * flyReTest and tvReTest are separate fields: a FrameLayout container and the AppCompatTextView
   * found under its own id, so a click listener set on one is not set on the other.
   */
  @NonNull
  public final FrameLayout flyReTest;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Five fields share the TextView type, so the compiler cannot catch a swap between them in the
   * constructor call; the positional order in bind is what keeps each field tied to the right id.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvReTest;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTopicFrom;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final TextView tvType;

  /**
   * A binding of the included native banner placeholder, not the raw view found under the viewAd
   * id.
   */
  @NonNull
  public final LayoutNativeBannerPlaceholderBinding viewAd;

  public ActivityHealthTestResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpvScore, @NonNull FrameLayout flProgressAndScope,
      @NonNull FrameLayout flyReTest, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlHeader, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvReTest, @NonNull TextView tvScore, @NonNull TextView tvTopicFrom,
      @NonNull TextView tvTopicTitle, @NonNull TextView tvType,
      @NonNull LayoutNativeBannerPlaceholderBinding viewAd) {
    this.rootView = rootView;
    this.cpvScore = cpvScore;
    this.flProgressAndScope = flProgressAndScope;
    this.flyReTest = flyReTest;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.tvContent = tvContent;
    this.tvReTest = tvReTest;
    this.tvScore = tvScore;
    this.tvTopicFrom = tvTopicFrom;
    this.tvTopicTitle = tvTopicTitle;
    this.tvType = tvType;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done explicitly below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_health_test_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTestResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out here, so the code after the block sees id set to the first
    // missing view's id.
    missingId: {
      // The ids mix camelCase and snake_case names, and each must match the id written in the
      // layout exactly, since a mismatch leaves the lookup null and makes bind throw.
      id = R.id.cpvScore;
      CircleProgressView cpvScore = ViewBindings.findChildViewById(rootView, id);
      if (cpvScore == null) {
        break missingId;
      }

      id = R.id.fl_progress_and_scope;
      FrameLayout flProgressAndScope = ViewBindings.findChildViewById(rootView, id);
      if (flProgressAndScope == null) {
        break missingId;
      }

      id = R.id.flyReTest;
      FrameLayout flyReTest = ViewBindings.findChildViewById(rootView, id);
      if (flyReTest == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReTest;
      AppCompatTextView tvReTest = ViewBindings.findChildViewById(rootView, id);
      if (tvReTest == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_from;
      TextView tvTopicFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicFrom == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The placeholder's root is wrapped in its own binding once it is found, after all other
      // lookups have succeeded.
      LayoutNativeBannerPlaceholderBinding binding_viewAd = LayoutNativeBannerPlaceholderBinding.bind(viewAd);

      // Reached only after every lookup succeeded; the arguments are passed by position in the
      // constructor's parameter order, and the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ActivityHealthTestResultBinding((ConstraintLayout) rootView, cpvScore,
          flProgressAndScope, flyReTest, ivBack, rlHeader, tvContent, tvReTest, tvScore, tvTopicFrom,
          tvTopicTitle, tvType, binding_viewAd);
    }
    // For example, a layout missing tvScore produces a message ending in id/tvScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
