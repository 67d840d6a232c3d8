/*
 * Inflates fragment_health_testing and binds the views that bind finds under its root. These are a
 * submit frame and its text, a background image, an options RecyclerView, and several text views.
 * bind checks eight ids in order and keeps seven of them, because rl_content_top is required but
 * not stored. Ids mix camelCase and snake_case, so iv_topic_bg and tv_topic_from map to ivTopicBg
 * and tvTopicFrom. The first absent id aborts bind with a NullPointerException naming it. The root
 * must be a ConstraintLayout for the final cast to succeed.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentHealthTestingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found at R.id.flySubmit. It must be a FrameLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout flySubmit;

  /**
   * Looked up by the snake_case id R.id.iv_topic_bg.
   */
  @NonNull
  public final ShapeableImageView ivTopicBg;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Typed as AppCompatTextView, so the view at R.id.tvSubmit must be that class or a subclass. A
   * plain TextView there would fail in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Looked up by R.id.tv_topic_from.
   */
  @NonNull
  public final TextView tvTopicFrom;

  public FragmentHealthTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flySubmit, @NonNull ShapeableImageView ivTopicBg,
      @NonNull RecyclerView rvOption, @NonNull TextView tvCount, @NonNull TextView tvQuestion,
      @NonNull AppCompatTextView tvSubmit, @NonNull TextView tvTopicFrom) {
    this.rootView = rootView;
    this.flySubmit = flySubmit;
    this.ivTopicBg = ivTopicBg;
    this.rvOption = rvOption;
    this.tvCount = tvCount;
    this.tvQuestion = tvQuestion;
    this.tvSubmit = tvSubmit;
    this.tvTopicFrom = tvTopicFrom;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root. The explicit
    // addView attaches it only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthTestingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // On a failed lookup, id holds that id. For example, if flySubmit and iv_topic_bg are found
    // but rl_content_top is not, id is R.id.rl_content_top and the five later ids go unchecked.
    missingId: {
      id = R.id.flySubmit;
      FrameLayout flySubmit = ViewBindings.findChildViewById(rootView, id);
      if (flySubmit == null) {
        break missingId;
      }

      id = R.id.iv_topic_bg;
      ShapeableImageView ivTopicBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicBg == null) {
        break missingId;
      }

      // rl_content_top must exist for bind to succeed, but no field keeps it.
      id = R.id.rl_content_top;
      RelativeLayout rlContentTop = ViewBindings.findChildViewById(rootView, id);
      if (rlContentTop == null) {
        break missingId;
      }

      id = R.id.rvOption;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_topic_from;
      TextView tvTopicFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicFrom == null) {
        break missingId;
      }

      // Argument order matches the constructor parameters, and rlContentTop is left out.
      return new FragmentHealthTestingBinding((ConstraintLayout) rootView, flySubmit, ivTopicBg,
          rvOption, tvCount, tvQuestion, tvSubmit, tvTopicFrom);
    }
    // Only reached through a break. getResourceName renders the failed id in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
