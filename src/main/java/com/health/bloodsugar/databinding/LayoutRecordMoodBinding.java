/*
 * Binds layout_record_mood, which embeds a second layout through the include with id
 * includeRecordMood. bind finds that included view and wraps it in its own ItemRecordMoodBinding.
 * It then checks the remaining ids. The nested holder is exposed as includedMood, so its views are
 * reached through it rather than through this class.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutRecordMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The holder for the included layout, built by ItemRecordMoodBinding.bind from the view with id
   * includeRecordMood.
   */
  @NonNull
  public final ItemRecordMoodBinding includedMood;

  @NonNull
  public final TextView tvEdit;

  public LayoutRecordMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRecordMoodBinding includedMood, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.includedMood = includedMood;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params. Attaching is manual and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordMoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeRecordMood;
      // The include is found as a plain View. Only the nested binding knows its concrete type.
      View includeRecordMood = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordMood == null) {
        break missingId;
      }
      // The nested bind runs before tvEdit and tvTitle are checked. Any failure inside the
      // included layout is therefore raised from that call before this method reaches its later
      // ids.
      ItemRecordMoodBinding binding_includeRecordMood = ItemRecordMoodBinding.bind(includeRecordMood);

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // tvTitle must exist for bind to succeed, but it is not kept. The ids in this layout use
      // camelCase, unlike the snake_case ids of the other layouts.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another type throws
      // ClassCastException.
      return new LayoutRecordMoodBinding((ConstraintLayout) rootView, binding_includeRecordMood,
          tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
