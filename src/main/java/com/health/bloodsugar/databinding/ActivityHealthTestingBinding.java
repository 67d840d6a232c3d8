/*
 * Gives typed access to the views of the activity_health_testing layout, including a nested
 * binding for the included view with id netError. inflate creates the layout and passes its root
 * to bind, and bind can also be called alone on a root built elsewhere. bind resolves each
 * required child id in order and wraps the netError view with ActivityNotNetBinding.bind. It
 * either returns a complete binding or throws, naming the first id it could not find. The root is
 * cast to ConstraintLayout, and getRoot returns it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.healthapplines.healthsense.bloodsugarhub.R;

/**
 * All fields are final and filled once by the constructor after bind has found every required
 * view.
 */
public final class ActivityHealthTestingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds a binding of the included netError view and not a raw view, so that view's children are
   * reached through this object.
   */
  @NonNull
  public final ActivityNotNetBinding netErrorBinding;

  @NonNull
  public final ProgressBar pbQuiz;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvPreviousQuestion;

  @NonNull
  public final RelativeLayout viewAd;

  @NonNull
  public final ViewPager2 vpContent;

  public ActivityHealthTestingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivClose, @NonNull ActivityNotNetBinding netErrorBinding,
      @NonNull ProgressBar pbQuiz, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvPreviousQuestion, @NonNull RelativeLayout viewAd,
      @NonNull ViewPager2 vpContent) {
    this.rootLayout = rootLayout;
    this.ivClose = ivClose;
    this.netErrorBinding = netErrorBinding;
    this.pbQuiz = pbQuiz;
    this.rlHeader = rlHeader;
    this.tvPreviousQuestion = tvPreviousQuestion;
    this.viewAd = viewAd;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHealthTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; the parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_health_testing, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTestingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Failed lookups break to the shared error path, carrying in id the value assigned just before
    // the failing search.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.netError;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by ActivityNotNetBinding.bind in the next step.
      View netError = ViewBindings.findChildViewById(rootView, id);
      if (netError == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view; any
      // exception it throws propagates out of this bind.
      ActivityNotNetBinding netErrorBinding = ActivityNotNetBinding.bind(netError);

      id = R.id.pbQuiz;
      ProgressBar pbQuiz = ViewBindings.findChildViewById(rootView, id);
      if (pbQuiz == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_previous_question;
      TextView tvPreviousQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousQuestion == null) {
        break missingId;
      }

      id = R.id.viewAd;
      RelativeLayout viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityHealthTestingBinding((ConstraintLayout) rootView, ivClose, netErrorBinding,
          pbQuiz, rlHeader, tvPreviousQuestion, viewAd, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if pbQuiz is missing, iv_close and netError pass, id stays R.id.pbQuiz, and its
    // resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
