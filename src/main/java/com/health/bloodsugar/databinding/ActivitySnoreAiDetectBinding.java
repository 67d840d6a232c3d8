/*
 * Binds the activity_snore_ai_detect layout, whose root is a NestedScrollView, and keeps two
 * RecyclerViews as fields. inflate creates the tree detached and attaches it if asked before
 * calling bind. bind looks up both lists and either builds the binding or throws naming the
 * missing one.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivitySnoreAiDetectBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvOtherFile;

  @NonNull
  public final RecyclerView rvSnoreFile;

  public ActivitySnoreAiDetectBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvOtherFile, @NonNull RecyclerView rvSnoreFile) {
    this.rootView = rootView;
    this.rvOtherFile = rvOtherFile;
    this.rvSnoreFile = rvSnoreFile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnoreAiDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnoreAiDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after a detached inflate keeps root as the scroll view that bind casts;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_snore_ai_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnoreAiDetectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // rvOtherFile is checked first, so if both lists are absent the exception names rvOtherFile.
    missingId: {
      id = R.id.rvOtherFile;
      RecyclerView rvOtherFile = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherFile == null) {
        break missingId;
      }

      id = R.id.rvSnoreFile;
      RecyclerView rvSnoreFile = ViewBindings.findChildViewById(rootView, id);
      if (rvSnoreFile == null) {
        break missingId;
      }

      // Both lists were found under the scroll root; the cast throws ClassCastException if the
      // layout's root is anything other than a NestedScrollView.
      return new ActivitySnoreAiDetectBinding((NestedScrollView) rootView, rvOtherFile,
          rvSnoreFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
