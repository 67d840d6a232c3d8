/*
 * Binds the item_rate_history layout to a holder that keeps its ConstraintLayout root and the
 * viewLeftLine view. Inflation always goes through bind, which casts the root and then requires
 * tv_bpm, tv_date, tv_level and view_left_line, in that order, before it builds the holder. The
 * three text views are checked but not stored.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemRateHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewLeftLine;

  public ItemRateHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view, and attaching is then done
    // explicitly. For that reason parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_rate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
    // The labelled block works as an early exit: the first null lookup breaks out with id still
    // set to that view's id. The code after the block turns that id into a resource name for the
    // exception.
    missingId: {
      id = R.id.tv_bpm;
      ThinTextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ThinTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_level;
      BoldTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      return new ItemRateHistoryBinding(root, viewLeftLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
