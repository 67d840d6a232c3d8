/*
 * Gives typed access to two views of the activity_heart_rate_how layout, the toolbar and tv_got,
 * after bind has confirmed that seven child ids exist. The inflate overloads create the layout and
 * pass its root to bind, and bind can also wrap a root built elsewhere. bind fails with the name
 * of the first missing id. The root is cast to ConstraintLayout, and getRoot returns it.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.MirLottieAnimationView;

/**
 * Holds only the root, the toolbar and tvGot, even though bind requires more views to be present.
 */
public final class ActivityHeartRateHowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BoldTextView tvGot;

  public ActivityHeartRateHowBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Toolbar toolbar, @NonNull BoldTextView tvGot) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.tvGot = tvGot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHeartRateHowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; the parent, if any,
    // supplies layout params only.
    View root = inflater.inflate(R.layout.activity_heart_rate_how, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateHowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each null lookup leaves the labelled block with id set to the failing id, so a single error
    // path reports it.
    missingId: {
      id = R.id.lottie_heart_guide;
      // lottie_heart_guide, tv_1, tv_1_desc, tv_2 and tv_2_desc are only required to exist: bind
      // fails without them, but the constructor receives none of them.
      MirLottieAnimationView lottieHeartGuide = ViewBindings.findChildViewById(rootView, id);
      if (lottieHeartGuide == null) {
        break missingId;
      }

      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      BoldTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1_desc;
      AppCompatTextView tv1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv1Desc == null) {
        break missingId;
      }

      id = R.id.tv_2;
      BoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2_desc;
      AppCompatTextView tv2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tv2Desc == null) {
        break missingId;
      }

      id = R.id.tv_got;
      BoldTextView tvGot = ViewBindings.findChildViewById(rootView, id);
      if (tvGot == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityHeartRateHowBinding((ConstraintLayout) rootView, toolbar, tvGot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_2 is missing, the first four checks pass, id stays R.id.tv_2, and the message
    // ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
