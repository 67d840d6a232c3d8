/*
 * Wraps the views of the activity_gender layout in typed, final fields so callers can reach them
 * without repeated lookups. A caller gets an instance in one of two ways: inflate builds the view
 * tree from the layout resource and then delegates to bind, or bind is called directly on a tree
 * that already exists. bind resolves each required child by id and stops at the first one that is
 * absent, reporting it by resource name, so a finished instance holds only non-null references.
 * The ad area is wrapped in its own nested LayoutNative1PlaceholderBinding rather than being kept
 * as a raw view.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.CustomCheckDotView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Every field is final and set once by the constructor, so one instance stays tied to the single
 * view tree it was bound from.
 */
public final class ActivityGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ageLayout;

  @NonNull
  public final BoldTextView ageText;

  /**
   * Nested binding built by bind from the view found under view_ad; that area's own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding adContainer;

  @NonNull
  public final AppCompatImageView femaleImage;

  @NonNull
  public final CustomCheckDotView femaleCheck;

  @NonNull
  public final AppCompatTextView femaleText;

  @NonNull
  public final AppCompatImageView maleImage;

  @NonNull
  public final CustomCheckDotView maleCheck;

  @NonNull
  public final AppCompatTextView maleText;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final ShapeableImageView selectFemaleImage;

  @NonNull
  public final ShapeableImageView selectMaleImage;

  @NonNull
  public final AppCompatTextView skipText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the order in which bind looks views up, not the field order. Several share a
   * type (three AppCompatTextView, two CustomCheckDotView, two ShapeableImageView, two
   * AppCompatImageView), so swapping two arguments still compiles and silently wires the wrong
   * view to a field.
   */
  public ActivityGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ageLayout, @NonNull AppCompatImageView femaleImage,
      @NonNull AppCompatImageView maleImage, @NonNull ShapeableImageView selectFemaleImage,
      @NonNull ShapeableImageView selectMaleImage, @NonNull Toolbar toolbar,
      @NonNull BoldTextView ageText, @NonNull AppCompatTextView femaleText,
      @NonNull AppCompatTextView maleText, @NonNull AppCompatButton okButton,
      @NonNull AppCompatTextView skipText, @NonNull LayoutNative1PlaceholderBinding adContainer,
      @NonNull CustomCheckDotView femaleCheck, @NonNull CustomCheckDotView maleCheck) {
    this.rootView = rootView;
    this.ageLayout = ageLayout;
    this.ageText = ageText;
    this.adContainer = adContainer;
    this.femaleImage = femaleImage;
    this.femaleCheck = femaleCheck;
    this.femaleText = femaleText;
    this.maleImage = maleImage;
    this.maleCheck = maleCheck;
    this.maleText = maleText;
    this.okButton = okButton;
    this.selectFemaleImage = selectFemaleImage;
    this.selectMaleImage = selectMaleImage;
    this.skipText = skipText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root have no parent to be
    // resolved against, and the tree is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // type. Attaching is then done explicitly below, so bind receives the layout's own root;
    // attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block knows which view was missing. For example, if iv_male is absent,
    // the first two lookups succeed, the third breaks with id equal to R.id.iv_male, and the
    // message names it in the package:id/iv_male form.
    missingId: {
      id = R.id.cl_age;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and yields null when none carries the id.
      ConstraintLayout clAge = ViewBindings.findChildViewById(rootView, id);
      if (clAge == null) {
        break missingId;
      }

      id = R.id.iv_female;
      AppCompatImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      AppCompatImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.iv_select_female;
      ShapeableImageView ivSelectFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFemale == null) {
        break missingId;
      }

      id = R.id.iv_select_male;
      ShapeableImageView ivSelectMale = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMale == null) {
        break missingId;
      }

      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      BoldTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_female;
      AppCompatTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      AppCompatTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The ad view is wrapped in its nested binding at once, so any failure inside that layout
      // surfaces from LayoutNative1PlaceholderBinding.bind before the check views are looked up.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.id.view_female_check;
      CustomCheckDotView viewFemaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewFemaleCheck == null) {
        break missingId;
      }

      id = R.id.view_male_check;
      CustomCheckDotView viewMaleCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewMaleCheck == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child exists.
      return new ActivityGenderBinding((ConstraintLayout) rootView, clAge, ivFemale, ivMale,
          ivSelectFemale, ivSelectMale, toolbar, tvAge, tvFemale, tvMale, tvOk, tvSkip,
          binding_viewAd, viewFemaleCheck, viewMaleCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partial binding: a layout lacking any required view fails as a whole
    // with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
