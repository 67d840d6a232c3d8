/*
 * Binds layout_main_bottom_assembly_view: a ConstraintLayout root holding clContent, a close image
 * and three included sub-layouts. Each included sub-layout is wrapped in its own nested binding.
 * bind walks the children in a fixed order and hands each included view to the matching nested
 * bind before moving on. The first missing id ends the walk with an exception naming it; otherwise
 * all parts go into one binding.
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

public final class LayoutMainBottomAssemblyViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A nested binding object rather than a View, built in bind from the view found under includeBp;
   * the same holds for includeBs and includeHr.
   */
  @NonNull
  public final ItemHomeBloodPressureBinding includeBp;

  @NonNull
  public final ItemHomeBloodSugarBinding includeBs;

  @NonNull
  public final ItemHomeHeartRateBinding includeHr;

  @NonNull
  public final AppCompatImageView ivClose;

  public LayoutMainBottomAssemblyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ItemHomeBloodPressureBinding includeBp,
      @NonNull ItemHomeBloodSugarBinding includeBs, @NonNull ItemHomeHeartRateBinding includeHr,
      @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.includeBp = includeBp;
    this.includeBs = includeBs;
    this.includeHr = includeHr;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomAssemblyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomAssemblyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, which bind needs; attaching to parent, when
    // requested, happens afterwards.
    View root = inflater.inflate(R.layout.layout_main_bottom_assembly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomAssemblyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The included view is looked up as a plain View first, so its absence is reported by this
      // method's message before any nested bind runs.
      id = R.id.includeBp;
      View includeBp = ViewBindings.findChildViewById(rootView, id);
      if (includeBp == null) {
        break missingId;
      }
      // The nested bind is called right after the lookup. Any exception it throws propagates out
      // unchanged and skips the message built below, so a failure inside an included layout
      // surfaces with that binding's own error.
      ItemHomeBloodPressureBinding binding_includeBp = ItemHomeBloodPressureBinding.bind(includeBp);

      id = R.id.includeBs;
      View includeBs = ViewBindings.findChildViewById(rootView, id);
      if (includeBs == null) {
        break missingId;
      }
      ItemHomeBloodSugarBinding binding_includeBs = ItemHomeBloodSugarBinding.bind(includeBs);

      id = R.id.includeHr;
      View includeHr = ViewBindings.findChildViewById(rootView, id);
      if (includeHr == null) {
        break missingId;
      }
      ItemHomeHeartRateBinding binding_includeHr = ItemHomeHeartRateBinding.bind(includeHr);

      // ivClose is checked last. If includeBs and ivClose are both absent, the break at includeBs
      // wins and the message names includeBs.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The nested bindings, not the raw included views, are stored. The root must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutMainBottomAssemblyViewBinding((ConstraintLayout) rootView, clContent,
          binding_includeBp, binding_includeBs, binding_includeHr, ivClose);
    }
    // id holds the last id assigned before the break, which is the first missing view in the order
    // clContent, includeBp, includeBs, includeHr, ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
