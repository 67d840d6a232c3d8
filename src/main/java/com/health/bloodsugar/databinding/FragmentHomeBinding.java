/*
 * Gives the home fragment typed, final references to the views of the fragment_home layout, so it
 * does not need to look up ids again and again. Callers start with either inflate overload, which
 * inflates the layout and passes its root to bind. bind looks up each required child by id in a
 * fixed order, wraps each included section in that section's own binding object, and hands all of
 * them to the constructor. Every field is set once, so a binding stays tied to the single view
 * tree it was built from. The first missing child stops binding with an exception that names its
 * id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView;
import com.health.bloodsugar.ui.news.widget.NewsView;
import com.health.bloodsugar.ui.widget.CustomNestedScrollView;
import com.health.bloodsugar.ui.widget.HomeWaterCardView;
import com.health.bloodsugar.ui.weather.widget.WeatherView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewBar;

  @NonNull
  public final RecyclerView viewRecycler;

  @NonNull
  public final LayoutHomeBmiBinding layoutBmi;

  @NonNull
  public final LayoutHomeGlucoseBinding layoutGlucose;

  @NonNull
  public final LayoutHomeHeartRateBinding layoutHeartRate;

  @NonNull
  public final LayoutNative1PlaceholderBinding layoutNative;

  @NonNull
  public final LayoutHomePressureBinding layoutPressure;

  @NonNull
  public final LayoutHomeWalkBinding layoutWalk;

  @NonNull
  public final ArticlesView viewArticles;

  @NonNull
  public final NewsView viewNews;

  @NonNull
  public final CustomNestedScrollView viewRoot;

  @NonNull
  public final HomeWaterCardView viewWater;

  @NonNull
  public final WeatherView weatherView;

  @NonNull
  public final LayoutHomeHeadBinding layoutTop;

  /**
   * Stores the references exactly as given and checks none of them; bind is the normal path
   * because it makes sure every argument comes from the same view tree.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View viewBar,
      @NonNull RecyclerView viewRecycler, @NonNull LayoutHomeBmiBinding layoutBmi, @NonNull LayoutHomeGlucoseBinding layoutGlucose, @NonNull LayoutHomeHeartRateBinding layoutHeartRate, @NonNull LayoutNative1PlaceholderBinding layoutNative, @NonNull LayoutHomePressureBinding layoutPressure, @NonNull LayoutHomeWalkBinding layoutWalk, @NonNull ArticlesView viewArticles, @NonNull NewsView viewNews, @NonNull CustomNestedScrollView viewRoot, @NonNull HomeWaterCardView viewWater, @NonNull WeatherView weatherView, @NonNull LayoutHomeHeadBinding layoutTop) {
    this.rootView = rootView;
    this.viewBar = viewBar;
    this.viewRecycler = viewRecycler;
    this.layoutBmi = layoutBmi;
    this.layoutGlucose = layoutGlucose;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutNative = layoutNative;
    this.layoutPressure = layoutPressure;
    this.layoutWalk = layoutWalk;
    this.viewArticles = viewArticles;
    this.viewNews = viewNews;
    this.viewRoot = viewRoot;
    this.viewWater = viewWater;
    this.weatherView = weatherView;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, while a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the return value the layout root; attachToParent true with a null
      // parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.view_bar;
      // Each step sets id before its lookup, so a break leaves id on the view that was not found;
      // for example, a layout without view_recycler ends with id equal to R.id.view_recycler.
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.view_recycler;
      RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler == null) {
        break missingId;
      }

      id = R.id.layout_bmi;
      View layoutBmiView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBmiView == null) {
        break missingId;
      }
      // The include's root view is passed to that section's bind, so the section's children are
      // found relative to it and not to the whole screen.
      LayoutHomeBmiBinding layoutBmi = LayoutHomeBmiBinding.bind(layoutBmiView);

      id = R.id.layout_glucose;
      View layoutGlucoseView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlucoseView == null) {
        break missingId;
      }
      LayoutHomeGlucoseBinding layoutGlucose = LayoutHomeGlucoseBinding.bind(layoutGlucoseView);

      id = R.id.layout_heart_rate;
      View layoutHeartRateView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRateView == null) {
        break missingId;
      }
      LayoutHomeHeartRateBinding layoutHeartRate = LayoutHomeHeartRateBinding.bind(layoutHeartRateView);

      id = R.id.layout_native;
      View layoutNativeView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNativeView == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding layoutNative = LayoutNative1PlaceholderBinding.bind(layoutNativeView);

      id = R.id.layout_pressure;
      View layoutPressureView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPressureView == null) {
        break missingId;
      }
      LayoutHomePressureBinding layoutPressure = LayoutHomePressureBinding.bind(layoutPressureView);

      id = R.id.layout_walk;
      View layoutWalkView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalkView == null) {
        break missingId;
      }
      LayoutHomeWalkBinding layoutWalk = LayoutHomeWalkBinding.bind(layoutWalkView);

      id = R.id.view_articles;
      ArticlesView viewArticles = ViewBindings.findChildViewById(rootView, id);
      if (viewArticles == null) {
        break missingId;
      }

      id = R.id.view_news;
      NewsView viewNews = ViewBindings.findChildViewById(rootView, id);
      if (viewNews == null) {
        break missingId;
      }

      id = R.id.view_root;
      // The lookup searches the views inside rootView, so view_root is a separate scroll view and
      // not the ConstraintLayout root.
      CustomNestedScrollView viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      id = R.id.view_water;
      HomeWaterCardView viewWater = ViewBindings.findChildViewById(rootView, id);
      if (viewWater == null) {
        break missingId;
      }

      id = R.id.weather_view;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopView == null) {
        break missingId;
      }
      LayoutHomeHeadBinding layoutTop = LayoutHomeHeadBinding.bind(layoutTopView);

      // Reached only when all fourteen lookups succeed; the cast assumes the layout's outermost
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentHomeBinding((ConstraintLayout) rootView, viewBar, viewRecycler, layoutBmi, layoutGlucose, layoutHeartRate, layoutNative, layoutPressure, layoutWalk, viewArticles, viewNews, viewRoot, viewWater, weatherView, layoutTop);
    }
    // Turns the numeric id left by the failed check into its full resource name, ending for
    // example in id/view_recycler, so the message points at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
