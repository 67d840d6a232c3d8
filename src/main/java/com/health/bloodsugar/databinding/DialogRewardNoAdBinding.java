/*
 * Binds the dialog_reward_no_ad layout to typed references. inflate creates the tree, and bind
 * checks six IDs in order: ivAdClose, llyRewardAd, lv_top, tv1, tv2, tv_ok. It keeps ivAdClose,
 * llyRewardAd, tv_ok and the ConstraintLayout root. The IDs mix camelCase and underscore names,
 * and the failure message shows whichever name the absent ID has.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogRewardNoAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdClose;

  @NonNull
  public final LinearLayoutCompat llyRewardAd;

  @NonNull
  public final BoldTextView tvOk;

  /**
   * Stores the references as given. Only bind verifies that each one was found.
   */
  public DialogRewardNoAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdClose, @NonNull LinearLayoutCompat llyRewardAd,
      @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.ivAdClose = ivAdClose;
    this.llyRewardAd = llyRewardAd;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardNoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root gets layout params from parent,
    // and addView attaches it only when requested.
    View root = inflater.inflate(R.layout.dialog_reward_no_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardNoAdBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      id = R.id.ivAdClose;
      AppCompatImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.llyRewardAd;
      // Must resolve to a LinearLayoutCompat or a subclass. Any other class at this ID throws
      // ClassCastException here.
      LinearLayoutCompat llyRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (llyRewardAd == null) {
        break missingId;
      }

      id = R.id.lv_top;
      // lv_top is required, as a ShapeableImageView, although no field keeps it.
      ShapeableImageView lvTop = ViewBindings.findChildViewById(rootView, id);
      if (lvTop == null) {
        break missingId;
      }

      id = R.id.tv1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      BoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Runs after all six lookups succeed. The root cast fails if the layout's root is not a
      // ConstraintLayout.
      return new DialogRewardNoAdBinding((ConstraintLayout) rootView, ivAdClose, llyRewardAd,
          tvOk);
    }
    // Example: if tv2 is absent, ivAdClose through tv1 pass, id is R.id.tv2, and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
