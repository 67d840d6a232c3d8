/*
 * Holds typed references into the contact-us dialog layout. Both inflate overloads turn
 * R.layout.dialog_contact_us into views and pass the root to bind. bind looks up each required
 * child by id and, only when all are present, builds a binding around the ConstraintLayout root
 * and the info background view.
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

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View viewInfoBg;

  public DialogContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull View viewInfoBg) {
    this.rootView = rootView;
    this.viewInfoBg = viewInfoBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can produce layout params for the root, but attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first absent view. For
    // example, with iv_close present and tv_copy_email absent, the message reads "Missing required
    // view with ID: <package>:id/tv_copy_email" and later ids are not searched.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_copy_email;
      AppCompatTextView tvCopyEmail = ViewBindings.findChildViewById(rootView, id);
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

      // Needs the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogContactUsBinding((ConstraintLayout) rootView, viewInfoBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
