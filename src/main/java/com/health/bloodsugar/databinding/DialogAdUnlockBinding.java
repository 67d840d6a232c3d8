/*
 * Binds the ad-unlock dialog layout to typed references for its close icon and its two option
 * rows. inflate inflates R.layout.dialog_ad_unlock, optionally adds it to a parent and passes the
 * root to bind. bind checks each listed child id in a fixed order and stores the close icon and
 * both rows along with the root. A missing child makes bind throw a NullPointerException naming
 * that id instead of returning a binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * rootView must be a FrameLayout; bind casts the root only in its final return, so a wrong root
 * type shows up as ClassCastException only when no child is missing.
 */
public final class DialogAdUnlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView adCloseIcon;

  @NonNull
  public final LinearLayoutCompat rewardAdLayout;

  @NonNull
  public final LinearLayoutCompat vipLayout;

  public DialogAdUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView adCloseIcon, @NonNull LinearLayoutCompat rewardAdLayout,
      @NonNull LinearLayoutCompat vipLayout) {
    this.rootView = rootView;
    this.adCloseIcon = adCloseIcon;
    this.rewardAdLayout = rewardAdLayout;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added by hand, so the binding always wraps the layout
   * root; attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ad_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * clContent is looked up first, so when it is missing the error names clContent even if later
   * ids are missing too; matching happens only among views below the root.
   */
  @NonNull
  public static DialogAdUnlockBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivAdClose;
      AppCompatImageView adCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adCloseIcon == null) {
        break missingId;
      }

      id = R.id.llyRewardAd;
      LinearLayoutCompat rewardAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardAdLayout == null) {
        break missingId;
      }

      id = R.id.llyVip;
      LinearLayoutCompat vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.lv_top;
      LottieAnimationView lvTop = ViewBindings.findChildViewById(rootView, id);
      if (lvTop == null) {
        break missingId;
      }

      id = R.id.sivBg;
      ShapeableImageView sivBg = ViewBindings.findChildViewById(rootView, id);
      if (sivBg == null) {
        break missingId;
      }

      id = R.id.tvAdTip;
      BoldTextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      BoldTextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only after all lookups passed, and the constructor receives the root plus the
      // close icon and the two rows, in its parameter order.
      return new DialogAdUnlockBinding((FrameLayout) rootView, adCloseIcon, rewardAdLayout,
          vipLayout);
    }
    // id still holds the last id tried, the one whose lookup returned null, and getResourceName
    // turns it into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
