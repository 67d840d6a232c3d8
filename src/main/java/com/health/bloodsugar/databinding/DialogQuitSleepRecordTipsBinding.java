/*
 * Binds the dialog_quit_sleep_record_tips layout, whose root is a LinearLayout. inflate creates
 * the tree and passes it to bind, which checks iv_top, ll_continue, ll_save, tv_cancel and
 * tv_giveup in that order. bind keeps ll_continue, ll_save and tv_giveup, and requires iv_top and
 * tv_cancel only to be present. A missing ID ends binding with a NullPointerException naming it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogQuitSleepRecordTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as a ShimmerFrameLayout from the Facebook Shimmer library, so the view with ll_continue
   * must be that class or a subclass.
   */
  @NonNull
  public final ShimmerFrameLayout llContinue;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final BoldTextView tvGiveup;

  /**
   * Stores references without validation; bind supplies them after checking each one.
   */
  public DialogQuitSleepRecordTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout llContinue, @NonNull LinearLayout llSave,
      @NonNull BoldTextView tvGiveup) {
    this.rootView = rootView;
    this.llContinue = llContinue;
    this.llSave = llSave;
    this.tvGiveup = tvGiveup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitSleepRecordTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitSleepRecordTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for the root's layout params. Attachment is left to the optional
    // addView below.
    View root = inflater.inflate(R.layout.dialog_quit_sleep_record_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitSleepRecordTipsBinding bind(@NonNull View rootView) {
    // After a break, id still equals the ID whose lookup returned null.
    int id;
    missingId: {
      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      // The assignment casts to ShimmerFrameLayout. A different view class at this ID throws
      // ClassCastException instead of the missing-ID error.
      ShimmerFrameLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_giveup;
      BoldTextView tvGiveup = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveup == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a ConstraintLayout or other root would fail this
      // cast.
      return new DialogQuitSleepRecordTipsBinding((LinearLayout) rootView, llContinue, llSave,
          tvGiveup);
    }
    // Example: if only tv_cancel is absent, the first three checks pass, id is R.id.tv_cancel, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
