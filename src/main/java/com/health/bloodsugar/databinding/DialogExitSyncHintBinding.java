/*
 * Binds the exit-or-sync hint dialog, whose root is a FrameLayout, to its two ThinTextViews,
 * tvExit and tvSync. bind demands four ids, including tv_content and tv_title, before it builds
 * the binding from those two views. inflate only creates R.layout.dialog_exit_sync_hint and
 * forwards it to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogExitSyncHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ThinTextView tvExit;

  @NonNull
  public final ThinTextView tvSync;

  public DialogExitSyncHintBinding(@NonNull FrameLayout rootView, @NonNull ThinTextView tvExit,
      @NonNull ThinTextView tvSync) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitSyncHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitSyncHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params without adding the view; the addView
    // below runs only when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_exit_sync_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitSyncHintBinding bind(@NonNull View rootView) {
    int id;
    // A break carries id to the throw; with tv_exit missing, tv_content passes first and the
    // message names id/tv_exit.
    missingId: {
      id = R.id.tv_content;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      ThinTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      ThinTextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This root must be a FrameLayout, unlike the ConstraintLayout roots of the other dialog
      // bindings here.
      return new DialogExitSyncHintBinding((FrameLayout) rootView, tvExit, tvSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
