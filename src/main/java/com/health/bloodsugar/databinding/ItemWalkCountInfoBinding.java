/*
 * Binds the item_walk_count_info layout: inflate builds the view tree and passes its root to bind,
 * which requires tv_capacity, tv_num and tv_time to exist below the root before wrapping the root
 * as a LinearLayout. Only the root is stored.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemWalkCountInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemWalkCountInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkCountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkCountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params. The binding attaches the view just below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_walk_count_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkCountInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still naming the absent view. So
    // the first view missing in this order is the one reported, and later views go unchecked.
    missingId: {
      id = R.id.tv_capacity;
      ThinTextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_num;
      ThinTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWalkCountInfoBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
