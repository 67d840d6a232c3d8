/*
 * Binds the fragment_func_breath layout to typed fields, including a nested binding for the
 * included empty-state layout. Both inflate overloads inflate without attaching and then hand the
 * root to bind. bind checks seven child ids in order and throws on the first one that is missing.
 * Six of the views found are stored; tvTitle must exist but has no field.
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

public final class FragmentFuncBreathBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flyCover;

  /**
   * This field holds the binding of the included layout rather than a raw view, so its children
   * are reached through it.
   */
  @NonNull
  public final LayoutFuncEmptyBinding includeEmpty;

  @NonNull
  public final ShapeableImageView ivBg;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final BoldTextView tvTitle2;

  public FragmentFuncBreathBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFuncBreathBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_func_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncBreathBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit to the error path, where id
    // still names the view that was not found.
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
      // The include is first found as a plain View so that a missing include reports its own id.
      // Only then is it wrapped in its nested binding.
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

      // tvTitle only has to be present for bind to succeed; it is not passed to the constructor.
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

      // The root cast assumes the layout's top element is a ConstraintLayout. The arguments follow
      // the constructor's parameter order.
      return new FragmentFuncBreathBinding((ConstraintLayout) rootView, clContent, flyCover,
          binding_includeEmpty, ivBg, ivCover, tvTitle2);
    }
    // When ivCover is missing, for example, id holds R.id.ivCover and the message ends with a name
    // of the form package:id/ivCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
