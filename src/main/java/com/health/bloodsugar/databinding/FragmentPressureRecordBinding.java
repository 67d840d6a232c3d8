/*
 * Binds the views of the fragment_pressure_record layout into one object of typed, final fields.
 * Either inflate overload builds the view tree and hands its root to bind, and bind looks up every
 * required child by ID before calling the constructor. If any lookup fails, bind throws with the
 * name of the first missing ID, so no binding with a null field is ever built. Three of the fields
 * hold nested binding objects that wrap included layouts rather than plain views.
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

import com.health.bloodsugar.ui.main.articles.widget.ArticlesView;
import com.health.bloodsugar.ui.pressure.record.widget.BarChartView;
import com.health.bloodsugar.ui.pressure.record.widget.PressureDataView;
import com.health.bloodsugar.ui.widget.CustomNestedScrollView;
import com.health.bloodsugar.ui.widget.RemindView;
import com.health.bloodsugar.ui.widget.SourceInfoView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Each field is assigned once in the constructor and never changes, so a binding stays tied to the
 * one view tree it was built from.
 */
public final class FragmentPressureRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final CustomNestedScrollView cns;

  @NonNull
  public final ConstraintLayout cnsCl;

  /**
   * Holds the binding for the view found under include_record, not that view itself; the included
   * layout's children are reached through it.
   */
  @NonNull
  public final LayoutDataRecordBinding includeRecord;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final PressureDataView pdv;

  /**
   * Binding wrapper built in bind from the view_ad view.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  @NonNull
  public final ArticlesView viewArticles;

  @NonNull
  public final BarChartView viewBar;

  /**
   * Binding wrapper built in bind from the view_notice_guide view.
   */
  @NonNull
  public final LayoutNoticeGuideBinding viewNoticeGuide;

  @NonNull
  public final RemindView viewRemind;

  @NonNull
  public final SourceInfoView viewSource;

  @NonNull
  public final View viewTop;

  /**
   * Stores its arguments as given, with no null checks of its own; bind only calls it once every
   * lookup has succeeded.
   */
  public FragmentPressureRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMask,
      @NonNull CustomNestedScrollView cns, @NonNull ConstraintLayout cnsCl,
      @NonNull LayoutDataRecordBinding includeRecord, @NonNull LinearLayout llAdd,
      @NonNull PressureDataView pdv,
      @NonNull LayoutNative1PlaceholderBinding viewAd, @NonNull ArticlesView viewArticles,
      @NonNull BarChartView viewBar, @NonNull LayoutNoticeGuideBinding viewNoticeGuide,
      @NonNull RemindView viewRemind, @NonNull SourceInfoView viewSource, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clMask = clMask;
    this.cns = cns;
    this.cnsCl = cnsCl;
    this.includeRecord = includeRecord;
    this.llAdd = llAdd;
    this.pdv = pdv;
    this.viewAd = viewAd;
    this.viewArticles = viewArticles;
    this.viewBar = viewBar;
    this.viewNoticeGuide = viewNoticeGuide;
    this.viewRemind = viewRemind;
    this.viewSource = viewSource;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the root gets layout params suited to it; attaching is
    // always refused here and done by hand below.
    View root = inflater.inflate(R.layout.fragment_pressure_record, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressureRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Each failed lookup leaves this labeled block early, with id still holding the ID that
    // failed, and control falls through to the throw below it.
    missingId: {
      // cl_bar must be present or bind fails, but the view found here is not kept in any field.
      id = R.id.cl_bar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.cl_mask;
      ConstraintLayout clMask = ViewBindings.findChildViewById(rootView, id);
      if (clMask == null) {
        break missingId;
      }

      id = R.id.cns;
      CustomNestedScrollView cns = ViewBindings.findChildViewById(rootView, id);
      if (cns == null) {
        break missingId;
      }

      id = R.id.cns_cl;
      ConstraintLayout cnsCl = ViewBindings.findChildViewById(rootView, id);
      if (cnsCl == null) {
        break missingId;
      }

      id = R.id.include_record;
      // This view is kept only through the binding made from it just below.
      View includeRecord = ViewBindings.findChildViewById(rootView, id);
      if (includeRecord == null) {
        break missingId;
      }
      LayoutDataRecordBinding binding_includeRecord = LayoutDataRecordBinding.bind(includeRecord);

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.pdv;
      PressureDataView pdv = ViewBindings.findChildViewById(rootView, id);
      if (pdv == null) {
        break missingId;
      }

      // tv_add is checked for presence only; no field of this class holds it.
      id = R.id.tv_add;
      BoldTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.id.view_articles;
      ArticlesView viewArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewArticles == null) {
        break missingId;
      }

      id = R.id.view_bar;
      BarChartView viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_notice_guide;
      View viewNoticeGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewNoticeGuide == null) {
        break missingId;
      }
      LayoutNoticeGuideBinding binding_viewNoticeGuide = LayoutNoticeGuideBinding.bind(viewNoticeGuide);

      id = R.id.view_remind;
      RemindView viewRemind = ViewBindings.findChildViewById(rootView, id);
      if (viewRemind == null) {
        break missingId;
      }

      id = R.id.view_source;
      SourceInfoView viewSource = ViewBindings.findChildViewById(rootView, id);
      if (viewSource == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type raises
      // ClassCastException even after every child was found.
      return new FragmentPressureRecordBinding((ConstraintLayout) rootView, clMask, cns,
          cnsCl, binding_includeRecord, llAdd, pdv, binding_viewAd, viewArticles, viewBar,
          binding_viewNoticeGuide, viewRemind, viewSource, viewTop);
    }
    // getResourceName gives the full resource name of the failing ID, which makes the message name
    // the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
