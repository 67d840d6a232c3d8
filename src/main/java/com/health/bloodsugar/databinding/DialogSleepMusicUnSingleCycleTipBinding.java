/*
 * Binds the dialog_sleep_music_un_single_cycle_tip layout, whose root is a FrameLayout, and
 * exposes six of its child views as final fields. inflate loads the layout and passes the root to
 * bind. bind checks eight ids in a fixed order, creating the binding only when all are found and
 * otherwise throwing with the name of the first one missing. Because every field comes from a
 * successful lookup, code holding an instance can use each view without null checks.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepMusicUnSingleCycleTipBinding implements ViewBinding {
  /**
   * The top view returned by getRoot, typed as FrameLayout because bind casts to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayoutCompat llyRemember;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BoldTextView tvNotNeed;

  @NonNull
  public final BoldTextView tvOk;

  public DialogSleepMusicUnSingleCycleTipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayoutCompat llyRemember, @NonNull TextView tvContent,
      @NonNull BoldTextView tvNotNeed, @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSelect = ivSelect;
    this.llyRemember = llyRemember;
    this.tvContent = tvContent;
    this.tvNotNeed = tvNotNeed;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepMusicUnSingleCycleTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepMusicUnSingleCycleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps layout params from the parent while
    // attaching only on request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_sleep_music_un_single_cycle_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepMusicUnSingleCycleTipBinding bind(@NonNull View rootView) {
    // Every listed view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of checks decides which id is reported when several are missing: with both
      // ivSelect and tvContent absent, only R.id.ivSelect is named, because the search stops at
      // the first null.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llyRemember;
      LinearLayoutCompat llyRemember = ViewBindings.findChildViewById(rootView, id);
      if (llyRemember == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNotNeed;
      BoldTextView tvNotNeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNeed == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // tvSelect and tv_title must exist, though the binding keeps no field for either.
      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if rootView is not a FrameLayout.
      return new DialogSleepMusicUnSingleCycleTipBinding((FrameLayout) rootView, ivClose, ivSelect,
          llyRemember, tvContent, tvNotNeed, tvOk);
    }
    // Turns the numeric id left in id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
