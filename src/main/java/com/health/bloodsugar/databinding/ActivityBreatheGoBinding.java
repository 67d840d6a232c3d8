/*
 * Binds the activity_breathe_go layout: bind checks that nine child ids exist under the root but
 * keeps only six of them, plus the root, as fields. Both inflate overloads inflate the layout and
 * then call bind, so every path to an instance passes the same checks. Views that are checked but
 * dropped, such as iv_flower, cannot be reached through this object and must be looked up again if
 * a caller needs them.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityBreatheGoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * ivBg is a plain ImageView while the other image fields are AppCompatImageView; each declared
   * type must match the view's class in the layout, because findChildViewById's result is cast to
   * the variable's type.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivFlowerBg;

  @NonNull
  public final BoldTextView tvBreatheDownTime;

  @NonNull
  public final BoldTextView tvBreatheDownTitle;

  @NonNull
  public final RelativeLayout viewBanner;

  /**
   * Takes only the kept views; the three checked-only views are not parameters, so adding one as a
   * field means changing both this signature and the call in bind.
   */
  public ActivityBreatheGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivBg,
      @NonNull AppCompatImageView ivFlowerBg, @NonNull BoldTextView tvBreatheDownTime,
      @NonNull BoldTextView tvBreatheDownTitle, @NonNull RelativeLayout viewBanner) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivFlowerBg = ivFlowerBg;
    this.tvBreatheDownTime = tvBreatheDownTime;
    this.tvBreatheDownTitle = tvBreatheDownTitle;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so parent serves only for layout params and
    // the attach is a separate step.
    View root = inflater.inflate(R.layout.activity_breathe_go, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheGoBinding bind(@NonNull View rootView) {
    // Every child view is required, even those not kept as fields; the first one missing is
    // reported by its resource name.
    int id;
    // Lookups run in id order from iv_back to view_banner, and id always holds the one being
    // tried, so the first absent view is the one reported. Example: with iv_flower_fg and tv_title
    // both absent, the message names iv_flower_fg.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_flower;
      // ivFlower is only tested for presence and not used after the null check, yet a layout
      // without iv_flower still stops here.
      ShapeableImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.iv_flower_bg;
      AppCompatImageView ivFlowerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerBg == null) {
        break missingId;
      }

      id = R.id.iv_flower_fg;
      AppCompatImageView ivFlowerFg = ViewBindings.findChildViewById(rootView, id);
      if (ivFlowerFg == null) {
        break missingId;
      }

      id = R.id.tv_breathe_down_time;
      BoldTextView tvBreatheDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheDownTime == null) {
        break missingId;
      }

      id = R.id.tv_breathe_down_title;
      BoldTextView tvBreatheDownTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreatheDownTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_banner;
      RelativeLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // Only six of the nine views found are passed on; ivFlower, ivFlowerFg and tvTitle are
      // dropped once bind returns.
      return new ActivityBreatheGoBinding((ConstraintLayout) rootView, ivBack, ivBg, ivFlowerBg,
          tvBreatheDownTime, tvBreatheDownTitle, viewBanner);
    }
    // id still holds the id of the lookup that missed, which getResourceName turns into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
