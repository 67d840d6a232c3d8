/*
 * Gives typed access to the views of the dialog_score_three_guide layout: an EditText, a close
 * image, five star images, and content, ok and title text views. Callers inflate through either
 * inflate overload, or call bind on an already inflated root; the inflate path always ends in
 * bind. bind finds every view by ID, in the order the IDs are listed, and builds the binding only
 * when all are present. Any missing view aborts with an exception that carries the resource name
 * of the first gap.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogScoreThreeGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only editable field here; its text lives in the view, so callers read it from etView
   * whenever they need it, not from this class.
   */
  @NonNull
  public final EditText etView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * iv_star_1 to iv_star_5 are bound to ivStar1 to ivStar5 in that order.
   */
  @NonNull
  public final AppCompatImageView ivStar1;

  @NonNull
  public final AppCompatImageView ivStar2;

  @NonNull
  public final AppCompatImageView ivStar3;

  @NonNull
  public final AppCompatImageView ivStar4;

  @NonNull
  public final AppCompatImageView ivStar5;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a partly filled binding cannot be built; the parameter order mirrors bind's lookup
   * order, starting with etView.
   */
  private DialogScoreThreeGuideBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivStar1, @NonNull AppCompatImageView ivStar2, @NonNull AppCompatImageView ivStar3, @NonNull AppCompatImageView ivStar4, @NonNull AppCompatImageView ivStar5, @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etView = etView;
    this.ivClose = ivClose;
    this.ivStar1 = ivStar1;
    this.ivStar2 = ivStar2;
    this.ivStar3 = ivStar3;
    this.ivStar4 = ivStar4;
    this.ivStar5 = ivStar5;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static DialogScoreThreeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreThreeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the manual addView below attaches when asked, and keeps root the
    // layout's own top view. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_score_three_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreThreeGuideBinding bind(@NonNull View rootView) {
    // Holds the last ID tried; after a break, that is the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.et_view;
      // The lookup result is cast to EditText on assignment, so a view of another class with ID
      // et_view throws ClassCastException here instead of breaking.
      EditText etView = ViewBindings.findChildViewById(rootView, id);
      if (etView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_star_1;
      AppCompatImageView ivStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar1 == null) {
        break missingId;
      }

      id = R.id.iv_star_2;
      AppCompatImageView ivStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar2 == null) {
        break missingId;
      }

      id = R.id.iv_star_3;
      AppCompatImageView ivStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar3 == null) {
        break missingId;
      }

      id = R.id.iv_star_4;
      AppCompatImageView ivStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar4 == null) {
        break missingId;
      }

      id = R.id.iv_star_5;
      AppCompatImageView ivStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivStar5 == null) {
        break missingId;
      }

      // Each later lookup runs only when every earlier one succeeded; with tv_content missing,
      // tv_ok and tv_title are never checked.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every local is non-null by now; the root cast fails if the layout's top view is not a
      // ConstraintLayout.
      return new DialogScoreThreeGuideBinding((ConstraintLayout) rootView, etView, ivClose, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5, tvContent, tvOk, tvTitle);
    }
    // Only reached by break; for a missing title the message ends with the resource name of
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
