/*
 * Binds the weather details screen's inflated layout to typed view fields so callers reach each
 * widget without repeated lookups. Callers normally get an instance through inflate, which
 * inflates R.layout.activity_weather_particulars, optionally adds it to a parent and passes the
 * root to bind. bind locates each required child by id, stops at the first one that is absent, and
 * otherwise hands every found view to the constructor. All fields are final, so a binding is
 * filled once and afterwards only read. When a child is missing no binding is produced and bind
 * throws a NullPointerException naming that id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.news.widget.NewsView;
import com.health.bloodsugar.ui.weather.widget.WeatherLineChartView;
import com.healthapplines.healthsense.bloodsugarhub.R;

/**
 * Every field holds a view that bind found in the inflated layout, and getRoot returns rootView,
 * the outermost view that callers attach or display.
 */
public final class ActivityWeatherParticularsBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind requires it to be a ConstraintLayout and casts it without a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  /**
   * Holds the same object as rootView: bind casts the root itself into this field rather than
   * finding a child by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout weatherBgLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView alertIcon;

  @NonNull
  public final AppCompatImageView currentWeatherIcon;

  @NonNull
  public final AppCompatImageView toolbarBgIcon;

  @NonNull
  public final AppCompatImageView weatherBackIcon;

  @NonNull
  public final LinearLayout currentTempLayout;

  @NonNull
  public final ConstraintLayout hourlyForecastLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout weeklyForecastLayout;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final RecyclerView weeklyForecastList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final AppCompatTextView currentTemperatureText;

  @NonNull
  public final AppCompatTextView currentTemperatureRangeText;

  @NonNull
  public final AppCompatTextView currentTemperatureUnitText;

  @NonNull
  public final AppCompatTextView currentWeatherText;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView sunriseText;

  @NonNull
  public final AppCompatTextView tomorrowTemperatureText;

  @NonNull
  public final AppCompatTextView tomorrowWeatherText;

  @NonNull
  public final TextView windText;

  /**
   * Nested binding built from the view_ad child, so that included layout's own views are reached
   * through it rather than through fields of this class.
   */
  @NonNull
  public final LayoutNative9PlaceholderBinding adBinding;

  @NonNull
  public final NewsView newsListView;

  @NonNull
  public final WeatherLineChartView weatherLineChart;

  /**
   * Only stores the given references and performs no lookup or null check, so the non-null
   * guarantee comes from bind, which reaches this call only after every lookup succeeded.
   */
  public ActivityWeatherParticularsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout weatherBgLayout, @NonNull View divider1, @NonNull View divider2,
      @NonNull AppCompatImageView alertIcon, @NonNull AppCompatImageView currentWeatherIcon,
      @NonNull AppCompatImageView toolbarBgIcon, @NonNull AppCompatImageView weatherBackIcon,
      @NonNull LinearLayout currentTempLayout, @NonNull ConstraintLayout hourlyForecastLayout,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout weeklyForecastLayout,
      @NonNull NestedScrollView contentScrollView, @NonNull RecyclerView weeklyForecastList,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView alertText,
      @NonNull AppCompatTextView currentTemperatureText,
      @NonNull AppCompatTextView currentTemperatureRangeText,
      @NonNull AppCompatTextView currentTemperatureUnitText,
      @NonNull AppCompatTextView currentWeatherText, @NonNull TextView humidityText,
      @NonNull TextView locationText, @NonNull TextView sunriseText,
      @NonNull AppCompatTextView tomorrowTemperatureText,
      @NonNull AppCompatTextView tomorrowWeatherText, @NonNull TextView windText,
      @NonNull LayoutNative9PlaceholderBinding adBinding, @NonNull NewsView newsListView,
      @NonNull WeatherLineChartView weatherLineChart) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.contentLayout = contentLayout;
    this.weatherBgLayout = weatherBgLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.alertIcon = alertIcon;
    this.currentWeatherIcon = currentWeatherIcon;
    this.toolbarBgIcon = toolbarBgIcon;
    this.weatherBackIcon = weatherBackIcon;
    this.currentTempLayout = currentTempLayout;
    this.hourlyForecastLayout = hourlyForecastLayout;
    this.locationLayout = locationLayout;
    this.weeklyForecastLayout = weeklyForecastLayout;
    this.contentScrollView = contentScrollView;
    this.weeklyForecastList = weeklyForecastList;
    this.toolbarLayout = toolbarLayout;
    this.alertText = alertText;
    this.currentTemperatureText = currentTemperatureText;
    this.currentTemperatureRangeText = currentTemperatureRangeText;
    this.currentTemperatureUnitText = currentTemperatureUnitText;
    this.currentWeatherText = currentWeatherText;
    this.humidityText = humidityText;
    this.locationText = locationText;
    this.sunriseText = sunriseText;
    this.tomorrowTemperatureText = tomorrowTemperatureText;
    this.tomorrowWeatherText = tomorrowWeatherText;
    this.windText = windText;
    this.adBinding = adBinding;
    this.newsListView = newsListView;
    this.weatherLineChart = weatherLineChart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityWeatherParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced at addView
   * and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityWeatherParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, while a non-null parent still supplies layout params; the root is then
    // added by hand so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_weather_particulars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches below the root and not the
   * root itself, and the result is cast to the declared local type, so a view of another class
   * under a listed id throws ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public static ActivityWeatherParticularsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves this labelled block with id still holding the id just tried, skips the return
    // and reaches the throw after the block.
    missingId: {
      id = R.id.banner_ad;
      // banner_ad is the first id tried, so if it and later views are all missing, only banner_ad
      // is named in the exception.
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // This cast runs before any later lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if every child would have been found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.cl_weather_bg;
      ConstraintLayout weatherBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherBgLayout == null) {
        break missingId;
      }

      id = R.id.div1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_alert;
      AppCompatImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.iv_cur_weather;
      AppCompatImageView currentWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherIcon == null) {
        break missingId;
      }

      id = R.id.iv_cur_weather_arrow;
      AppCompatImageView ivCurWeatherArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCurWeatherArrow == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_bg;
      AppCompatImageView toolbarBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBgIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather_back;
      AppCompatImageView weatherBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherBackIcon == null) {
        break missingId;
      }

      id = R.id.lly_cur_temp;
      LinearLayout currentTempLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentTempLayout == null) {
        break missingId;
      }

      id = R.id.lly_hourly_forecast;
      ConstraintLayout hourlyForecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (hourlyForecastLayout == null) {
        break missingId;
      }

      id = R.id.lly_location;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.lly_weather_info;
      LinearLayout llyWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyWeatherInfo == null) {
        break missingId;
      }

      id = R.id.lly_weekly_forecast;
      LinearLayout weeklyForecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyForecastLayout == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.rv_weekly_forecast;
      RecyclerView weeklyForecastList = ViewBindings.findChildViewById(rootView, id);
      if (weeklyForecastList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = androidx.media3.cast.R.id.toolbar;
      ConstraintLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.tv_cur_temperature;
      AppCompatTextView currentTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperatureText == null) {
        break missingId;
      }

      id = R.id.tv_cur_temperature_rang;
      AppCompatTextView currentTemperatureRangeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperatureRangeText == null) {
        break missingId;
      }

      id = R.id.tv_cur_temperature_unit;
      AppCompatTextView currentTemperatureUnitText = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperatureUnitText == null) {
        break missingId;
      }

      id = R.id.tv_cur_weather;
      AppCompatTextView currentWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (currentWeatherText == null) {
        break missingId;
      }

      id = R.id.tv_hourly_tip;
      AppCompatTextView tvHourlyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHourlyTip == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView humidityText = ViewBindings.findChildViewById(rootView, id);
      if (humidityText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_sunrise;
      TextView sunriseText = ViewBindings.findChildViewById(rootView, id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_temperature;
      AppCompatTextView tomorrowTemperatureText = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowTemperatureText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_weather;
      AppCompatTextView tomorrowWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (tomorrowWeatherText == null) {
        break missingId;
      }

      id = R.id.tv_wind;
      TextView windText = ViewBindings.findChildViewById(rootView, id);
      if (windText == null) {
        break missingId;
      }

      // For example, a layout lacking tv_wind breaks at the check above with id set to
      // R.id.tv_wind, and that is the name the exception reports.
      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Whatever LayoutNative9PlaceholderBinding.bind throws propagates straight out of this
      // method, not through the missingId break and message below.
      LayoutNative9PlaceholderBinding adBinding = LayoutNative9PlaceholderBinding.bind(viewAd);

      id = R.id.view_news_list;
      NewsView newsListView = ViewBindings.findChildViewById(rootView, id);
      if (newsListView == null) {
        break missingId;
      }

      id = R.id.weather_line_chart;
      WeatherLineChartView weatherLineChart = ViewBindings.findChildViewById(rootView, id);
      if (weatherLineChart == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the arguments must follow the constructor's
      // parameter order exactly, because many neighbours share a type and a swapped pair would
      // still compile.
      return new ActivityWeatherParticularsBinding((ConstraintLayout) rootView, bannerAd,
          contentLayout, weatherBgLayout, divider1, divider2, alertIcon, currentWeatherIcon,
          toolbarBgIcon, weatherBackIcon, currentTempLayout, hourlyForecastLayout, locationLayout,
          weeklyForecastLayout, contentScrollView, weeklyForecastList, toolbarLayout, alertText,
          currentTemperatureText, currentTemperatureRangeText, currentTemperatureUnitText,
          currentWeatherText, humidityText, locationText, sunriseText, tomorrowTemperatureText,
          tomorrowWeatherText, windText, adBinding, newsListView, weatherLineChart);
    }
    // getResourceName turns the numeric id left in id into its full package:type/entry name, so a
    // missing banner_ad yields a message ending in id/banner_ad.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
