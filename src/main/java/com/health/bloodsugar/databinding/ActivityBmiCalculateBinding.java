/*
 * Wraps the activity_bmi_calculate layout in a holder of typed references: a banner container,
 * four LinearLayout rows, a toolbar, several text views and a nested last-record sub-binding, all
 * under a ConstraintLayout root. Callers get it through one of the inflate overloads, or by
 * passing an already inflated root to bind. bind checks fifteen ids one after another. It either
 * returns a fully populated holder or throws naming the first id it could not find, so no field is
 * null on a returned instance.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityBmiCalculateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bannerAd;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ThinTextView ageText;

  @NonNull
  public final ThinTextView genderText;

  @NonNull
  public final BoldTextView heightText;

  @NonNull
  public final BoldTextView imperialText;

  @NonNull
  public final BoldTextView metricText;

  @NonNull
  public final AppCompatTextView saveText;

  @NonNull
  public final BoldTextView weightText;

  /**
   * Holds a binding for the included sub-layout found under view_last, not a plain View.
   */
  @NonNull
  public final LayoutWeightLastRecordBinding lastRecordLayout;

  /**
   * Stores its arguments as given with no checks, so calling it directly bypasses the presence
   * checks that bind performs.
   */
  public ActivityBmiCalculateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bannerAd, @NonNull LinearLayout ageLayout,
      @NonNull LinearLayout genderLayout, @NonNull LinearLayout historyLayout,
      @NonNull LinearLayout weightLayout, @NonNull Toolbar toolbar, @NonNull ThinTextView ageText,
      @NonNull ThinTextView genderText, @NonNull BoldTextView heightText,
      @NonNull BoldTextView imperialText, @NonNull BoldTextView metricText,
      @NonNull AppCompatTextView saveText, @NonNull BoldTextView weightText,
      @NonNull LayoutWeightLastRecordBinding lastRecordLayout) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ageLayout = ageLayout;
    this.genderLayout = genderLayout;
    this.historyLayout = historyLayout;
    this.weightLayout = weightLayout;
    this.toolbar = toolbar;
    this.ageText = ageText;
    this.genderText = genderText;
    this.heightText = heightText;
    this.imperialText = imperialText;
    this.metricText = metricText;
    this.saveText = saveText;
    this.weightText = weightText;
    this.lastRecordLayout = lastRecordLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent's layout params apply, while
    // leaving attachment to the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bmi_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiCalculateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Each id is written just before its lookup, so breaking out leaves the failing id in place;
    // e.g. with bannerAd and ll_age present but ll_gender absent, the block exits after the third
    // lookup with id equal to R.id.ll_gender, and the twelve lookups after it are skipped.
    missingId: {
      id = R.id.bannerAd;
      RelativeLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      // The ll_unit view is required for bind to succeed, and its absence throws like any other
      // missing view.
      id = R.id.ll_unit;
      ConstraintLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // The toolbar id comes from the media3 cast library's R class rather than the app's own R,
      // so the layout's toolbar must carry that resource id.
      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      ThinTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      ThinTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.tv_height;
      BoldTextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.tv_imperial;
      BoldTextView imperialText = ViewBindings.findChildViewById(rootView, id);
      if (imperialText == null) {
        break missingId;
      }

      id = R.id.tv_metric;
      BoldTextView metricText = ViewBindings.findChildViewById(rootView, id);
      if (metricText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      BoldTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.view_last;
      View viewLast = ViewBindings.findChildViewById(rootView, id);
      if (viewLast == null) {
        break missingId;
      }
      // The nested layout is bound before the ConstraintLayout cast below, so a failure inside it
      // surfaces first.
      LayoutWeightLastRecordBinding lastRecordLayout = LayoutWeightLastRecordBinding.bind(viewLast);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every lookup has passed.
      return new ActivityBmiCalculateBinding((ConstraintLayout) rootView, bannerAd, ageLayout,
          genderLayout, historyLayout, weightLayout, toolbar, ageText, genderText, heightText,
          imperialText, metricText, saveText, weightText, lastRecordLayout);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
