/*
 * Binds the layout_answer_one view tree: a LinearLayout root holding one required tv_go child,
 * exposed as go. Either inflate overload builds the tree and delegates to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAnswerOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.tv_go.
   */
  @NonNull
  public final BoldTextView go;

  public LayoutAnswerOneBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView go) {
    this.rootView = rootView;
    this.go = go;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the tree detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_answer_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerOneBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by ID.
    int id;
    missingId: {
      id = R.id.tv_go;
      BoldTextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new LayoutAnswerOneBinding((LinearLayout) rootView, go);
    }
    // Only reached when tv_go is absent, so id is always R.id.tv_go here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
