/*
 * Binds the activity_partner_program layout: inflate builds the tree from the layout resource, and
 * bind looks up six IDs in order, throwing with the name of the first missing ID. Five of the six
 * children are kept alongside the root; ll_container must exist but is not stored.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityPartnerProgramBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under ID iv_back.
   */
  @NonNull
  public final AppCompatImageView back;

  /**
   * Found under ID iv_top_bg; typed as plain ImageView, so any ImageView subclass fits.
   */
  @NonNull
  public final ImageView topBg;

  /**
   * Found under ID tv_contact_us.
   */
  @NonNull
  public final BoldTextView contactUs;

  /**
   * Found under ID tv_content_partner3, like the next field under tv_content_partner5.
   */
  @NonNull
  public final TextView contentPartner3;

  @NonNull
  public final TextView contentPartner5;

  /**
   * Stores the views unchecked; bind is the path that ensures each one is present.
   */
  public ActivityPartnerProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ImageView topBg,
      @NonNull BoldTextView contactUs, @NonNull TextView contentPartner3,
      @NonNull TextView contentPartner5) {
    this.rootView = rootView;
    this.back = back;
    this.topBg = topBg;
    this.contactUs = contactUs;
    this.contentPartner3 = contentPartner3;
    this.contentPartner5 = contentPartner5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_partner_program, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerProgramBinding bind(@NonNull View rootView) {
    // Every view is required; the label exits with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // ll_container is only checked: a layout without it makes bind throw, though the binding
      // never exposes it.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      BoldTextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.tv_content_partner3;
      TextView contentPartner3 = ViewBindings.findChildViewById(rootView, id);
      if (contentPartner3 == null) {
        break missingId;
      }

      id = R.id.tv_content_partner5;
      TextView contentPartner5 = ViewBindings.findChildViewById(rootView, id);
      if (contentPartner5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityPartnerProgramBinding((ConstraintLayout) rootView, back, topBg, contactUs,
          contentPartner3, contentPartner5);
    }
    // id names the lookup that failed; its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
