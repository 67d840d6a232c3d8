/*
 * Binds the dialog_staring layout, whose root is a LinearLayout, and exposes ten child views as
 * final fields, including a TextInputEditText and a NiceRatingBar. Both inflate overloads end in
 * bind, which walks fifteen ids in a fixed order and builds the instance only when all are found.
 * When one is missing, bind stops there and throws a NullPointerException carrying its resource
 * name, so callers never see a partly filled binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.health.bloodsugar.ui.widget.rating.NiceRatingBar;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogStaringBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the given view to LinearLayout, so a layout with a
   * different root type fails there.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextInputEditText textInputEdit;

  /**
   * Of the three tip views, only this one is stored as a field.
   */
  @NonNull
  public final TextView tv1Tip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NiceRatingBar viewRating;

  /**
   * Takes the views in the same order bind passes them. Because most parameters share the TextView
   * type, swapping two of them would compile but wire the wrong views.
   */
  public DialogStaringBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clInput,
      @NonNull AppCompatImageView ivClose, @NonNull TextInputEditText textInputEdit,
      @NonNull TextView tv1Tip, @NonNull TextView tvContent, @NonNull TextView tvGoto,
      @NonNull TextView tvOk, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull NiceRatingBar viewRating) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.ivClose = ivClose;
    this.textInputEdit = textInputEdit;
    this.tv1Tip = tv1Tip;
    this.tvContent = tvContent;
    this.tvGoto = tvGoto;
    this.tvOk = tvOk;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.viewRating = viewRating;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStaringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStaringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView only when asked; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_staring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStaringBinding bind(@NonNull View rootView) {
    // Every listed view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The search order matters for the message: if tv_1 and tv_goto are both absent, tv_1 comes
      // first, so only R.id.tv_1 is reported.
      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.text_input_edit;
      TextInputEditText textInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (textInputEdit == null) {
        break missingId;
      }

      // tv_1, tv_2, tv_2_tip, tv_3 and tv_3_tip must be present, but the binding keeps none of
      // them.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_tip;
      TextView tv1Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv1Tip == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_tip;
      TextView tv2Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv2Tip == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_3_tip;
      TextView tv3Tip = ViewBindings.findChildViewById(rootView, id);
      if (tv3Tip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_goto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup result is assigned as NiceRatingBar, so a view of another class under this id
      // throws ClassCastException rather than a missing-view error.
      id = R.id.view_rating;
      NiceRatingBar viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      return new DialogStaringBinding((LinearLayout) rootView, clInput, ivClose, textInputEdit,
          tv1Tip, tvContent, tvGoto, tvOk, tvSubmit, tvTitle, viewRating);
    }
    // Reached only by a break out of the labeled block, with id still holding the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
