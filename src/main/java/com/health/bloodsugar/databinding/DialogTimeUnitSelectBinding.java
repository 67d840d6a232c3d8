/*
 * Binds a layout holding two parallel rows, each made of a LinearLayout container, an ImageView
 * and a TextView, named for 12hour and 24hour. bind checks seven ids beneath the root in order and
 * returns a binding with six of those views and the root. The cl_container lookup is required but
 * not stored. The inflate overloads inflate the resource and pass the root to bind, and the first
 * missing id ends bind with a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogTimeUnitSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses the framework ImageView and TextView types rather than AppCompat ones, so the layout may
   * declare either at these ids, because the AppCompat widgets extend these classes.
   */
  @NonNull
  public final ImageView iv12hour;

  @NonNull
  public final ImageView iv24hour;

  @NonNull
  public final LinearLayout ll12hourContainer;

  @NonNull
  public final LinearLayout ll24hourContainer;

  @NonNull
  public final TextView tv12hour;

  @NonNull
  public final TextView tv24hour;

  /**
   * Stores the given views as they are; nothing here checks that they belong to rootView, which
   * bind ensures by finding each one beneath it.
   */
  public DialogTimeUnitSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv12hour, @NonNull ImageView iv24hour,
      @NonNull LinearLayout ll12hourContainer, @NonNull LinearLayout ll24hourContainer,
      @NonNull TextView tv12hour, @NonNull TextView tv24hour) {
    this.rootView = rootView;
    this.iv12hour = iv12hour;
    this.iv24hour = iv24hour;
    this.ll12hourContainer = ll12hourContainer;
    this.ll24hourContainer = ll24hourContainer;
    this.tv12hour = tv12hour;
    this.tv24hour = tv24hour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeUnitSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeUnitSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent; when
    // attaching is requested, it happens through addView.
    View root = inflater.inflate(R.layout.dialog_time_unit_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeUnitSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_12hour;
      ImageView iv12hour = ViewBindings.findChildViewById(rootView, id);
      if (iv12hour == null) {
        break missingId;
      }

      id = R.id.iv_24hour;
      ImageView iv24hour = ViewBindings.findChildViewById(rootView, id);
      if (iv24hour == null) {
        break missingId;
      }

      id = R.id.ll_12hour_container;
      LinearLayout ll12hourContainer = ViewBindings.findChildViewById(rootView, id);
      if (ll12hourContainer == null) {
        break missingId;
      }

      id = R.id.ll_24hour_container;
      LinearLayout ll24hourContainer = ViewBindings.findChildViewById(rootView, id);
      if (ll24hourContainer == null) {
        break missingId;
      }

      id = R.id.tv_12hour;
      TextView tv12hour = ViewBindings.findChildViewById(rootView, id);
      if (tv12hour == null) {
        break missingId;
      }

      id = R.id.tv_24hour;
      TextView tv24hour = ViewBindings.findChildViewById(rootView, id);
      if (tv24hour == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast then requires the root itself
      // to be a ConstraintLayout.
      return new DialogTimeUnitSelectBinding((ConstraintLayout) rootView, iv12hour, iv24hour,
          ll12hourContainer, ll24hourContainer, tv12hour, tv24hour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
