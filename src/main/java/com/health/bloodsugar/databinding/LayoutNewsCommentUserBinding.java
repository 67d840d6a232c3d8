/*
 * Holds typed references to the fifteen views of the layout_news_comment_user layout: five
 * CardView containers, five CircleImageView images and five TextView labels, numbered 1 to 5 to
 * match the ids cl_1 to cl_5, iv_1 to iv_5 and tv_1 to tv_5. Callers either use inflate, which
 * builds the view tree and hands its root to bind, or call bind on a view that is already
 * inflated. bind resolves every id before it constructs anything, so a returned binding never
 * holds a null view.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.CircleImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutNewsCommentUserBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Five numbered cards, each found by the id with the same number (cl1 from cl_1, cl2 from cl_2
   * and so on). The image views iv1 to iv5 and the text views tv1 to tv5 below follow the same
   * numbering.
   */
  @NonNull
  public final CardView cl1;

  @NonNull
  public final CardView cl2;

  @NonNull
  public final CardView cl3;

  @NonNull
  public final CardView cl4;

  @NonNull
  public final CardView cl5;

  @NonNull
  public final CircleImageView iv1;

  @NonNull
  public final CircleImageView iv2;

  @NonNull
  public final CircleImageView iv3;

  @NonNull
  public final CircleImageView iv4;

  @NonNull
  public final CircleImageView iv5;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  /**
   * Stores the views as given and checks none of them. Going through bind is what guarantees that
   * no field is null.
   */
  public LayoutNewsCommentUserBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cl1,
      @NonNull CardView cl2, @NonNull CardView cl3, @NonNull CardView cl4,
      @NonNull CardView cl5, @NonNull CircleImageView iv1, @NonNull CircleImageView iv2,
      @NonNull CircleImageView iv3, @NonNull CircleImageView iv4, @NonNull CircleImageView iv5,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCommentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCommentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // the view bind must search. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_news_comment_user, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCommentUserBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup the code below the
    // block knows which view was missing.
    int id;
    // Every failed lookup breaks out of this labeled block, and reaching the return means all
    // fifteen views were found. Lookups run in field order, so if both cl_3 and tv_1 are absent,
    // the error names cl_3.
    missingId: {
      id = R.id.cl_1;
      CardView cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      CardView cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      CardView cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_4;
      CardView cl4 = ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.cl_5;
      CardView cl5 = ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      CircleImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      CircleImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      CircleImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      CircleImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      CircleImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing id is reported before a
      // wrong root type would be.
      return new LayoutNewsCommentUserBinding((ConstraintLayout) rootView, cl1, cl2, cl3, cl4, cl5,
          iv1, iv2, iv3, iv4, iv5, tv1, tv2, tv3, tv4, tv5);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, for the message. The failure is raised as a NullPointerException rather
    // than a dedicated exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
