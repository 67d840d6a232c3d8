/*
 * Gives typed access to the views of the activity_breathe_introduction_detail layout under a
 * RelativeLayout root: a back icon, an image, a steps container, a header, several text views and
 * an ad container. inflate creates the view tree without attaching it, adds it to a parent only on
 * request, and then hands it to bind. bind walks eleven child IDs in a fixed order and builds the
 * binding only when all of them are found. Otherwise it throws, naming the first missing ID.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityBreatheIntroductionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final LinearLayout llSteps;

  /**
   * Typed as LinearLayout even though the name starts with rl, so the rl_header view in this
   * layout has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final TextView tvFirstDesc;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvFourthDesc;

  @NonNull
  public final TextView tvIKnown;

  @NonNull
  public final TextView tvSecondDesc;

  @NonNull
  public final TextView tvThirdSubTitle;

  /**
   * Filled from the ID viewAd, which is written in camelCase unlike the other IDs here; renaming
   * it in the layout means changing the lookup in bind.
   */
  @NonNull
  public final RelativeLayout viewAd;

  /**
   * Assigns each view without checking it; bind is the path that guarantees every argument was
   * found.
   */
  public ActivityBreatheIntroductionDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull ShapeableImageView ivImg, @NonNull LinearLayout llSteps,
      @NonNull LinearLayout rlHeader, @NonNull TextView tvFirstDesc, @NonNull TextView tvFirstTitle,
      @NonNull TextView tvFourthDesc, @NonNull TextView tvIKnown, @NonNull TextView tvSecondDesc,
      @NonNull TextView tvThirdSubTitle, @NonNull RelativeLayout viewAd) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.llSteps = llSteps;
    this.rlHeader = rlHeader;
    this.tvFirstDesc = tvFirstDesc;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFourthDesc = tvFourthDesc;
    this.tvIKnown = tvIKnown;
    this.tvSecondDesc = tvSecondDesc;
    this.tvThirdSubTitle = tvThirdSubTitle;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the RelativeLayout that bind received and cast.
    return rootLayout;
  }

  @NonNull
  public static ActivityBreatheIntroductionDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheIntroductionDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent, when given, supply layout params without
    // the view being added yet.
    View root = inflater.inflate(R.layout.activity_breathe_introduction_detail, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the same subtree is searched either way.
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheIntroductionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run top to bottom, and id is updated before each one so the exit path knows which
    // one failed. For example, if tv_i_known is missing, the seven lookups before it succeed, the
    // block exits with id equal to R.id.tv_i_known, and the three after it are never tried.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_steps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.rl_header;
      // findChildViewById is generic, so a view with this ID that is not a LinearLayout fails with
      // ClassCastException at this assignment rather than returning null.
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_first_desc;
      TextView tvFirstDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstDesc == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_fourth_desc;
      TextView tvFourthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFourthDesc == null) {
        break missingId;
      }

      id = R.id.tv_i_known;
      TextView tvIKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnown == null) {
        break missingId;
      }

      id = R.id.tv_second_desc;
      TextView tvSecondDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondDesc == null) {
        break missingId;
      }

      id = R.id.tv_third_sub_title;
      TextView tvThirdSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSubTitle == null) {
        break missingId;
      }

      id = R.id.viewAd;
      // The ad container is declared as RelativeLayout, so the layout's viewAd must be one or a
      // subclass.
      RelativeLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout; the eleven found views
      // are passed in the constructor's parameter order.
      return new ActivityBreatheIntroductionDetailBinding((RelativeLayout) rootView, ivBack, ivImg,
          llSteps, rlHeader, tvFirstDesc, tvFirstTitle, tvFourthDesc, tvIKnown, tvSecondDesc,
          tvThirdSubTitle, viewAd);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
