/*
 * Binds the dialog_common_bottom_tips layout to typed view fields. inflate creates the tree,
 * attaches it to a parent only on request, and always finishes in bind. bind checks the required
 * ids one after another and returns a binding once all of them resolve. If one is absent, bind
 * throws a NullPointerException that carries that id's resource name, so a mismatched layout fails
 * at bind time and not later when a field is used.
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
 * Immutable holder. The fields are public and final, so callers read views straight from them and
 * cannot swap them.
 */
public final class DialogCommonBottomTipsBinding implements ViewBinding {
  /**
   * Root view of the layout. It must be a ConstraintLayout, because bind casts the root to that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final BoldTextView tvGet;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Takes the views without inspecting them. bind is the path that ensures none is null.
   */
  public DialogCommonBottomTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull BoldTextView tvCancel,
      @NonNull AppCompatTextView tvDesc, @NonNull BoldTextView tvGet,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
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
  public static DialogCommonBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The root is then left detached, with
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that root is the layout's own top view. Attaching is done
    // by hand just below, which keeps the return value the same in both cases.
    View root = inflater.inflate(R.layout.dialog_common_bottom_tips, parent, false);
    // parent must be non-null when this is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomTipsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks here with id still set. For example, if tv_desc is absent, id is
    // R.id.tv_desc and the tv_get and tv_title lookups are skipped.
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

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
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

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogCommonBottomTipsBinding((ConstraintLayout) rootView, ivIcon, tvCancel,
          tvDesc, tvGet, tvTitle);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
