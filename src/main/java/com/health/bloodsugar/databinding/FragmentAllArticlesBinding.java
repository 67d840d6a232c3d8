/*
 * Wraps the fragment_all_articles layout, whose root is a NestedScrollView, in an object that
 * holds typed references to its children. Callers get an instance either through inflate, which
 * builds the view tree and then hands it to bind, or by calling bind directly on a tree that
 * already exists. bind looks up each required child by id in a fixed order and wraps each included
 * sub-layout in its own binding type. It throws as soon as one id is not found, so a returned
 * binding has every field set, and getRoot gives back the scroll view for the fragment to display.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.news.widget.NewsView;
import com.health.bloodsugar.ui.recipe.widget.RecipeView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import poly.ad.databinding.LayoutNative8PlaceholderBinding;

public final class FragmentAllArticlesBinding implements ViewBinding {
  /**
   * Same object as scrollView: bind casts the one root view into both fields.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BoldTextView moduleTitle;

  /**
   * Nested binding for the included layout found under view_ad; the children of that layout are
   * reached through this object.
   */
  @NonNull
  public final LayoutNative51PlaceholderBinding adView;

  @NonNull
  public final LayoutNative8PlaceholderBinding adSpace;

  @NonNull
  public final View bottomView;

  /**
   * The glucose, news, pressure, rate, walk and water sections are nested bindings, each built
   * from the root view of an included layout.
   */
  @NonNull
  public final LayoutAllGlucoseBinding glucose;

  @NonNull
  public final LayoutAllNewsBinding news;

  /**
   * A custom view instance rather than a nested binding, so it is held directly, as recipe is.
   */
  @NonNull
  public final NewsView newsList;

  @NonNull
  public final LayoutAllPressureBinding pressure;

  @NonNull
  public final LayoutAllRateBinding rate;

  @NonNull
  public final RecipeView recipe;

  @NonNull
  public final LayoutAllWalkBinding walk;

  @NonNull
  public final LayoutAllWaterBinding water;

  /**
   * Only stores references; all lookups and presence checks happen in bind, which is the usual way
   * to build one.
   */
  public FragmentAllArticlesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull NestedScrollView scrollView,
      @NonNull BoldTextView moduleTitle, @NonNull LayoutNative51PlaceholderBinding adView,
      @NonNull LayoutNative8PlaceholderBinding adSpace, @NonNull View bottomView,
      @NonNull LayoutAllGlucoseBinding glucose, @NonNull LayoutAllNewsBinding news,
      @NonNull NewsView newsList, @NonNull LayoutAllPressureBinding pressure,
      @NonNull LayoutAllRateBinding rate, @NonNull RecipeView recipe,
      @NonNull LayoutAllWalkBinding walk, @NonNull LayoutAllWaterBinding water) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.moduleTitle = moduleTitle;
    this.adView = adView;
    this.adSpace = adSpace;
    this.bottomView = bottomView;
    this.glucose = glucose;
    this.news = news;
    this.newsList = newsList;
    this.pressure = pressure;
    this.rate = rate;
    this.recipe = recipe;
    this.walk = walk;
    this.water = water;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still use parent to make layout
    // params while the add happens explicitly below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_all_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAllArticlesBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step writes its id to id before searching, so a break leaves id naming
    // the first view not found, and the code after the block turns that into the error message.
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches below the root and returns null when no view has this id.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so scrollView and rootView are the same
      // NestedScrollView; a root of any other type throws ClassCastException here, after
      // cl_content was already found.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_module_title;
      BoldTextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View adViewView = ViewBindings.findChildViewById(rootView, id);
      if (adViewView == null) {
        break missingId;
      }
      // The view found is the root of an included layout; its nested binding is built only after
      // the null check, so bind is never handed null.
      LayoutNative51PlaceholderBinding adView = LayoutNative51PlaceholderBinding.bind(adViewView);

      id = R.id.view_ad_space;
      View adSpaceView = ViewBindings.findChildViewById(rootView, id);
      if (adSpaceView == null) {
        break missingId;
      }
      LayoutNative8PlaceholderBinding adSpace = LayoutNative8PlaceholderBinding.bind(adSpaceView);

      id = R.id.view_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.view_glucose;
      View glucoseView = ViewBindings.findChildViewById(rootView, id);
      if (glucoseView == null) {
        break missingId;
      }
      LayoutAllGlucoseBinding glucose = LayoutAllGlucoseBinding.bind(glucoseView);

      id = R.id.view_news;
      View newsView = ViewBindings.findChildViewById(rootView, id);
      if (newsView == null) {
        break missingId;
      }
      LayoutAllNewsBinding news = LayoutAllNewsBinding.bind(newsView);

      id = R.id.view_news_list;
      // The result is assigned straight to NewsView, so a view of another class under this id
      // fails with a ClassCastException instead of the missing-id error.
      NewsView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      id = R.id.view_pressure;
      View pressureView = ViewBindings.findChildViewById(rootView, id);
      if (pressureView == null) {
        break missingId;
      }
      LayoutAllPressureBinding pressure = LayoutAllPressureBinding.bind(pressureView);

      id = R.id.view_rate;
      View rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }
      LayoutAllRateBinding rate = LayoutAllRateBinding.bind(rateView);

      id = R.id.view_recipe;
      RecipeView recipe = ViewBindings.findChildViewById(rootView, id);
      if (recipe == null) {
        break missingId;
      }

      id = R.id.view_walk;
      View walkView = ViewBindings.findChildViewById(rootView, id);
      if (walkView == null) {
        break missingId;
      }
      LayoutAllWalkBinding walk = LayoutAllWalkBinding.bind(walkView);

      id = R.id.view_water;
      View waterView = ViewBindings.findChildViewById(rootView, id);
      if (waterView == null) {
        break missingId;
      }
      LayoutAllWaterBinding water = LayoutAllWaterBinding.bind(waterView);

      // Reached only when all thirteen lookups succeeded; the same root is cast again for the
      // first argument.
      return new FragmentAllArticlesBinding((NestedScrollView) rootView, contentLayout, scrollView,
          moduleTitle, adView, adSpace, bottomView, glucose, news, newsList, pressure, rate, recipe,
          walk, water);
    }
    // getResourceName returns the package:type/entry form; for example, if view_news were absent,
    // id would still hold R.id.view_news and the message would end in id/view_news.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
