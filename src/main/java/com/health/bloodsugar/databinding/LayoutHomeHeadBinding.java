/*
 * Wraps the home head layout, a ConstraintLayout that holds a Lottie top image, start and end time
 * rows, several bold labels, a notice text and a weather widget, and exposes each of those
 * children as a final field. Both inflate overloads turn the layout resource into a view and pass
 * it to bind. bind looks up every child by id in a fixed order and builds the binding only when
 * all of them are found. When one is absent, bind leaves its labelled block and throws
 * NullPointerException with that id's resource name, so a caller gets either a complete binding or
 * none.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.bloodsugar.ui.weather.widget.WeatherView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LottieAnimationView ivTop;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final BoldTextView tvEnd;

  @NonNull
  public final TextView tvNoticeGuide;

  @NonNull
  public final BoldTextView tvSleep;

  @NonNull
  public final BoldTextView tvStart;

  @NonNull
  public final BoldTextView tvWelcome;

  @NonNull
  public final WeatherView weatherView;

  public LayoutHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull LottieAnimationView ivTop,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime,
      @NonNull BoldTextView tvEnd, @NonNull TextView tvNoticeGuide, @NonNull BoldTextView tvSleep,
      @NonNull BoldTextView tvStart, @NonNull BoldTextView tvWelcome,
      @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.ivTop = ivTop;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tvEnd = tvEnd;
    this.tvNoticeGuide = tvNoticeGuide;
    this.tvSleep = tvSleep;
    this.tvStart = tvStart;
    this.tvWelcome = tvWelcome;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked to attach, so inflate returns the
    // layout's own root rather than the parent. The parent is still passed so that its layout
    // params are applied to the root.
    View root = inflater.inflate(R.layout.layout_home_head, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, and with attachToParent true and a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeadBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      // The cast runs before any id check, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. For example, if tv_end is absent, the message names tv_end even though iv_top and
      // both time rows were found.
      id = R.id.iv_top;
      LottieAnimationView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end;
      BoldTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_notice_guide;
      TextView tvNoticeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeGuide == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      BoldTextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BoldTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      BoldTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.weather_view;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      return new LayoutHomeHeadBinding((ConstraintLayout) rootView, rootContainer, ivTop,
          llEndTime, llStartTime, tvEnd, tvNoticeGuide, tvSleep, tvStart, tvWelcome, weatherView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // for an id unknown to the resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
