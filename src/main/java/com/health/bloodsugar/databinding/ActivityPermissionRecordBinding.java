/*
 * Binds the activity_permission_record layout. inflate builds the tree, and bind requires six IDs
 * in order, throwing with the name of the first one missing. The root and three children (ivBg,
 * tvOpen and tvSkip) are stored as background, open and skip. tvNoMicrophoneAccess, tvTip and
 * tvTip2 are checked and dropped.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityPermissionRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under ID ivBg.
   */
  @NonNull
  public final ImageView background;

  /**
   * Found under ID tvOpen, typed as AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView open;

  /**
   * Found under ID tvSkip.
   */
  @NonNull
  public final TextView skip;

  /**
   * Assigns the arguments directly; only bind guarantees they come from one layout tree.
   */
  public ActivityPermissionRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull AppCompatTextView open, @NonNull TextView skip) {
    this.rootView = rootView;
    this.background = background;
    this.open = open;
    this.skip = skip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_permission_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; the view is attached before bind can throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionRecordBinding bind(@NonNull View rootView) {
    // Every view is required; the label exits with the ID of the first one missing.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvNoMicrophoneAccess;
      // Must exist although it is never stored; its absence makes bind throw.
      TextView tvNoMicrophoneAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMicrophoneAccess == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      AppCompatTextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // ivBg becomes the background field; the root cast fails unless it is a ConstraintLayout.
      return new ActivityPermissionRecordBinding((ConstraintLayout) rootView, ivBg, open, skip);
    }
    // Reached only via break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
