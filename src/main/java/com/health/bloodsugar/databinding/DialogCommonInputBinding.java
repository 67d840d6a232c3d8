/*
 * Gives typed access to the views of the dialog_common_input layout, whose root is a FrameLayout.
 * inflate inflates that layout against an optional parent and hands the root to bind. bind
 * resolves fifteen child ids in a fixed order. It either returns a binding with all of them, or
 * throws with the resource name of the first one it could not find. Callers use the fields to
 * reach the two edit fields, their add and reduce images, the labels and the dividers.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Final class with final public fields, so a binding never changes after bind creates it.
 */
public final class DialogCommonInputBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the root to FrameLayout, so it must
   * be one.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * First text entry field. It is found by id et_input under the root.
   */
  @NonNull
  public final AppCompatEditText etInput;

  /**
   * Second text entry field, looked up by et_input2.
   */
  @NonNull
  public final AppCompatEditText etInput2;

  /**
   * A constraint Group. Changing its visibility changes the visibility of every view it references
   * in the layout.
   */
  @NonNull
  public final Group group2;

  /**
   * Image found by iv_add. Its behaviour, such as any click handling, is set up by whoever uses
   * the binding.
   */
  @NonNull
  public final AppCompatImageView ivAdd;

  /**
   * Counterpart image found by iv_add2.
   */
  @NonNull
  public final AppCompatImageView ivAdd2;

  /**
   * Image found by iv_reduce.
   */
  @NonNull
  public final AppCompatImageView ivReduce;

  /**
   * Image found by iv_reduce2.
   */
  @NonNull
  public final AppCompatImageView ivReduce2;

  @NonNull
  public final TextView tvCancel;

  /**
   * Plain TextView bound to tv_company.
   */
  @NonNull
  public final TextView tvCompany;

  /**
   * Plain TextView bound to tv_company2.
   */
  @NonNull
  public final TextView tvCompany2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  /**
   * Unlike the other labels this one is a BoldTextView, so the layout must declare tv_title with
   * that type for the lookup to match.
   */
  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Typed only as View, so any widget carrying the view_line id satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Also a plain View, bound to view_line2.
   */
  @NonNull
  public final View viewLine2;

  public DialogCommonInputBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatEditText etInput2,
      @NonNull Group group2, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatImageView ivAdd2, @NonNull AppCompatImageView ivReduce,
      @NonNull AppCompatImageView ivReduce2, @NonNull TextView tvCancel,
      @NonNull TextView tvCompany, @NonNull TextView tvCompany2, @NonNull TextView tvContent,
      @NonNull TextView tvOk, @NonNull BoldTextView tvTitle, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etInput2 = etInput2;
    this.group2 = group2;
    this.ivAdd = ivAdd;
    this.ivAdd2 = ivAdd2;
    this.ivReduce = ivReduce;
    this.ivReduce2 = ivReduce2;
    this.tvCancel = tvCancel;
    this.tvCompany = tvCompany;
    this.tvCompany2 = tvCompany2;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach off, leaving the root detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose. With true, inflate would return parent instead of the
    // layout root, and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
    // Requires a non-null parent when set, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id keeps the last
    // id tried. For example, if et_input resolves but et_input2 does not, id is R.id.et_input2 and
    // the remaining thirteen lookups never run.
    missingId: {
      id = R.id.et_input;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_input2;
      AppCompatEditText etInput2 = ViewBindings.findChildViewById(rootView, id);
      if (etInput2 == null) {
        break missingId;
      }

      id = R.id.group_2;
      // The Group is found like any other child, so it must sit under the root with id group_2.
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add2;
      AppCompatImageView ivAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd2 == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      AppCompatImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.iv_reduce2;
      AppCompatImageView ivReduce2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company2;
      TextView tvCompany2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany2 == null) {
        break missingId;
      }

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
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new DialogCommonInputBinding((FrameLayout) rootView, etInput, etInput2, group2, ivAdd,
          ivAdd2, ivReduce, ivReduce2, tvCancel, tvCompany, tvCompany2, tvContent, tvOk, tvTitle,
          viewLine, viewLine2);
    }
    // getResourceName yields the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
