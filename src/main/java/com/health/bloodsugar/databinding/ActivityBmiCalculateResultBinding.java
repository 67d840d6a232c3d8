/*
 * Binds the activity_bmi_calculate_result layout under a ConstraintLayout root. The layout holds a
 * share row, a RecyclerView, a NestedScrollView, a toolbar, an add text view, a FrameLayout and
 * four nested sub-layout bindings. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves ten ids in order, builds each nested binding as soon as its container is found,
 * and throws naming the first id missing.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityBmiCalculateResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final RecyclerView levelList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView addText;

  /**
   * The four Layout*Binding fields wrap included sub-layouts; each is built from the container
   * view found under its own id during bind.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding adLayout;

  @NonNull
  public final LayoutHealthyResultBmiBinding bmiLayout;

  @NonNull
  public final LayoutBmiValueLevelBinding chartLayout;

  /**
   * Of the view_ ids, only view_share is held as a plain view; the others become nested bindings.
   */
  @NonNull
  public final FrameLayout shareFrame;

  @NonNull
  public final LayoutHealthyWeightBinding weightPanel;

  public ActivityBmiCalculateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout shareLayout, @NonNull RecyclerView levelList,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView addText, @NonNull LayoutNative1PlaceholderBinding adLayout,
      @NonNull LayoutHealthyResultBmiBinding bmiLayout,
      @NonNull LayoutBmiValueLevelBinding chartLayout, @NonNull FrameLayout shareFrame,
      @NonNull LayoutHealthyWeightBinding weightPanel) {
    this.rootView = rootView;
    this.shareLayout = shareLayout;
    this.levelList = levelList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.addText = addText;
    this.adLayout = adLayout;
    this.bmiLayout = bmiLayout;
    this.chartLayout = chartLayout;
    this.shareFrame = shareFrame;
    this.weightPanel = weightPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiCalculateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiCalculateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView call below dereferences
    // it.
    View root = inflater.inflate(R.layout.activity_bmi_calculate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiCalculateResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Lookups run ll_share, recycler_level, scroll_view, toolbar and tv_add, then the view_ ids;
    // if view_chart is missing, the ad and bmi sub-bindings have already been built, id holds
    // R.id.view_chart, and view_share and view_weight are never looked up.
    missingId: {
      id = R.id.ll_share;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.recycler_level;
      RecyclerView levelList = ViewBindings.findChildViewById(rootView, id);
      if (levelList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The toolbar id is the media3 cast library's resource, not one from the app's R class.
      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Each nested bind runs right after its container is found, so an exception from inside one
      // escapes before any later id is checked.
      LayoutNative1PlaceholderBinding adLayout = LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.id.view_bmi;
      View viewBmi = ViewBindings.findChildViewById(rootView, id);
      if (viewBmi == null) {
        break missingId;
      }
      LayoutHealthyResultBmiBinding bmiLayout = LayoutHealthyResultBmiBinding.bind(viewBmi);

      id = R.id.view_chart;
      View viewChart = ViewBindings.findChildViewById(rootView, id);
      if (viewChart == null) {
        break missingId;
      }
      LayoutBmiValueLevelBinding chartLayout = LayoutBmiValueLevelBinding.bind(viewChart);

      id = R.id.view_share;
      FrameLayout shareFrame = ViewBindings.findChildViewById(rootView, id);
      if (shareFrame == null) {
        break missingId;
      }

      id = R.id.view_weight;
      View viewWeight = ViewBindings.findChildViewById(rootView, id);
      if (viewWeight == null) {
        break missingId;
      }
      LayoutHealthyWeightBinding weightPanel = LayoutHealthyWeightBinding.bind(viewWeight);

      // The cast needs the bound root to be a ConstraintLayout.
      return new ActivityBmiCalculateResultBinding((ConstraintLayout) rootView, shareLayout,
          levelList, scrollView, toolbar, addText, adLayout, bmiLayout, chartLayout, shareFrame,
          weightPanel);
    }
    // getResourceName gives the failing id as package:type/entry, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
