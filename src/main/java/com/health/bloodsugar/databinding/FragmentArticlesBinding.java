/*
 * Holds typed references into the fragment_articles layout: a coordinator-based top area, a
 * MagicIndicator tab bar and a ViewPager2. inflate builds the tree and passes it to bind, which
 * checks five ids in order and throws on the first one that is absent. Three of the looked-up
 * children become fields, while the app bar and the title text still have to exist for bind to
 * succeed.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentArticlesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout to fill this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout topLayout;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 pager;

  public FragmentArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout topLayout, @NonNull MagicIndicator topBar,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.topBar = topBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; any add to parent is done by hand just below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first: if abl_top is absent, the error names it even when later ids are missing
      // too.
      id = R.id.abl_top;
      AppBarLayout ablTop = ViewBindings.findChildViewById(rootView, id);
      if (ablTop == null) {
        break missingId;
      }

      id = R.id.cl_top;
      CoordinatorLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Must be present for bind to return; a missing title aborts with this id in the message.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; this cast runs only after all five lookups
      // pass.
      return new FragmentArticlesBinding((ConstraintLayout) rootView, topLayout, topBar, pager);
    }
    // id holds the last id tried, which is the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
