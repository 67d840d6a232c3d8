/*
 * Binds the fragment_func_blood_sugar layout, whose ConstraintLayout root contains a content
 * layout, an icon, a record text and a title. bind checks clContent, ivIcon, tvRecord and tvTitle
 * in that order and throws naming the first one not found. Only the root and the content layout
 * are kept as fields. inflate inflates the resource and hands the tree to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentFuncBloodSugarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Child found under clContent, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public FragmentFuncBloodSugarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_func_blood_sugar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncBloodSugarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First check; its id is reported if it is missing, even when later ones are missing too.
      id = R.id.clContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The icon, record text and title are checked for presence only; a missing one aborts bind.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Declared as TextView, so any TextView subclass under this id passes the check.
      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four ids were found.
      return new FragmentFuncBloodSugarBinding((ConstraintLayout) rootView, contentLayout);
    }
    // For example, with tvRecord absent the block breaks with id equal to R.id.tvRecord, and the
    // message ends in id/tvRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
