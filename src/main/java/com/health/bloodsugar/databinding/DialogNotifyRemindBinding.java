/*
 * Binds the dialog_notify_remind layout: inflate creates the tree and bind finds five child IDs
 * under the ConstraintLayout root, keeping four of them as final fields. ll_bottom is looked up
 * only to check that it is present. Any absent ID stops binding with a NullPointerException that
 * names the ID, so a layout edit that removes or renames one of these views fails at bind time
 * rather than later.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogNotifyRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final BoldTextView tvClose;

  @NonNull
  public final ThinTextView tvContent;

  @NonNull
  public final BoldTextView tvOk;

  /**
   * Performs no checks of its own; bind is the path that guarantees that every reference is
   * present.
   */
  public DialogNotifyRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull BoldTextView tvClose,
      @NonNull ThinTextView tvContent, @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the root get layout params from parent without
    // being attached. The explicit addView then attaches it only on request; a null parent in that
    // case throws.
    View root = inflater.inflate(R.layout.dialog_notify_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyRemindBinding bind(@NonNull View rootView) {
    // Unlike the lookups below, this cast runs first. A root of another type therefore fails with
    // ClassCastException even when every ID is present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.iv_close;
      // Each assignment casts the found view to the declared type. A view with this ID but a
      // different class throws ClassCastException rather than producing the missing-ID error.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      // Required by bind, although no field keeps it.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_close;
      BoldTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, in the order iv_close, ll_bottom, tv_close,
      // tv_content, tv_ok.
      return new DialogNotifyRemindBinding(rootLayout, ivClose, tvClose,
          tvContent, tvOk);
    }
    // id still holds the ID whose lookup returned null. For example, a missing tv_ok yields a
    // message ending with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
