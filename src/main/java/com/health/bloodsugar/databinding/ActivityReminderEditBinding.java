/*
 * Wraps the inflated activity_reminder_edit layout and exposes seven of its views as final fields.
 * inflate produces the root unattached, attaches it by hand when asked, and passes it to bind.
 * bind looks up eight child ids in order and builds the object only when every one is present. The
 * tv_add view is required by bind but not stored, so it can only be reached by a fresh lookup
 * under getRoot().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.EmptyView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityReminderEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvRemind;

  @NonNull
  public final BoldTextView tvHint;

  @NonNull
  public final ThinTextView tvTitle;

  @NonNull
  public final EmptyView viewEmpty;

  /**
   * All arguments are stored as given with no checks; bind is the path that ensures each one was
   * found in the same layout tree.
   */
  public ActivityReminderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llAdd, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvRemind, @NonNull BoldTextView tvHint, @NonNull ThinTextView tvTitle,
      @NonNull EmptyView viewEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAdd = llAdd;
    this.llTop = llTop;
    this.rvRemind = rvRemind;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Passing parent only lets it build matching layout params,
    // and the addView below does the attach. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_reminder_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderEditBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks out of this block with id still set to the missing view, so the
    // error names the first absent view in lookup order.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_remind;
      RecyclerView rvRemind = ViewBindings.findChildViewById(rootView, id);
      if (rvRemind == null) {
        break missingId;
      }

      id = R.id.tv_add;
      // Looked up as a BoldTextView only to confirm it exists, then discarded.
      BoldTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      BoldTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout, even after all
      // lookups succeed.
      return new ActivityReminderEditBinding((ConstraintLayout) rootView, ivBack, llAdd, llTop,
          rvRemind, tvHint, tvTitle, viewEmpty);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
