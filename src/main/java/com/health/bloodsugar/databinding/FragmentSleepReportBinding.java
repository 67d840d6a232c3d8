/*
 * Binds the sleep report layout to typed fields. Inflate builds the tree from
 * fragment_sleep_report and passes its root to bind. Bind finds the top row, the indicator bar, a
 * text view and the pager, then returns them with the root as a ConstraintLayout. The first id
 * that is not found ends binding with a NullPointerException naming it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.healthapplines.healthsense.bloodsugarhub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSleepReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llyTop;

  /**
   * MagicIndicator comes from the net.lucode.hackware library and is bound directly as a view, not
   * through a nested binding.
   */
  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final TextView tvScrollCurrent;

  @NonNull
  public final ViewPager2 vp;

  public FragmentSleepReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llyTop, @NonNull MagicIndicator topBar,
      @NonNull TextView tvScrollCurrent, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.llyTop = llyTop;
    this.topBar = topBar;
    this.tvScrollCurrent = tvScrollCurrent;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. It is added below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sleep_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepReportBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break out of this block carries the failing id to
    // the error step.
    missingId: {
      id = R.id.llyTop;
      LinearLayoutCompat llyTop = ViewBindings.findChildViewById(rootView, id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.id.topBar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvScrollCurrent;
      TextView tvScrollCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvScrollCurrent == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top-level view type throws
      // ClassCastException here.
      return new FragmentSleepReportBinding((ConstraintLayout) rootView, llyTop, topBar,
          tvScrollCurrent, vp);
    }
    // For a missing pager, the text becomes "Missing required view with ID: " followed by the
    // package-qualified name ending in ":id/vp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
