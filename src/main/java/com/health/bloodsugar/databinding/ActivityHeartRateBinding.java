/*
 * Gives typed access to the views of the activity_heart_rate layout, and bind checks for ten child
 * ids before it builds the binding. inflate creates the layout and hands its root to bind; bind
 * can also wrap a root inflated elsewhere. Nine of the found views become fields, while
 * iv_heart_rate_pre is checked only for presence. If any lookup returns null, bind throws with the
 * resource name of the first missing id. Otherwise it casts the root to ConstraintLayout, which
 * getRoot returns.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.MirLottieAnimationView;

/**
 * Every field is final and set once from views that bind has already null-checked.
 */
public final class ActivityHeartRateBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout; getRoot returns it so the caller can
   * install the whole layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout cameraLayoutArea;

  @NonNull
  public final FrameLayout flyHeartRatePre;

  @NonNull
  public final LinearLayout llHow;

  @NonNull
  public final MirLottieAnimationView lottieHeart;

  @NonNull
  public final MirLottieAnimationView lottieHeartGuide;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBpm;

  @NonNull
  public final BoldTextView tvMeasuring;

  @NonNull
  public final AppCompatTextView tvTips;

  public ActivityHeartRateBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout cameraLayoutArea, @NonNull FrameLayout flyHeartRatePre,
      @NonNull LinearLayout llHow, @NonNull MirLottieAnimationView lottieHeart,
      @NonNull MirLottieAnimationView lottieHeartGuide, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvBpm, @NonNull BoldTextView tvMeasuring,
      @NonNull AppCompatTextView tvTips) {
    this.rootLayout = rootLayout;
    this.cameraLayoutArea = cameraLayoutArea;
    this.flyHeartRatePre = flyHeartRatePre;
    this.llHow = llHow;
    this.lottieHeart = lottieHeart;
    this.lottieHeartGuide = lottieHeartGuide;
    this.toolbar = toolbar;
    this.tvBpm = tvBpm;
    this.tvMeasuring = tvMeasuring;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; attaching, when
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each null lookup breaks out of this labelled block with id still set to the id that failed,
    // so one error path serves all ten checks.
    missingId: {
      id = R.id.camera_layout_area;
      FrameLayout cameraLayoutArea = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayoutArea == null) {
        break missingId;
      }

      id = R.id.fly_heart_rate_pre;
      FrameLayout flyHeartRatePre = ViewBindings.findChildViewById(rootView, id);
      if (flyHeartRatePre == null) {
        break missingId;
      }

      id = R.id.iv_heart_rate_pre;
      // bind succeeds only if this view is present, yet the constructor receives no such view; a
      // caller that needs it must find it on the root returned by getRoot.
      AppCompatImageView ivHeartRatePre = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRatePre == null) {
        break missingId;
      }

      id = R.id.ll_how;
      LinearLayout llHow = ViewBindings.findChildViewById(rootView, id);
      if (llHow == null) {
        break missingId;
      }

      id = R.id.lottie_heart;
      MirLottieAnimationView lottieHeart = ViewBindings.findChildViewById(rootView, id);
      if (lottieHeart == null) {
        break missingId;
      }

      id = R.id.lottie_heart_guide;
      MirLottieAnimationView lottieHeartGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieHeartGuide == null) {
        break missingId;
      }

      // The toolbar id constant comes from androidx.media3.cast.R, and the search uses that
      // integer, so the layout's toolbar must carry an id equal to it.
      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      AppCompatTextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_measuring;
      BoldTextView tvMeasuring = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasuring == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityHeartRateBinding((ConstraintLayout) rootView, cameraLayoutArea,
          flyHeartRatePre, llHow, lottieHeart, lottieHeartGuide, toolbar, tvBpm, tvMeasuring,
          tvTips);
    }
    // Example: if lottie_heart is missing, the checks from camera_layout_area through ll_how pass,
    // id stays R.id.lottie_heart, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
