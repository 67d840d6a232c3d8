/*
 * Inflates or wraps a quiz result-type item and confirms that its tip, type content and type title
 * texts are present. The returned binding exposes only the ConstraintLayout root. Both inflate
 * overloads funnel into bind, which throws a NullPointerException naming the first text view it
 * cannot find.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemQuizMbtiTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Assigns the root unchecked; bind is the path that first verifies the three text children.
   */
  public ItemQuizMbtiTypeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizMbtiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizMbtiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView attaches the item and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quiz_mbti_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizMbtiTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The checks run in the order tvTip, tvTypeContent, tvTypeTitle, so if both content and title
    // are missing, only tvTypeContent is reported.
    missingId: {
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTypeContent;
      TextView tvTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeContent == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // three texts were found.
      return new ItemQuizMbtiTypeBinding((ConstraintLayout) rootView);
    }
    // Converts the id left by the break into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
