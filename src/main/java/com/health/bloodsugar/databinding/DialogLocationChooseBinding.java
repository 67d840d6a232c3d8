/*
 * Wraps the dialog_location_choose layout, which holds two parallel entries suffixed 1 and 2. Each
 * entry is made of a container, a city name text, an icon and a selection marker. inflate produces
 * the root and passes it to bind, which looks up all eight children in a fixed order and keeps
 * every one of them as a field. Nothing in this class groups an entry's views together; the shared
 * suffix is the only link between itemCity1, cityName1, icon1 and ivLocationSelect1.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogLocationChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from city_name_1. Fields here drop the underscores of their ids, so city_name_1 becomes
   * cityName1 and iv_location_select_2 becomes ivLocationSelect2.
   */
  @NonNull
  public final TextView cityName1;

  @NonNull
  public final TextView cityName2;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final ConstraintLayout itemCity1;

  @NonNull
  public final ConstraintLayout itemCity2;

  @NonNull
  public final AppCompatImageView ivLocationSelect1;

  @NonNull
  public final AppCompatImageView ivLocationSelect2;

  /**
   * The constructor does no lookup or check of its own. Only bind verifies that each argument came
   * from the layout, so building an instance directly leaves that guarantee to the caller.
   */
  public DialogLocationChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityName1, @NonNull TextView cityName2, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull ConstraintLayout itemCity1,
      @NonNull ConstraintLayout itemCity2, @NonNull AppCompatImageView ivLocationSelect1,
      @NonNull AppCompatImageView ivLocationSelect2) {
    this.rootView = rootView;
    this.cityName1 = cityName1;
    this.cityName2 = cityName2;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.itemCity1 = itemCity1;
    this.itemCity2 = itemCity2;
    this.ivLocationSelect1 = ivLocationSelect1;
    this.ivLocationSelect2 = ivLocationSelect2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects. Attaching, when asked for, happens through addView, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_location_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationChooseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run through both names, then both icons, then both containers, then both selection
      // markers, not entry by entry. If city_name_1 and item_city_2 were both absent, the message
      // would name city_name_1 because it is checked first.
      id = R.id.city_name_1;
      TextView cityName1 = ViewBindings.findChildViewById(rootView, id);
      if (cityName1 == null) {
        break missingId;
      }

      id = R.id.city_name_2;
      TextView cityName2 = ViewBindings.findChildViewById(rootView, id);
      if (cityName2 == null) {
        break missingId;
      }

      id = R.id.icon_1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon_2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.item_city_1;
      ConstraintLayout itemCity1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCity1 == null) {
        break missingId;
      }

      id = R.id.item_city_2;
      ConstraintLayout itemCity2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCity2 == null) {
        break missingId;
      }

      id = R.id.iv_location_select_1;
      AppCompatImageView ivLocationSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_location_select_2;
      AppCompatImageView ivLocationSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSelect2 == null) {
        break missingId;
      }

      return new DialogLocationChooseBinding((ConstraintLayout) rootView, cityName1, cityName2,
          icon1, icon2, itemCity1, itemCity2, ivLocationSelect1, ivLocationSelect2);
    }
    // getResourceName turns the numeric id back into a package:type/entry string, so the exception
    // names the missing view readably instead of by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
