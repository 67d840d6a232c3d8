/*
 * Inflates fragment_glucose_record and gives typed access to its custom views and to bindings for
 * three included layouts. bind resolves fourteen ids beneath the root in a fixed order. Two of
 * them, cl_bar and tv_add, are required but not stored. Each included layout is wrapped in its own
 * binding class as soon as its view is found. The first id that fails stops the sequence and is
 * reported through a NullPointerException built from its resource name. Several fields carry names
 * that differ from their ids, so bind is where the two are matched.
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

import com.health.bloodsugar.ui.glucose.record.widget.BarChartView;
import com.health.bloodsugar.ui.glucose.record.widget.GlucoseDataView;
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView;
import com.health.bloodsugar.ui.widget.CustomNestedScrollView;
import com.health.bloodsugar.ui.widget.RemindView;
import com.health.bloodsugar.ui.widget.SourceInfoView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentGlucoseRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds whatever view bind received, after the cast to ConstraintLayout
   * in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMask;

  /**
   * Resolved from R.id.cns. The field name does not follow the id.
   */
  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  /**
   * Resolved from R.id.gdv.
   */
  @NonNull
  public final GlucoseDataView glucoseDataView;

  /**
   * Binding built over the view found at R.id.include_record.
   */
  @NonNull
  public final LayoutDataRecordBinding includeRecord;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * Binding built over the view at R.id.view_ad, typed as LayoutNative1PlaceholderBinding.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  @NonNull
  public final ArticlesView articlesView;

  @NonNull
  public final BarChartView barChartView;

  /**
   * Comes from R.id.view_notice_guide, so the field name and the id differ. Renaming either one
   * means updating the matching line in bind.
   */
  @NonNull
  public final LayoutNoticeGuideBinding includeNoticeGuide;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final SourceInfoView sourceInfoView;

  @NonNull
  public final View viewTop;

  public FragmentGlucoseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMask, @NonNull CustomNestedScrollView nestedScrollView,
      @NonNull GlucoseDataView glucoseDataView, @NonNull LayoutDataRecordBinding includeRecord,
      @NonNull LinearLayout llAdd, @NonNull LayoutNative1PlaceholderBinding viewAd,
      @NonNull ArticlesView articlesView, @NonNull BarChartView barChartView,
      @NonNull LayoutNoticeGuideBinding includeNoticeGuide, @NonNull RemindView remindView,
      @NonNull SourceInfoView sourceInfoView, @NonNull View viewTop) {
    this.rootView = rootView;
    this.clMask = clMask;
    this.nestedScrollView = nestedScrollView;
    this.glucoseDataView = glucoseDataView;
    this.includeRecord = includeRecord;
    this.llAdd = llAdd;
    this.viewAd = viewAd;
    this.articlesView = articlesView;
    this.barChartView = barChartView;
    this.includeNoticeGuide = includeNoticeGuide;
    this.remindView = remindView;
    this.sourceInfoView = sourceInfoView;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlucoseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlucoseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, and parent still supplies layout
    // params. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_glucose_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlucoseRecordBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // id keeps the lookup that failed. For example, if cl_bar, cl_mask and cns are found but gdv
    // is not, the break leaves id at R.id.gdv, and include_record through view_top are never
    // looked at.
    missingId: {
      // cl_bar must exist for bind to succeed, but the binding keeps no field for it.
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
      CustomNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.gdv;
      GlucoseDataView glucoseDataView = ViewBindings.findChildViewById(rootView, id);
      if (glucoseDataView == null) {
        break missingId;
      }

      id = R.id.include_record;
      View includeRecord = ViewBindings.findChildViewById(rootView, id);
      if (includeRecord == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found. It is therefore built even
      // when a later id turns out to be missing and bind throws.
      LayoutDataRecordBinding binding_includeRecord = LayoutDataRecordBinding.bind(includeRecord);

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // tv_add is checked only for presence, like cl_bar.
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
      ArticlesView articlesView = ViewBindings.findChildViewById(rootView, id);
      if (articlesView == null) {
        break missingId;
      }

      id = R.id.view_bar;
      // Each typed local relies on the view under that id being of the declared class. A mismatch
      // throws ClassCastException at the assignment instead of breaking out of the block.
      BarChartView barChartView = ViewBindings.findChildViewById(rootView, id);
      if (barChartView == null) {
        break missingId;
      }

      id = R.id.view_notice_guide;
      View viewNoticeGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewNoticeGuide == null) {
        break missingId;
      }
      LayoutNoticeGuideBinding binding_viewNoticeGuide = LayoutNoticeGuideBinding.bind(viewNoticeGuide);

      id = R.id.view_remind;
      RemindView remindView = ViewBindings.findChildViewById(rootView, id);
      if (remindView == null) {
        break missingId;
      }

      id = R.id.view_source;
      SourceInfoView sourceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (sourceInfoView == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. binding_viewNoticeGuide fills
      // includeNoticeGuide, and nestedScrollView comes from the cns lookup.
      return new FragmentGlucoseRecordBinding((ConstraintLayout) rootView, clMask, nestedScrollView,
          glucoseDataView, binding_includeRecord, llAdd, binding_viewAd, articlesView, barChartView,
          binding_viewNoticeGuide, remindView, sourceInfoView, viewTop);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
