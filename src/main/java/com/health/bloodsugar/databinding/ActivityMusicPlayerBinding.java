/*
 * Exposes the views of the music player layout through typed final fields. The inflate methods
 * build the tree from R.layout.activity_music_player and pass it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up twenty children by id in a fixed order and
 * keeps nineteen of them in the binding along with the root. When a child is missing, bind stops
 * at the first one and throws an exception that carries its resource name.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityMusicPlayerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverNull;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivList;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPrevious;

  @NonNull
  public final AppCompatImageView ivSleep;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Typed as AppCompatSeekBar, so callers get seek bar methods and listeners for it directly.
   */
  @NonNull
  public final AppCompatSeekBar pb;

  @NonNull
  public final TextView tvCurTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final AppCompatTextView tvTimePause;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared only as View, so this field offers no subclass-specific methods without a cast.
   */
  @NonNull
  public final View vMask;

  @NonNull
  public final RelativeLayout viewBanner;

  /**
   * Copies the given views into the fields with no checks; bind validates every view before
   * calling this, while direct callers must pass non-null views themselves.
   */
  public ActivityMusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull ImageView ivCollect,
      @NonNull ShapeableImageView ivCover, @NonNull AppCompatImageView ivCoverNull,
      @NonNull AppCompatImageView ivDownload, @NonNull AppCompatImageView ivList,
      @NonNull AppCompatImageView ivMode, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPrevious,
      @NonNull AppCompatImageView ivSleep, @NonNull LinearLayout llBack,
      @NonNull AppCompatSeekBar pb, @NonNull TextView tvCurTime, @NonNull TextView tvDuration,
      @NonNull AppCompatTextView tvTimePause, @NonNull TextView tvTitle, @NonNull View vMask,
      @NonNull RelativeLayout viewBanner) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCollect = ivCollect;
    this.ivCover = ivCover;
    this.ivCoverNull = ivCoverNull;
    this.ivDownload = ivDownload;
    this.ivList = ivList;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.ivSleep = ivSleep;
    this.llBack = llBack;
    this.pb = pb;
    this.tvCurTime = tvCurTime;
    this.tvDuration = tvDuration;
    this.tvTimePause = tvTimePause;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the stored root itself, the top of the tree this binding wraps.
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that attaching happens only in the step below; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_music_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here, so callers must supply a parent
      // when they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the root's descendants, and the order here decides the error: with
      // both ivMode and tvTitle absent, the exception names ivMode.
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverNull;
      AppCompatImageView ivCoverNull = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverNull == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivList;
      AppCompatImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.ivMode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      AppCompatImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivSleep;
      AppCompatImageView ivSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivSleep == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.pb;
      AppCompatSeekBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvCurTime;
      TextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Unlike its neighbours this id uses the snake-case name tv_time_pause, while the field
      // keeps the camel-case name tvTimePause.
      id = R.id.tv_time_pause;
      AppCompatTextView tvTimePause = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePause == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Required but not stored: bind throws if vCoverBg is missing, yet the binding keeps no
      // field for it.
      id = R.id.vCoverBg;
      ShapeableImageView vCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (vCoverBg == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.view_banner;
      RelativeLayout viewBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityMusicPlayerBinding((ConstraintLayout) rootView, ivBg, ivCollect, ivCover,
          ivCoverNull, ivDownload, ivList, ivMode, ivNext, ivPlay, ivPrevious, ivSleep, llBack, pb,
          tvCurTime, tvDuration, tvTimePause, tvTitle, vMask, viewBanner);
    }
    // id still holds the value set before the failed lookup, so getResourceName yields a full name
    // such as package:id/vMask for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
