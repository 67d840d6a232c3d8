/*
 * Wraps the music main layout with typed fields for its root and four child views. The inflate
 * methods build the tree from R.layout.activity_music_main and hand it to bind. bind checks each
 * child by id in order and either builds the binding or throws an exception naming the first id it
 * could not find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityMusicMainBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final LottieAnimationView lavSleep;

  @NonNull
  public final AppCompatTextView tvSleep;

  @NonNull
  public final MusicPlayControlViewNew viewPlayControl;

  public ActivityMusicMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyContainer, @NonNull LottieAnimationView lavSleep,
      @NonNull AppCompatTextView tvSleep, @NonNull MusicPlayControlViewNew viewPlayControl) {
    this.rootView = rootView;
    this.flyContainer = flyContainer;
    this.lavSleep = lavSleep;
    this.tvSleep = tvSleep;
    this.viewPlayControl = viewPlayControl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches below only on request; a non-null parent still gives the
    // root its layout params.
    View root = inflater.inflate(R.layout.activity_music_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these four lookups decides which id the exception names, e.g. if both
      // lavSleep and viewPlayControl are missing, lavSleep is reported.
      id = R.id.flyContainer;
      FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyContainer == null) {
        break missingId;
      }

      id = R.id.lavSleep;
      LottieAnimationView lavSleep = ViewBindings.findChildViewById(rootView, id);
      if (lavSleep == null) {
        break missingId;
      }

      id = R.id.tvSleep;
      AppCompatTextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.viewPlayControl;
      MusicPlayControlViewNew viewPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayControl == null) {
        break missingId;
      }

      // Reached only when all four children were found; a root of another type fails the cast.
      return new ActivityMusicMainBinding((ConstraintLayout) rootView, flyContainer, lavSleep,
          tvSleep, viewPlayControl);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
