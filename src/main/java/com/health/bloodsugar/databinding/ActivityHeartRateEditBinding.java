/*
 * Gives typed access to the views of the activity_heart_rate_edit layout through final fields
 * filled by bind. Both inflate overloads create the layout and then call bind, which can also wrap
 * an existing root. bind checks thirteen child ids in a fixed order, and eleven of them become
 * fields; iv_top_bg and tv_title are only required to exist. On the first null lookup bind throws,
 * naming that id; otherwise it casts the root to ConstraintLayout, which getRoot returns.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * The instance is built only by bind or the constructor, and its fields never change afterwards.
 */
public final class ActivityHeartRateEditBinding implements ViewBinding {
  /**
   * The root view given to bind, returned by getRoot so the caller can install the layout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHeartStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ThinTextView tvAge;

  @NonNull
  public final AppCompatTextView tvBpm;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final ThinTextView tvGender;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final ThinTextView tvStatus;

  /**
   * Stores views that bind has already found; calling it directly skips bind's presence checks.
   */
  public ActivityHeartRateEditBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llHeartStatus, @NonNull Toolbar toolbar, @NonNull ThinTextView tvAge,
      @NonNull AppCompatTextView tvBpm, @NonNull BoldTextView tvCancel,
      @NonNull AppCompatTextView tvDate, @NonNull ThinTextView tvGender,
      @NonNull BoldTextView tvSave, @NonNull ThinTextView tvStatus) {
    this.rootLayout = rootLayout;
    this.llAge = llAge;
    this.llGender = llGender;
    this.llHeartStatus = llHeartStatus;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvBpm = tvBpm;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvGender = tvGender;
    this.tvSave = tvSave;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityHeartRateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root and not the parent; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.activity_heart_rate_edit, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block gives all thirteen checks one exit; id always holds the id of the last
    // search, which is the failing one when the block is left early.
    missingId: {
      id = R.id.iv_top_bg;
      // Checked first, so a layout without iv_top_bg is reported as missing it even if other views
      // are absent too; the constructor receives no such view.
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_heart_status;
      LinearLayout llHeartStatus = ViewBindings.findChildViewById(rootView, id);
      if (llHeartStatus == null) {
        break missingId;
      }

      // The toolbar id comes from androidx.media3.cast.R, so the layout's toolbar must carry that
      // integer id for the search to find it.
      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      ThinTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      AppCompatTextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      ThinTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ThinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The last lookup: a missing tv_title is reported only when the other twelve views are
      // present. The constructor receives no such view.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityHeartRateEditBinding((ConstraintLayout) rootView, llAge, llGender,
          llHeartStatus, toolbar, tvAge, tvBpm, tvCancel, tvDate, tvGender, tvSave, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a root lacking both tv_date and tv_save reports only tv_date, because the block is
    // left at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
