/*
 * Binds the fragment_func_science layout to typed fields, with the included empty-state layout
 * exposed as a nested binding. Both inflate overloads inflate the layout unattached and then call
 * bind. bind looks up six child ids in a fixed order and throws on the first one missing. Five of
 * the views found are kept, while tvTitle is required but has no field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentFuncScienceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LayoutFuncEmptyBinding includeEmpty;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * In this layout tvTitle2 is a plain TextView, while tvTitle is looked up as a BoldTextView.
   */
  @NonNull
  public final TextView tvTitle2;

  public FragmentFuncScienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LayoutFuncEmptyBinding includeEmpty,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.includeEmpty = includeEmpty;
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncScienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_func_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncScienceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path with id set to the missing view's id.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      // The include is found as a plain View first, so its absence is reported under its own id.
      // It is then wrapped in its own binding.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      LayoutFuncEmptyBinding binding_includeEmpty = LayoutFuncEmptyBinding.bind(includeEmpty);

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // tvTitle must be present for binding to succeed, but it is not passed to the constructor.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. The arguments follow the
      // constructor's order.
      return new FragmentFuncScienceBinding((ConstraintLayout) rootView, clContent,
          binding_includeEmpty, ivCover, tvSubTitle, tvTitle2);
    }
    // If tvSubTitle is absent, for example, the message ends with a name of the form
    // package:id/tvSubTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
