/*
 * Gives typed references to the views of the activity_health_test_topic_info layout, so callers
 * need not look each one up again. A caller either inflates the layout through one of the inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * searches for each required child id in a fixed order. It then either builds the binding from all
 * of the found views or throws, naming the first id it could not find. The root must be a
 * RelativeLayout because bind casts it, and getRoot returns that same view.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

/**
 * The instance cannot change once built: every field is final and is set only by the constructor,
 * which bind calls after all lookups succeed.
 */
public final class ActivityHealthTestTopicInfoBinding implements ViewBinding {
  /**
   * The inflated root itself, cast from the view given to bind; getRoot hands it out so the caller
   * can install or attach the whole layout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSource;

  @NonNull
  public final ShapeableImageView ivTopicBg;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvStartTest;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTopicContent;

  @NonNull
  public final TextView tvTopicFrom;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final RelativeLayout viewAd;

  /**
   * Stores views that bind has already found; calling it directly skips the null checks that bind
   * performs.
   */
  public ActivityHealthTestTopicInfoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivSource,
      @NonNull ShapeableImageView ivTopicBg, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvQuestionCount, @NonNull TextView tvStartTest,
      @NonNull TextView tvTestTime, @NonNull TextView tvTopicContent,
      @NonNull TextView tvTopicFrom, @NonNull TextView tvTopicTitle,
      @NonNull RelativeLayout viewAd) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivSource = ivSource;
    this.ivTopicBg = ivTopicBg;
    this.rlHeader = rlHeader;
    this.tvQuestionCount = tvQuestionCount;
    this.tvStartTest = tvStartTest;
    this.tvTestTime = tvTestTime;
    this.tvTopicContent = tvTopicContent;
    this.tvTopicFrom = tvTopicFrom;
    this.tvTopicTitle = tvTopicTitle;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHealthTestTopicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTestTopicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root and not
    // the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_health_test_topic_info, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTestTopicInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every failed lookup jumps out of this labelled block to the shared error path below. id then
    // holds the failing id, because id is assigned just before each search.
    missingId: {
      id = R.id.iv_back;
      // Searches the root's descendants for the id; a null result means the layout lacks that
      // view, and bind stops at once.
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_source;
      AppCompatImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_topic_bg;
      ShapeableImageView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_start_test;
      TextView tvStartTest = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTest == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tv_topic_content;
      TextView tvTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicContent == null) {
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

      id = R.id.viewAd;
      RelativeLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityHealthTestTopicInfoBinding((RelativeLayout) rootView, ivBack, ivSource,
          ivTopicBg, rlHeader, tvQuestionCount, tvStartTest, tvTestTime, tvTopicContent,
          tvTopicFrom, tvTopicTitle, viewAd);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message says which
    // view was absent and not just an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_test_time is missing, the first six lookups succeed, id is left at
    // R.id.tv_test_time, and the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
