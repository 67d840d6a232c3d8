/*
 * Binds the sound top layout, a LinearLayoutCompat holding three image views for record, sort and
 * upload. Callers use inflate, which delegates to bind; bind requires all three children and
 * returns a binding exposing each of them, otherwise it throws.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutSoundTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final AppCompatImageView ivUpload;

  public LayoutSoundTopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivRecord, @NonNull AppCompatImageView ivSort,
      @NonNull AppCompatImageView ivUpload) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.ivSort = ivSort;
    this.ivUpload = ivUpload;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater so the root gets matching layout params, but attaching is
    // left to the explicit addView so the returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.layout_sound_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoundTopBinding bind(@NonNull View rootView) {
    int id;
    // Every child found here is also passed to the constructor; the labeled block lets any failed
    // lookup skip straight to the error with id still set to that child.
    missingId: {
      id = R.id.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; a different root type fails this cast after all
      // three lookups succeed.
      return new LayoutSoundTopBinding((LinearLayoutCompat) rootView, ivRecord, ivSort, ivUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
