/*
 * Binds the dialog_water_finish_share layout: a nested content container, a close image, and
 * capacity, cup and drink text views plus not-now and share actions. Either inflate overload
 * produces a root and passes it to bind, the only builder of an instance. bind requires all seven
 * IDs below the root, stops at the first absent one and throws with its name. On success, every
 * public field is non-null and fixed for the life of the binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogWaterFinishShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to ID cl_content; this is a ConstraintLayout nested under the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * capacityText, cupText and drinkText come from IDs tv_capacity, tv_cup and tv_drink.
   */
  @NonNull
  public final TextView capacityText;

  @NonNull
  public final TextView cupText;

  @NonNull
  public final TextView drinkText;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvShare;

  /**
   * Five TextView parameters in a row; a swapped pair in bind's call would compile and bind the
   * wrong text, so the order must track bind's.
   */
  private DialogWaterFinishShareBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivClose, @NonNull TextView capacityText, @NonNull TextView cupText, @NonNull TextView drinkText, @NonNull TextView tvNotNow, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.capacityText = capacityText;
    this.cupText = cupText;
    this.drinkText = drinkText;
    this.tvNotNow = tvNotNow;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment.
   */
  @NonNull
  public static DialogWaterFinishShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterFinishShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so that root is the layout's top view; addView
    // then attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_water_finish_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterFinishShareBinding bind(@NonNull View rootView) {
    // Records which ID is being sought, so the message after a break is correct.
    int id;
    missingId: {
      // Checks run in the order cl_content, iv_close, tv_capacity, tv_cup, tv_drink, tv_not_now,
      // tv_share; the first null ends them.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      id = R.id.tv_cup;
      TextView cupText = ViewBindings.findChildViewById(rootView, id);
      if (cupText == null) {
        break missingId;
      }

      id = R.id.tv_drink;
      TextView drinkText = ViewBindings.findChildViewById(rootView, id);
      if (drinkText == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails for any other root type, even when all children exist.
      return new DialogWaterFinishShareBinding((ConstraintLayout) rootView, clContent, ivClose, capacityText, cupText, drinkText, tvNotNow, tvShare);
    }
    // Reached only via break; the resource name is used in place of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
