/*
 * Binds the item_rate layout to a holder that keeps its ConstraintLayout root and two plain line
 * views, viewBottomLine and viewLeftLine. The inflate overloads feed bind, which looks up five
 * children in a fixed order and returns a holder only when all of them are present. The three text
 * views it finds are checked but not kept.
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

public final class ItemRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewLeftLine;

  public ItemRateBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBottomLine,
      @NonNull View viewLeftLine) {
    this.rootView = rootView;
    this.viewBottomLine = viewBottomLine;
    this.viewLeftLine = viewLeftLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout up front, so a root of another type throws
   * ClassCastException before any child is searched. The children are then checked in this order:
   * tv_bpm, tv_date, tv_level, view_bottom_line and view_left_line.
   */
  @NonNull
  public static ItemRateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout root = (ConstraintLayout) rootView;
    int id;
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

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_left_line;
      View viewLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftLine == null) {
        break missingId;
      }

      // Only the two line views become fields. tvBpm, tvDate and tvLevel are looked up only so
      // that their absence is an error.
      return new ItemRateBinding(root, viewBottomLine, viewLeftLine);
    }
    // For example, if tv_date is absent, id still holds R.id.tv_date, so the message carries that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
