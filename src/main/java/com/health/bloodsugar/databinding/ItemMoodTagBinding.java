/*
 * Wraps the FrameLayout root of the item_mood_tag layout so callers can either inflate the layout
 * or bind a view that already exists, and then reach the root through getRoot. Both inflate
 * overloads end in bind, which checks that the tvTag child is present before casting the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemMoodTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemMoodTagBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoodTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false returns the item's own root rather than the parent,
    // so bind gets the FrameLayout. Attaching afterwards with addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mood_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodTagBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block keeps the failing resource id in id, so the code after
    // the block can name the missing view.
    missingId: {
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemMoodTagBinding((FrameLayout) rootView);
    }
    // getResourceName gives the full package:type/entry name, which makes the exception message
    // point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
