/*
 * Holds typed references to the views of the activity_health_test_result_mbti layout. These
 * include a header with a back button, an image, two RecyclerViews, several text views and a
 * retest control. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up views by id in a fixed order and builds an instance from the views the constructor takes. The
 * first lookup that returns null ends bind with an exception naming that id, so the instance is
 * only built when every lookup in the sequence succeeds.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityHealthTestResultMbtiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it is given to ConstraintLayout, so the layout's top
   * element must have that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A FrameLayout container, kept separately from tvReTest, the AppCompatTextView under its own
   * id; listeners or visibility set on one do not carry over to the other.
   */
  @NonNull
  public final FrameLayout flyReTest;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The two RecyclerViews come with no adapter or layout manager; the screen using them has to
   * attach those before any items appear.
   */
  @NonNull
  public final RecyclerView rvCharacter;

  @NonNull
  public final RecyclerView rvType;

  /**
   * Four fields share the TextView type, so the compiler accepts them in any order in the
   * constructor call; the order of arguments in bind is what ties each field to its id.
   */
  @NonNull
  public final TextView tvConclusion;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPersonality;

  @NonNull
  public final AppCompatTextView tvReTest;

  @NonNull
  public final TextView tvScore;

  public ActivityHealthTestResultMbtiBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyReTest, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivType, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rvCharacter, @NonNull RecyclerView rvType,
      @NonNull TextView tvConclusion, @NonNull TextView tvIntroduction,
      @NonNull TextView tvPersonality, @NonNull AppCompatTextView tvReTest,
      @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.flyReTest = flyReTest;
    this.ivBack = ivBack;
    this.ivType = ivType;
    this.rlHeader = rlHeader;
    this.rvCharacter = rvCharacter;
    this.rvType = rvType;
    this.tvConclusion = tvConclusion;
    this.tvIntroduction = tvIntroduction;
    this.tvPersonality = tvPersonality;
    this.tvReTest = tvReTest;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthTestResultMbtiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTestResultMbtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is added to the parent below, and
    // that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_health_test_result_mbti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTestResultMbtiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the remaining lookups and the
    // constructor, and leaves id set to the id that was not found.
    missingId: {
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

      // Ids here mix camelCase and snake_case names; each must match the layout's id exactly, or
      // the lookup returns null and bind throws.
      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llyCharacter;
      LinearLayoutCompat llyCharacter = ViewBindings.findChildViewById(rootView, id);
      if (llyCharacter == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvCharacter;
      RecyclerView rvCharacter = ViewBindings.findChildViewById(rootView, id);
      if (rvCharacter == null) {
        break missingId;
      }

      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.tvConclusion;
      TextView tvConclusion = ViewBindings.findChildViewById(rootView, id);
      if (tvConclusion == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvPersonality;
      TextView tvPersonality = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonality == null) {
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

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNativeBannerPlaceholderBinding binding_viewAd = LayoutNativeBannerPlaceholderBinding.bind(viewAd);

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and the
      // arguments must follow the constructor's parameter order.
      return new ActivityHealthTestResultMbtiBinding((ConstraintLayout) rootView, flyReTest, ivBack,
          ivType, rlHeader, rvCharacter, rvType, tvConclusion, tvIntroduction, tvPersonality,
          tvReTest, tvScore);
    }
    // For example, a layout without rvType gives a message ending in id/rvType, which identifies
    // the failing view directly instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
