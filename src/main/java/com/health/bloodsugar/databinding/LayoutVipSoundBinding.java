/*
 * Builds a typed handle over the layout_vip_sound view tree. inflate creates the views from the
 * layout resource, and bind checks that each required child id exists before wrapping them. The
 * root is taken as a ConstraintLayout, and three children are kept as final fields so callers
 * reach them without searching by id. Both inflate overloads end in bind, and a missing child
 * makes bind throw rather than return a partial binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutVipSoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioPermission;

  @NonNull
  public final LinearLayoutCompat llyAudioPermission;

  @NonNull
  public final TextView tvAudioPermission;

  public LayoutVipSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioPermission, @NonNull LinearLayoutCompat llyAudioPermission,
      @NonNull TextView tvAudioPermission) {
    this.rootView = rootView;
    this.ivAudioPermission = ivAudioPermission;
    this.llyAudioPermission = llyAudioPermission;
    this.tvAudioPermission = tvAudioPermission;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater can then derive layout params
    // from it while attachment is left to the check below. Passing attachToParent as true
    // therefore needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_vip_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAudioPermission;
      ImageView ivAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPermission == null) {
        break missingId;
      }

      // ivVipBg must also be present, so a layout without it makes bind throw even when the other
      // three views exist.
      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.llyAudioPermission;
      LinearLayoutCompat llyAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (llyAudioPermission == null) {
        break missingId;
      }

      id = R.id.tvAudioPermission;
      TextView tvAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPermission == null) {
        break missingId;
      }

      return new LayoutVipSoundBinding((ConstraintLayout) rootView, ivAudioPermission,
          llyAudioPermission, tvAudioPermission);
    }
    // This is reached only through a break, so id still holds the last id tried. For example, if
    // ivVipBg is absent, the message names that resource rather than ivAudioPermission.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
