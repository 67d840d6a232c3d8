/*
 * Maps the dialog_common_tips layout to typed fields for a title, a description and two action
 * texts. inflate builds the view tree, attaches it to a parent only on request, and passes it to
 * bind. bind searches the required ids in order and builds a binding only after all of them
 * resolve. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Immutable once constructed. Every field is final and assigned once.
 */
public final class DialogCommonTipsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind requires the root to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final BoldTextView tvGet;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Keeps the views as passed. Non-nullness is ensured by bind, not checked here.
   */
  public DialogCommonTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvCancel, @NonNull AppCompatTextView tvDesc,
      @NonNull BoldTextView tvGet, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root. Attaching is done
    // separately, which keeps the result bindable either way.
    View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
    // When true, parent has to be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // id always holds the lookup being tried. If cl_part_1 is absent, the block exits on the first
    // check and the message names cl_part_1.
    missingId: {
      id = R.id.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get;
      BoldTextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. A root of another type throws ClassCastException even
      // though every child was found.
      return new DialogCommonTipsBinding((ConstraintLayout) rootView, tvCancel, tvDesc, tvGet,
          tvTitle);
    }
    // getResourceName supplies the package:type/entry name reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
