/*
 * Binds the dialog_sleep_permission_guide layout, keeping its ConstraintLayout root plus tv_desc
 * and tv_next as fields. The inflate methods feed the inflated root to bind, which requires four
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as BoldTextView, so the tv_desc view in the layout must be of that type or a
   * subclass; otherwise the generic lookup in bind throws ClassCastException on assignment.
   */
  @NonNull
  public final BoldTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvNext;

  public DialogSleepPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvDesc, @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given. Attaching happens below only on
    // request, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_sleep_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepPermissionGuideBinding bind(@NonNull View rootView) {
    // Every listed view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // iv_top and tv_title are checked, so bind fails early if either is absent, yet neither is
      // stored.
      id = R.id.iv_top;
      ShapeableImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BoldTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException instead of the
      // NullPointerException used for missing views.
      return new DialogSleepPermissionGuideBinding((ConstraintLayout) rootView, tvDesc, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
