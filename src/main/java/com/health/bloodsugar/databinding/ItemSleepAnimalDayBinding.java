/*
 * Binds the item_sleep_animal_day layout. Either inflate overload builds the tree and delegates to
 * bind. bind verifies ivDay1, ivDay2 and tvDay before wrapping the root ConstraintLayout, and
 * throws with the first missing id's name otherwise.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepAnimalDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepAnimalDayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepAnimalDayBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemSleepAnimalDayBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepAnimalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false still yields layout params derived from parent. The
    // explicit addView then attaches only when requested.
    View root = inflater.inflate(R.layout.item_sleep_animal_day, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return ItemSleepAnimalDayBinding.bind(root);
  }

  @NonNull
  public static ItemSleepAnimalDayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. A break therefore carries out the id of the first view
    // not found, checked in order ivDay1, ivDay2, tvDay.
    missingId: {
      id = R.id.ivDay1;
      AppCompatImageView ivDay1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDay1 == null) {
        break missingId;
      }

      id = R.id.ivDay2;
      AppCompatImageView ivDay2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDay2 == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root view is a ConstraintLayout.
      return new ItemSleepAnimalDayBinding((ConstraintLayout) rootView);
    }
    // getResourceName converts the id into a readable name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
