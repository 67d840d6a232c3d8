/*
 * Inflates or wraps the item_sleep_my_record_record_size layout, whose root is a ConstraintLayout,
 * and keeps only that root. bind requires the tvSize and tvTime IDs beneath the root, in that
 * order.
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

public final class ItemSleepMyRecordRecordSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepMyRecordRecordSizeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMyRecordRecordSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMyRecordRecordSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.item_sleep_my_record_record_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMyRecordRecordSizeBinding bind(@NonNull View rootView) {
    int id;
    // id carries the ID being looked up, so after a break it names the missing view. With both
    // absent, only tvSize is reported.
    missingId: {
      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Both TextViews were found, so the only remaining failure is a ClassCastException from a
      // non-ConstraintLayout root.
      return new ItemSleepMyRecordRecordSizeBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the numeric id into package:id/entry form, for example ending in
    // id/tvTime when only tvSize was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
