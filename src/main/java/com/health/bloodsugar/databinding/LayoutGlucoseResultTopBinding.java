/*
 * Binds the top section of a glucose result screen: a ConstraintLayout root holding date, value
 * and title texts plus a level view. inflate builds the tree, and bind looks up six children by id
 * and keeps four of them with the root in the holder. The data row container and the hint text
 * must both exist for bind to succeed even though the holder exposes neither, so removing either
 * from the layout makes bind throw.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.record.widget.LevelView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutGlucoseResultTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ThinTextView dateText;

  @NonNull
  public final ThinTextView glucoseText;

  @NonNull
  public final ThinTextView glucoseTitleText;

  @NonNull
  public final LevelView levelView;

  public LayoutGlucoseResultTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThinTextView dateText, @NonNull ThinTextView glucoseText,
      @NonNull ThinTextView glucoseTitleText, @NonNull LevelView levelView) {
    this.root = rootView;
    this.dateText = dateText;
    this.glucoseText = glucoseText;
    this.glucoseTitleText = glucoseTitleText;
    this.levelView = levelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutGlucoseResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlucoseResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_glucose_result_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlucoseResultTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, and id then carries that view's id into the
    // exception; for example, if ll_data exists but tv_date does not, the message names tv_date
    // and no later id is searched.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ThinTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_glucose;
      ThinTextView glucoseText = ViewBindings.findChildViewById(rootView, id);
      if (glucoseText == null) {
        break missingId;
      }

      id = R.id.tv_glucose_title;
      ThinTextView glucoseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (glucoseTitleText == null) {
        break missingId;
      }

      // Only the presence of the hint text is checked here; the constructor below does not receive
      // it.
      id = R.id.tv_hint;
      ThinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The view found here must be a LevelView, because the assignment casts it, so a different
      // view type with this id throws ClassCastException.
      id = R.id.view_level;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      return new LayoutGlucoseResultTopBinding((ConstraintLayout) rootView, dateText, glucoseText,
          glucoseTitleText, levelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
