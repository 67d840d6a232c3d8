/*
 * Wraps one inflated dialog layout and gives callers typed references to its views. Callers either
 * use an inflate overload, which inflates the layout resource and passes the root to bind, or call
 * bind directly on a root they already hold. bind looks up 26 ids beneath the root in a fixed
 * order and throws as soon as one is absent, so a returned binding means all of them were present.
 * Only 11 of the found views, plus the root, are kept in the public final fields; the other 15 are
 * required but dropped after the check.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSyncDataChooseBinding implements ViewBinding {
  /**
   * The layout root: bind casts the view it receives to ConstraintLayout, and getRoot returns this
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHealthData;

  @NonNull
  public final ConstraintLayout clMood;

  @NonNull
  public final ConstraintLayout clSleepReport;

  @NonNull
  public final ConstraintLayout clSoundRecord;

  /**
   * One of four AppCompatImageView fields whose names match the four ConstraintLayout fields
   * above; the binding only holds them and sets no state on any of them.
   */
  @NonNull
  public final AppCompatImageView ivChooseHealthData;

  @NonNull
  public final AppCompatImageView ivChooseMood;

  @NonNull
  public final AppCompatImageView ivChooseSleepReport;

  @NonNull
  public final AppCompatImageView ivChooseSoundRecord;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as the shimmer library's ShimmerFrameLayout, so the view at shimmer_subscribe must be
   * that class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerSubscribe;

  @NonNull
  public final BoldTextView tvUnable;

  /**
   * Only stores the references, with no lookups or null checks, so nothing ties these views to
   * rootView unless they came from bind.
   */
  public DialogSyncDataChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHealthData, @NonNull ConstraintLayout clMood,
      @NonNull ConstraintLayout clSleepReport, @NonNull ConstraintLayout clSoundRecord,
      @NonNull AppCompatImageView ivChooseHealthData, @NonNull AppCompatImageView ivChooseMood,
      @NonNull AppCompatImageView ivChooseSleepReport,
      @NonNull AppCompatImageView ivChooseSoundRecord, @NonNull AppCompatImageView ivClose,
      @NonNull ShimmerFrameLayout shimmerSubscribe, @NonNull BoldTextView tvUnable) {
    this.rootView = rootView;
    this.clHealthData = clHealthData;
    this.clMood = clMood;
    this.clSleepReport = clSleepReport;
    this.clSoundRecord = clSoundRecord;
    this.ivChooseHealthData = ivChooseHealthData;
    this.ivChooseMood = ivChooseMood;
    this.ivChooseSleepReport = ivChooseSleepReport;
    this.ivChooseSoundRecord = ivChooseSoundRecord;
    this.ivClose = ivClose;
    this.shimmerSubscribe = shimmerSubscribe;
    this.tvUnable = tvUnable;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncDataChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the XML root have no parent to be
    // resolved against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncDataChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater uses parent only to
    // build layout params and the addView below does the attaching. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sync_data_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncDataChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the resource id that was not found.
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names only the
      // first one in this sequence.
      id = R.id.clHealthData;
      ConstraintLayout clHealthData = ViewBindings.findChildViewById(rootView, id);
      if (clHealthData == null) {
        break missingId;
      }

      id = R.id.clMood;
      ConstraintLayout clMood = ViewBindings.findChildViewById(rootView, id);
      if (clMood == null) {
        break missingId;
      }

      id = R.id.clSleepReport;
      ConstraintLayout clSleepReport = ViewBindings.findChildViewById(rootView, id);
      if (clSleepReport == null) {
        break missingId;
      }

      id = R.id.clSoundRecord;
      ConstraintLayout clSoundRecord = ViewBindings.findChildViewById(rootView, id);
      if (clSoundRecord == null) {
        break missingId;
      }

      id = R.id.ivChooseHealthData;
      AppCompatImageView ivChooseHealthData = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseHealthData == null) {
        break missingId;
      }

      id = R.id.ivChooseMood;
      AppCompatImageView ivChooseMood = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseMood == null) {
        break missingId;
      }

      id = R.id.ivChooseSleepReport;
      AppCompatImageView ivChooseSleepReport = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseSleepReport == null) {
        break missingId;
      }

      id = R.id.ivChooseSoundRecord;
      AppCompatImageView ivChooseSoundRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseSoundRecord == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // From here on, apart from shimmer_subscribe and tvUnable, each view is checked but not
      // stored: its absence still makes bind throw, yet callers cannot reach it through the
      // binding.
      id = R.id.ivHealthDataIcon;
      AppCompatImageView ivHealthDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthDataIcon == null) {
        break missingId;
      }

      id = R.id.ivMoodIcon;
      AppCompatImageView ivMoodIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodIcon == null) {
        break missingId;
      }

      id = R.id.ivMoodVip;
      AppCompatImageView ivMoodVip = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodVip == null) {
        break missingId;
      }

      id = R.id.ivSleepReportIcon;
      AppCompatImageView ivSleepReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepReportIcon == null) {
        break missingId;
      }

      id = R.id.ivSoundRecordIcon;
      AppCompatImageView ivSoundRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundRecordIcon == null) {
        break missingId;
      }

      id = R.id.ivSoundRecordVip;
      AppCompatImageView ivSoundRecordVip = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundRecordVip == null) {
        break missingId;
      }

      id = R.id.iv_subscribe;
      ShapeableImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscribe == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llyChoose;
      LinearLayoutCompat llyChoose = ViewBindings.findChildViewById(rootView, id);
      if (llyChoose == null) {
        break missingId;
      }

      id = R.id.shimmer_subscribe;
      ShimmerFrameLayout shimmerSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubscribe == null) {
        break missingId;
      }

      id = R.id.tvHealthDataTip;
      AppCompatTextView tvHealthDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataTip == null) {
        break missingId;
      }

      id = R.id.tvHealthDataTitle;
      AppCompatTextView tvHealthDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataTitle == null) {
        break missingId;
      }

      id = R.id.tvMoodTitle;
      AppCompatTextView tvMoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodTitle == null) {
        break missingId;
      }

      id = R.id.tvSoundRecordTitle;
      AppCompatTextView tvSoundRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      BoldTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnable;
      BoldTextView tvUnable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnable == null) {
        break missingId;
      }

      // The cast assumes the root itself is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new DialogSyncDataChooseBinding((ConstraintLayout) rootView, clHealthData, clMood,
          clSleepReport, clSoundRecord, ivChooseHealthData, ivChooseMood, ivChooseSleepReport,
          ivChooseSoundRecord, ivClose, shimmerSubscribe, tvUnable);
    }
    // Reached only through a break. For example, if every view before ivMoodIcon was found but
    // ivMoodIcon was not, id is R.id.ivMoodIcon and the message ends with its full name in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
