/*
 * Binds the fragment_func_dreams layout to typed fields, with the included empty-state layout
 * exposed as its own nested binding. Both inflate overloads inflate the layout unattached and then
 * call bind on the root. bind looks up seven child ids in a fixed order and throws on the first
 * one that is absent. tvTitle is required, but of the seven views found it is the only one not
 * stored.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentFuncDreamsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flyCover;

  /**
   * Holds the wrapped binding of the included layout, so callers reach the include's children
   * through it.
   */
  @NonNull
  public final LayoutFuncEmptyBinding includeEmpty;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final BoldTextView tvTitle2;

  public FragmentFuncDreamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flyCover,
      @NonNull LayoutFuncEmptyBinding includeEmpty, @NonNull ShapeableImageView ivBg,
      @NonNull ShapeableImageView ivCover, @NonNull BoldTextView tvTitle2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flyCover = flyCover;
    this.includeEmpty = includeEmpty;
    this.ivBg = ivBg;
    this.ivCover = ivCover;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncDreamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncDreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Adding the view happens in the following step,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_func_dreams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncDreamsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this labeled block early with id naming the missing view. Falling
    // through to the return means all seven were found.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.flyCover;
      FrameLayout flyCover = ViewBindings.findChildViewById(rootView, id);
      if (flyCover == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
      // The include is looked up as a plain View before wrapping, so a missing include is reported
      // under its own id.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      LayoutFuncEmptyBinding binding_includeEmpty = LayoutFuncEmptyBinding.bind(includeEmpty);

      id = R.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // This view is required to exist, yet it is checked and then dropped rather than stored.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      BoldTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new FragmentFuncDreamsBinding((ConstraintLayout) rootView, clContent, flyCover,
          binding_includeEmpty, ivBg, ivCover, tvTitle2);
    }
    // For example, if flyCover is absent, id is R.id.flyCover and the exception message ends with
    // a name of the form package:id/flyCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
