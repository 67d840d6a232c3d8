/*
 * Holds typed references to the views of the activity_answer layout: a back image, a Lottie
 * animation and three nested sub-layout bindings under a ConstraintLayout root. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up every child by id in a
 * fixed order and either builds the holder or throws naming the first id it could not find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LottieAnimationView bookAnimation;

  @NonNull
  public final LayoutAnswerOneBinding layoutOne;

  @NonNull
  public final LayoutAnswerThreeBinding layoutThree;

  @NonNull
  public final LayoutAnswerTwoBinding layoutTwo;

  public ActivityAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull LottieAnimationView bookAnimation,
      @NonNull LayoutAnswerOneBinding layoutOne, @NonNull LayoutAnswerThreeBinding layoutThree,
      @NonNull LayoutAnswerTwoBinding layoutTwo) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bookAnimation = bookAnimation;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets the parent supply layout params without the
    // inflater attaching it; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming exactly the missing view;
    // e.g. if iv_back is found but lav_book is absent, id holds R.id.lav_book and the message ends
    // in id/lav_book. Views after the first missing one are not checked.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.lav_book;
      LottieAnimationView bookAnimation = ViewBindings.findChildViewById(rootView, id);
      if (bookAnimation == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }
      // The nested bind runs before view_three is looked up, so any exception it throws escapes
      // unchanged ahead of a later missing id.
      LayoutAnswerOneBinding layoutOne = LayoutAnswerOneBinding.bind(viewOne);

      id = R.id.view_three;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }
      LayoutAnswerThreeBinding layoutThree = LayoutAnswerThreeBinding.bind(viewThree);

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }
      LayoutAnswerTwoBinding layoutTwo = LayoutAnswerTwoBinding.bind(viewTwo);

      // The bound root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAnswerBinding((ConstraintLayout) rootView, backImage, bookAnimation,
          layoutOne, layoutThree, layoutTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
