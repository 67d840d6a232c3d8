/*
 * Binds the activity_water_complete layout. bind checks five required ids in order and keeps only
 * the ok button and the ad slot, wrapping the ad slot in its own LayoutNative1PlaceholderBinding.
 * The inflate overloads build the tree and delegate to bind, and getRoot returns the
 * RelativeLayout root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.MirLottieAnimationView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityWaterCompleteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This is a nested binding rooted at the view with id view_ad, not that view itself.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding adContainer;

  /**
   * Filled from bt_ok.
   */
  @NonNull
  public final ThinTextView okButton;

  public ActivityWaterCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ThinTextView okButton, @NonNull LayoutNative1PlaceholderBinding adContainer) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is manual, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_water_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_ok;
      ThinTextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // lt_like, tv_con and tv_des must exist for bind to return, but only their presence is
      // checked and no field holds them.
      id = R.id.lt_like;
      MirLottieAnimationView ltLike = ViewBindings.findChildViewById(rootView, id);
      if (ltLike == null) {
        break missingId;
      }

      id = R.id.tv_con;
      ThinTextView tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      BoldTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The nested bind runs only after all five ids are found, and it takes view_ad as its root.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      // The RelativeLayout cast happens here, after every lookup, so a root of the wrong type is
      // only reported once all the views exist.
      return new ActivityWaterCompleteBinding((RelativeLayout) rootView, btOk, binding_viewAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
