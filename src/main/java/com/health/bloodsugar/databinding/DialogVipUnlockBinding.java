/*
 * Holds typed references to the dialog_vip_unlock layout: a close image, a LinearLayout and two
 * text views under a ConstraintLayout root. Both inflate overloads inflate the layout unattached
 * and then call bind. bind finds each view by ID and constructs the binding only if all four
 * exist; otherwise it throws, naming the first missing ID.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogVipUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to ID iv_ad_close.
   */
  @NonNull
  public final AppCompatImageView ivAdClose;

  /**
   * Typed as LinearLayout, so the view with ID lly_vip must be that class, or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llyVip;

  /**
   * Bound to ID tv_hint_2; the underscore before the digit is dropped in the field name.
   */
  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvTip;

  private DialogVipUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAdClose, @NonNull LinearLayout llyVip, @NonNull TextView tvHint2, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.llyVip = llyVip;
    this.tvHint2 = tvHint2;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes are not applied.
   */
  @NonNull
  public static DialogVipUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always receives the inflated root, never
    // the parent.
    View root = inflater.inflate(R.layout.dialog_vip_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipUnlockBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds the ID that was being sought.
    int id;
    missingId: {
      // Order of checks: iv_ad_close, lly_vip, tv_hint_2, tv_tip; only the first missing one is
      // reported.
      id = R.id.iv_ad_close;
      AppCompatImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.lly_vip;
      LinearLayout llyVip = ViewBindings.findChildViewById(rootView, id);
      if (llyVip == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fixes getRoot's return type.
      return new DialogVipUnlockBinding((ConstraintLayout) rootView, ivAdClose, llyVip, tvHint2, tvTip);
    }
    // Only reached when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
