/*
 * Binds the layout_native_banner_placeholder layout to an object exposing its ConstraintLayout
 * root and three of its containers: clAd, placeholderAd and rlAd. Both inflate overloads end in
 * bind, which is also the entry point for a view tree that already exists. bind requires eight
 * children, checked in a fixed order. It builds the binding only if none is missing; otherwise it
 * throws a NullPointerException naming the first one absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutNativeBannerPlaceholderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.cl_ad, the first id bind checks. It is kept here along with placeholderAd and
   * rlAd.
   */
  @NonNull
  public final ConstraintLayout clAd;

  /**
   * Taken from R.id.placeholderAd in bind. It is non-null whenever construction goes through bind.
   */
  @NonNull
  public final ConstraintLayout placeholderAd;

  /**
   * Taken from R.id.rl_ad. bind checks it last, so its absence is reported only when all earlier
   * children exist.
   */
  @NonNull
  public final RelativeLayout rlAd;

  /**
   * Accepts the views without any lookup or check. Callers that skip bind take over the duty of
   * passing real, non-null children of rootView.
   */
  public LayoutNativeBannerPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAd, @NonNull ConstraintLayout placeholderAd,
      @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.clAd = clAd;
    this.placeholderAd = placeholderAd;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is created without container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. Attaching happens through addView,
    // and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.layout_native_banner_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeBannerPlaceholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; on a miss, id names the missing view.
    int id;
    // A successful pass returns from inside this block. Every failed lookup breaks out to the
    // reporting code after it, with id still set to the failed lookup.
    missingId: {
      id = R.id.cl_ad;
      ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
      if (clAd == null) {
        break missingId;
      }

      id = R.id.iv_1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.placeholderAd;
      ConstraintLayout placeholderAd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAd == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout, else
      // ClassCastException. The three children passed are the locals checked above.
      return new LayoutNativeBannerPlaceholderBinding((ConstraintLayout) rootView, clAd,
          placeholderAd, rlAd);
    }
    // Example: with cl_ad present and iv_2 missing, id holds R.id.iv_2 at the break, so the
    // message names iv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
