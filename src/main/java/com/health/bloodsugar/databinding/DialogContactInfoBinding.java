/*
 * Binds the dialog_contact_info layout, rooted at a FrameLayout, to typed fields for a content
 * area, a close image, an email text and a copy-email text. inflate creates the tree and passes
 * its root to bind. bind resolves the required ids in order, reuses the root itself as the
 * container field, and throws a NullPointerException naming the first id it cannot find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Every field is final, so a binding refers to the same views for its whole lifetime.
 */
public final class DialogContactInfoBinding implements ViewBinding {
  /**
   * Root of the layout and the result of getRoot. It is the same object that container refers to.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not found by id. bind sets it to the root itself, so container and rootView are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Uses the ThinTextView type, so the layout must declare tv_copy_email as that class.
   */
  @NonNull
  public final ThinTextView tvCopyEmail;

  @NonNull
  public final BoldTextView tvEmail;

  @NonNull
  public final View viewInfoBg;

  public DialogContactInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivClose, @NonNull ThinTextView tvCopyEmail,
      @NonNull BoldTextView tvEmail, @NonNull View viewInfoBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.container = container;
    this.ivClose = ivClose;
    this.tvCopyEmail = tvCopyEmail;
    this.tvEmail = tvEmail;
    this.viewInfoBg = viewInfoBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own FrameLayout rather than parent, which
    // the container assignment in bind relies on.
    View root = inflater.inflate(R.layout.dialog_contact_info, parent, false);
    // parent must be non-null in this case, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id naming that child. For example, without tv_email the
    // message names tv_email and view_info_bg is not searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a FrameLayout therefore
      // throws ClassCastException here, even if iv_close or later ids are also absent.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_copy_email;
      ThinTextView tvCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyEmail == null) {
        break missingId;
      }

      id = R.id.tv_developer;
      BoldTextView tvDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_email;
      BoldTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.view_info_bg;
      View viewInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBg == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container.
      return new DialogContactInfoBinding((FrameLayout) rootView, clContent, container, ivClose,
          tvCopyEmail, tvEmail, viewInfoBg);
    }
    // Builds the exception message from the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
