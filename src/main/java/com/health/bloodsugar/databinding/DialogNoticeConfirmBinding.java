/*
 * Wraps the dialog_notice_confirm layout, exposing a top image, two text lines and two action
 * texts from a ConstraintLayout root. Both inflate overloads delegate to bind, which checks eight
 * children in order and throws on the first absent one. ivIcon, llContent and tv_1 are required by
 * that check but not kept. The kept texts carry field names that differ from their ids.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.ImageViewCrop;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogNoticeConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ImageViewCrop comes from the app's own widget package. The layout must declare iv_top_bg with
   * that class, or the typed assignment in bind fails.
   */
  @NonNull
  public final ImageViewCrop ivTopBg;

  /**
   * Bound from tv_2, and textThree is bound from tv_3, so searching for a field named after those
   * ids will not find them.
   */
  @NonNull
  public final BoldTextView textTwo;

  @NonNull
  public final BoldTextView textThree;

  @NonNull
  public final AppCompatTextView tvMaybeLater;

  /**
   * Typed AppCompatTextView here, while the same tv_open id maps to a BoldTextView field in the
   * guide-subscribe binding. Each binding follows the class declared in its own layout.
   */
  @NonNull
  public final AppCompatTextView tvOpen;

  public DialogNoticeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewCrop ivTopBg, @NonNull BoldTextView textTwo,
      @NonNull BoldTextView textThree, @NonNull AppCompatTextView tvMaybeLater,
      @NonNull AppCompatTextView tvOpen) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.tvMaybeLater = tvMaybeLater;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root rather than the parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notice_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageViewCrop ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // tv_1 is looked up and required but not stored, unlike tv_2 and tv_3 right after it.
      id = R.id.tv_1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      BoldTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.tv_3;
      BoldTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.tvMaybeLater;
      AppCompatTextView tvMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeLater == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new DialogNoticeConfirmBinding((ConstraintLayout) rootView, ivTopBg, textTwo,
          textThree, tvMaybeLater, tvOpen);
    }
    // If tvMaybeLater were the only missing view, the six earlier lookups would succeed and the
    // break would leave id at R.id.tvMaybeLater. The message would then name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
