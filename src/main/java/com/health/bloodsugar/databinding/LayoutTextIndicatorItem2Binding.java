/*
 * Binds the second text indicator item layout, holding its ConstraintLayout root, a text view and
 * a background view. inflate passes the new root to bind, which requires tvText then viewBg and
 * throws for the first one missing.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutTextIndicatorItem2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewBg;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * The parameter order (tvText, viewBg) differs from the field order; callers of this constructor
   * must pass the text view second.
   */
  public LayoutTextIndicatorItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvText, @NonNull View viewBg) {
    this.rootView = rootView;
    this.viewBg = viewBg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextIndicatorItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextIndicatorItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params without attaching; the root is added by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_text_indicator_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextIndicatorItem2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // viewBg is looked up as a plain View, so any view type with that ID satisfies the binding.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutTextIndicatorItem2Binding((ConstraintLayout) rootView, tvText, viewBg);
    }
    // If tvText is missing, bind stops there and never checks viewBg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
