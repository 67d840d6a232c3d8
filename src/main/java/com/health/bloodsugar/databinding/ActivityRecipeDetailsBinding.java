/*
 * Holds typed references to the views of the recipe details screen layout, built either from a
 * fresh inflation or from an existing view tree. Both inflate overloads end in bind, which looks
 * up each required child id in a fixed order inside a labeled block. The first id that finds no
 * view breaks out of the block and is reported by resource name in a NullPointerException. Only
 * when every lookup succeeds is the constructor called, so an instance built by bind never holds a
 * half-filled set of views. The two ad slots are wrapped in their own nested binding objects
 * rather than kept as plain views.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.SourceInfoView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityRecipeDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the root it is given to ConstraintLayout, so a root
   * of any other type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvEnergy;

  @NonNull
  public final RecyclerView rvMaterial;

  @NonNull
  public final RecyclerView rvNutrition;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final ThinTextView tvDesc;

  @NonNull
  public final BoldTextView tvKcalValue;

  @NonNull
  public final ThinTextView tvMaterialCount;

  @NonNull
  public final BoldTextView tvName;

  /**
   * Binding of the included placeholder layout, created by wrapping the view found under view_ad
   * rather than storing that raw view.
   */
  @NonNull
  public final LayoutNative51PlaceholderBinding viewAd;

  /**
   * Second placeholder binding, created the same way from the view found under view_ad2.
   */
  @NonNull
  public final LayoutNative51PlaceholderBinding viewAd2;

  @NonNull
  public final View viewCarbohydrates;

  @NonNull
  public final View viewFat;

  @NonNull
  public final View viewProtein;

  @NonNull
  public final SourceInfoView viewSource;

  /**
   * Assigns each argument unchanged, with no checks of its own. The parameter order must match the
   * argument order in bind's return statement, because several parameters share a type, such as
   * the four RecyclerViews, and a swap would still compile.
   */
  public ActivityRecipeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull AppCompatImageView ivBack,
      @NonNull ShapeableImageView ivIcon,
      @NonNull LinearLayout llTop, @NonNull NestedScrollView nsv, @NonNull RecyclerView rvEnergy,
      @NonNull RecyclerView rvMaterial, @NonNull RecyclerView rvNutrition,
      @NonNull RecyclerView rvStep, @NonNull ThinTextView tvDesc,
      @NonNull BoldTextView tvKcalValue,
      @NonNull ThinTextView tvMaterialCount, @NonNull BoldTextView tvName,
      @NonNull LayoutNative51PlaceholderBinding viewAd,
      @NonNull LayoutNative51PlaceholderBinding viewAd2, @NonNull View viewCarbohydrates,
      @NonNull View viewFat, @NonNull View viewProtein, @NonNull SourceInfoView viewSource) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.llTop = llTop;
    this.nsv = nsv;
    this.rvEnergy = rvEnergy;
    this.rvMaterial = rvMaterial;
    this.rvNutrition = rvNutrition;
    this.rvStep = rvStep;
    this.tvDesc = tvDesc;
    this.tvKcalValue = tvKcalValue;
    this.tvMaterialCount = tvMaterialCount;
    this.tvName = tvName;
    this.viewAd = viewAd;
    this.viewAd2 = viewAd2;
    this.viewCarbohydrates = viewCarbohydrates;
    this.viewFat = viewFat;
    this.viewProtein = viewProtein;
    this.viewSource = viewSource;
  }

  /**
   * Returns the stored root; when the instance comes from bind, every other referenced view lies
   * somewhere under it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false, so the returned view is the layout's own root,
   * which bind needs to cast; a non-null parent only supplies layout params. When attachToParent
   * is true, the root is added afterwards by hand, so parent must then be non-null or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityRecipeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recipe_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id that is missing. For example, if both iv_back
   * and nsv are absent, the message names iv_back, because it is checked earlier.
   */
  @NonNull
  public static ActivityRecipeDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id whose lookup failed.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path below it.
    missingId: {
      id = R.id.bannerAd;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // ll_energy, tv_kcal_unit, tv_material, tv_nutrition and tv_step are looked up only to
      // require that they exist. They are never stored, yet a missing one still aborts bind.
      id = R.id.ll_energy;
      LinearLayout llEnergy = ViewBindings.findChildViewById(rootView, id);
      if (llEnergy == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rv_energy;
      RecyclerView rvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (rvEnergy == null) {
        break missingId;
      }

      id = R.id.rv_material;
      RecyclerView rvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (rvMaterial == null) {
        break missingId;
      }

      id = R.id.rv_nutrition;
      RecyclerView rvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (rvNutrition == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ThinTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      ThinTextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      BoldTextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_material;
      BoldTextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tv_material_count;
      ThinTextView tvMaterialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCount == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from com.tradplus.crosspro.R rather than the
      // app's R class, so it succeeds only if the layout's view carries that same integer id.
      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nutrition;
      BoldTextView tvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrition == null) {
        break missingId;
      }

      id = R.id.tv_step;
      BoldTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The ad slot is first found as a plain View; it is wrapped in its own binding only after
      // the presence check passes.
      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNative51PlaceholderBinding binding_viewAd = LayoutNative51PlaceholderBinding.bind(viewAd);

      id = R.id.view_ad2;
      View viewAd2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAd2 == null) {
        break missingId;
      }
      LayoutNative51PlaceholderBinding binding_viewAd2 = LayoutNative51PlaceholderBinding.bind(viewAd2);

      id = R.id.view_carbohydrates;
      View viewCarbohydrates = ViewBindings.findChildViewById(rootView, id);
      if (viewCarbohydrates == null) {
        break missingId;
      }

      id = R.id.view_fat;
      View viewFat = ViewBindings.findChildViewById(rootView, id);
      if (viewFat == null) {
        break missingId;
      }

      id = R.id.view_protein;
      View viewProtein = ViewBindings.findChildViewById(rootView, id);
      if (viewProtein == null) {
        break missingId;
      }

      id = R.id.view_source;
      SourceInfoView viewSource = ViewBindings.findChildViewById(rootView, id);
      if (viewSource == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. Of all the stored views, only the root
      // needs a cast here.
      return new ActivityRecipeDetailsBinding((ConstraintLayout) rootView, bannerAd, ivBack, ivIcon,
          llTop, nsv, rvEnergy, rvMaterial, rvNutrition, rvStep, tvDesc,
          tvKcalValue, tvMaterialCount, tvName, binding_viewAd,
          binding_viewAd2, viewCarbohydrates, viewFat, viewProtein, viewSource);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
