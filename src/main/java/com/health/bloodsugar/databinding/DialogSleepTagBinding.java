/*
 * Binds the dialog_sleep_tag layout, exposing nine child views and the ConstraintLayout root as
 * final fields. inflate loads the layout and hands its root to bind. bind resolves eleven ids one
 * at a time in a fixed order and either returns a fully populated instance or throws, naming the
 * first absent id. Callers therefore reach views such as rvList, switchView and viewScroll
 * directly from the fields, with no lookups of their own.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepTagBinding implements ViewBinding {
  /**
   * The same object getRoot returns; its ConstraintLayout type is enforced by the cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSave;

  @NonNull
  public final RelativeLayout rlSwitch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final BoldTextView tvContinue;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNoRemindRecord;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Assigns all ten references without checks; going through bind is what guarantees each one is
   * non-null.
   */
  public DialogSleepTagBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSave,
      @NonNull RelativeLayout rlSwitch, @NonNull RecyclerView rvList,
      @NonNull SwitchCompat switchView, @NonNull TextView tvAdd, @NonNull BoldTextView tvContinue,
      @NonNull TextView tvDelete, @NonNull TextView tvNoRemindRecord,
      @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.flSave = flSave;
    this.rlSwitch = rlSwitch;
    this.rvList = rvList;
    this.switchView = switchView;
    this.tvAdd = tvAdd;
    this.tvContinue = tvContinue;
    this.tvDelete = tvDelete;
    this.tvNoRemindRecord = tvNoRemindRecord;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, then adds the view only if
    // attachToParent is true. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_sleep_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepTagBinding bind(@NonNull View rootView) {
    // Every listed view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Because id is set before each search, its value at a break names the failed lookup. With
      // fl_save found and iv_bg missing, the exception text ends with iv_bg's resource name.
      id = R.id.fl_save;
      FrameLayout flSave = ViewBindings.findChildViewById(rootView, id);
      if (flSave == null) {
        break missingId;
      }

      // iv_bg and rl_header must exist for bind to succeed, but no field holds them.
      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      RelativeLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitch == null) {
        break missingId;
      }

      // The generic lookup assigns to the declared type, so a view with this id of a different
      // class throws ClassCastException rather than being reported as missing.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      BoldTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_no_remind_record;
      TextView tvNoRemindRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemindRecord == null) {
        break missingId;
      }

      id = R.id.view_scroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      return new DialogSleepTagBinding((ConstraintLayout) rootView, flSave, rlSwitch, rvList,
          switchView, tvAdd, tvContinue, tvDelete, tvNoRemindRecord, viewScroll);
    }
    // Runs only after a break, when id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
