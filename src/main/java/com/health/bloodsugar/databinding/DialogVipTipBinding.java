/*
 * Binds a dialog layout and exposes two AppCompatImageView views, two LinearLayout views and one
 * BoldTextView through public final fields. bind looks up eight ids beneath the root in order;
 * tvDesc, tvSelect and tv_title are only checked for presence and not kept. The first missing id
 * stops bind with a NullPointerException naming that resource. The inflate overloads inflate the
 * layout and delegate to bind.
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

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogVipTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llVipBtn;

  @NonNull
  public final LinearLayout llySelect;

  /**
   * shimmerOpen is typed as BoldTextView, so the view at shimmer_open must be that class or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final BoldTextView shimmerOpen;

  public DialogVipTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayout llVipBtn, @NonNull LinearLayout llySelect,
      @NonNull BoldTextView shimmerOpen) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelect = ivSelect;
    this.llVipBtn = llVipBtn;
    this.llySelect = llySelect;
    this.shimmerOpen = shimmerOpen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-based layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_tip, parent, false);
    // Attaching here rather than through the inflater keeps the returned view the layout's own
    // root; a true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llVipBtn;
      LinearLayout llVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (llVipBtn == null) {
        break missingId;
      }

      id = R.id.llySelect;
      LinearLayout llySelect = ViewBindings.findChildViewById(rootView, id);
      if (llySelect == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      BoldTextView shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      // tvDesc, tvSelect and tv_title are required for bind to succeed, but they are not passed to
      // the constructor.
      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      AppCompatTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogVipTipBinding((ConstraintLayout) rootView, ivClose, ivSelect, llVipBtn,
          llySelect, shimmerOpen);
    }
    // id holds whichever lookup broke out. For instance, if only llySelect is absent, the three
    // lookups before it succeed and the message names llySelect's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
