/*
 * Binds the views of the fragment_record layout into one object of typed, final fields. Inflating
 * goes through bind, which finds every required child in order and throws a NullPointerException
 * naming the first ID that is missing. Two of the views it checks, abl_top and tv_add, must be
 * present but are not kept. The root must be a LinearLayout, and each stored view keeps its
 * declared type.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout clTop;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAddHint;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Assigns each argument to its field without checks; bind calls it only once every lookup has
   * succeeded.
   */
  public FragmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout clTop, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llAddHint, @NonNull MagicIndicator topBar,
      @NonNull BoldTextView tvTitle, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.llAdd = llAdd;
    this.llAddHint = llAddHint;
    this.topBar = topBar;
    this.tvTitle = tvTitle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is handled separately just below.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    // With true, the parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // A null from any lookup leaves this block with id holding the failing ID, so the throw after
    // the block reports exactly that view.
    missingId: {
      // The app bar under abl_top must exist, but no field holds it.
      id = R.id.abl_top;
      AppBarLayout ablTop = ViewBindings.findChildViewById(rootView, id);
      if (ablTop == null) {
        break missingId;
      }

      id = R.id.cl_top;
      CoordinatorLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_add_hint;
      LinearLayout llAddHint = ViewBindings.findChildViewById(rootView, id);
      if (llAddHint == null) {
        break missingId;
      }

      id = R.id.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // tv_add is checked for presence only, while tv_title, which has the same type, is kept as a
      // field.
      id = R.id.tv_add;
      BoldTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException.
      return new FragmentRecordBinding((LinearLayout) rootView, clTop, llAdd, llAddHint, topBar,
          tvTitle, viewPager2);
    }
    // The failing ID is resolved to its full resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
