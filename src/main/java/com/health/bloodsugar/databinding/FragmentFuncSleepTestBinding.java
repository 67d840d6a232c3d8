/*
 * Inflates the fragment_func_sleep_test layout and holds typed references to parts of it. Both
 * inflate overloads end in bind, which looks up each required id beneath the root in a fixed order
 * and builds the instance only when every lookup succeeds. The first id that is not found ends the
 * search and is thrown as a NullPointerException naming that resource. The included empty-state
 * layout is wrapped in its own LayoutFuncEmptyBinding before the constructor runs. All fields are
 * final and are set once in the constructor.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentFuncSleepTestBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts it to ConstraintLayout, so a
   * layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This holds a binding for the layout included at R.id.includeEmpty, not the raw included view.
   */
  @NonNull
  public final LayoutFuncEmptyBinding includeEmpty;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final TextView tvTitle2;

  public FragmentFuncSleepTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LayoutFuncEmptyBinding includeEmpty,
      @NonNull ShapeableImageView ivCover, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.includeEmpty = includeEmpty;
    this.ivCover = ivCover;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncSleepTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncSleepTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, and it makes inflate
    // return the layout's own root instead of the parent, which is what bind needs. If
    // attachToParent is true while parent is null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_func_sleep_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncSleepTestBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    // A failed lookup breaks out with id still set to that lookup. For example, if clContent is
    // found but includeEmpty is not, id equals R.id.includeEmpty and the later ids are never
    // checked.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.includeEmpty;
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

      // ivNext and tvTitle must exist for bind to succeed, but no field keeps either of them.
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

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

      return new FragmentFuncSleepTestBinding((ConstraintLayout) rootView, clContent,
          binding_includeEmpty, ivCover, tvTitle2);
    }
    // getResourceName returns the name in package:type/entry form, so the message ends with
    // something like id/ivCover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
