/*
 * Wraps the dialog_music_timer layout, a FrameLayout whose four option rows are each bound through
 * ItemDialogMusicTimerBinding. bind finds each row by its ll_ id and immediately wraps it with
 * ItemDialogMusicTimerBinding.bind, so the fields expose nested bindings instead of raw views.
 * lly_menu is also checked and must exist for bind to succeed, yet it is not kept.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class DialogMusicTimerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nested binding for the row found under ll_15. The row's own child views are reached through
   * it, not through this class.
   */
  @NonNull
  public final ItemDialogMusicTimerBinding option15;

  @NonNull
  public final ItemDialogMusicTimerBinding option30;

  @NonNull
  public final ItemDialogMusicTimerBinding option60;

  @NonNull
  public final ItemDialogMusicTimerBinding optionCancel;

  public DialogMusicTimerBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDialogMusicTimerBinding option15, @NonNull ItemDialogMusicTimerBinding option30,
      @NonNull ItemDialogMusicTimerBinding option60,
      @NonNull ItemDialogMusicTimerBinding optionCancel) {
    this.rootView = rootView;
    this.option15 = option15;
    this.option30 = option30;
    this.option60 = option60;
    this.optionCancel = optionCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_music_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicTimerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ll_15;
      // Rows are fetched as plain View because only the nested binding needs their concrete type.
      View ll15 = ViewBindings.findChildViewById(rootView, id);
      if (ll15 == null) {
        break missingId;
      }
      // Each row is wrapped as soon as it is found, so the nested bind runs on ll_15 before ll_30
      // is even looked up. If that nested bind throws, the exception leaves this method directly
      // instead of going through the missingId path.
      ItemDialogMusicTimerBinding option15 = ItemDialogMusicTimerBinding.bind(ll15);

      id = R.id.ll_30;
      View ll30 = ViewBindings.findChildViewById(rootView, id);
      if (ll30 == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding option30 = ItemDialogMusicTimerBinding.bind(ll30);

      id = R.id.ll_60;
      View ll60 = ViewBindings.findChildViewById(rootView, id);
      if (ll60 == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding option60 = ItemDialogMusicTimerBinding.bind(ll60);

      id = R.id.ll_cancel;
      View llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding optionCancel = ItemDialogMusicTimerBinding.bind(llCancel);

      id = R.id.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      // The four nested bindings are passed as option15, option30, option60 and optionCancel in
      // that order. All four constructor parameters share one type, so swapping two of them still
      // compiles.
      return new DialogMusicTimerBinding((FrameLayout) rootView, option15, option30, option60,
          optionCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
