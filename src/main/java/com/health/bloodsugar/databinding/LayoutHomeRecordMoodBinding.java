/*
 * Binds the home mood-record card: a ConstraintLayout root holding an included item bound through
 * ItemRecordMoodBinding, an add icon and a go-to-summary icon. bind checks includeRecordMood and
 * binds it at once, then checks ivAdd, ivGoSummary and tvTitle. The first id not found is named in
 * a NullPointerException. The title is required but not stored.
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

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeRecordMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This binding is produced by ItemRecordMoodBinding.bind from the includeRecordMood child during
   * this class's bind.
   */
  @NonNull
  public final ItemRecordMoodBinding includeRecordMood;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivGoSummary;

  public LayoutHomeRecordMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRecordMoodBinding includeRecordMood, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivGoSummary) {
    this.rootView = rootView;
    this.includeRecordMood = includeRecordMood;
    this.ivAdd = ivAdd;
    this.ivGoSummary = ivGoSummary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_record_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecordMoodBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing id is reported.
    int id;
    missingId: {
      id = R.id.includeRecordMood;
      View includeRecordMood = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordMood == null) {
        break missingId;
      }
      // The nested bind runs before ivAdd is looked up, so anything it throws for the included
      // item surfaces ahead of any missing icon or title in this layout.
      ItemRecordMoodBinding binding_includeRecordMood = ItemRecordMoodBinding.bind(includeRecordMood);

      id = R.id.ivAdd;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivGoSummary;
      AppCompatImageView ivGoSummary = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be present for bind to succeed, but it is dropped afterward and is not a
      // field of this binding.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now and goes to the constructor together with
      // the three kept children.
      return new LayoutHomeRecordMoodBinding((ConstraintLayout) rootView,
          binding_includeRecordMood, ivAdd, ivGoSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
