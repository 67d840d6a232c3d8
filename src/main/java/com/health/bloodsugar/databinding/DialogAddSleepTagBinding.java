/*
 * Binds the add-sleep-tag dialog layout to its input field, background image, close icon and save
 * text. inflate inflates R.layout.dialog_add_sleep_tag, optionally adds it to a parent and hands
 * the root to bind. bind looks up the four children in a fixed order and stores each of them, so
 * every view it checks is exposed as a field. A missing child stops bind with a
 * NullPointerException naming that id.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * rootView must be a LinearLayout, and the cast happens in bind's return statement after all four
 * children were found.
 */
public final class DialogAddSleepTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final BoldTextView saveText;

  public DialogAddSleepTagBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEditText,
      @NonNull ShapeableImageView backgroundImage, @NonNull ImageView closeIcon,
      @NonNull BoldTextView saveText) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.backgroundImage = backgroundImage;
    this.closeIcon = closeIcon;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSleepTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added only when asked; a null parent with attachToParent
   * true throws at addView.
   */
  @NonNull
  public static DialogAddSleepTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_sleep_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run et_input, iv_bg, iv_close, tv_save in that order; for a layout missing both
   * iv_close and tv_save, id is left at R.id.iv_close and only that name is reported.
   */
  @NonNull
  public static DialogAddSleepTagBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above.
      return new DialogAddSleepTagBinding((LinearLayout) rootView, inputEditText, backgroundImage,
          closeIcon, saveText);
    }
    // getResourceName converts the id that failed into its full resource name for the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
