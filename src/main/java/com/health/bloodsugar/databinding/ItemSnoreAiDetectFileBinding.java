/*
 * Inflates a list item whose root is a LinearLayoutCompat and checks two required children by id
 * before wrapping the root. A binding is returned only when both are found. Otherwise a
 * NullPointerException names the first absent one.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSnoreAiDetectFileBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ItemSnoreAiDetectFileBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnoreAiDetectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The view is inflated without a parent, so the
    // layout params on the XML root are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnoreAiDetectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_snore_ai_detect_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnoreAiDetectFileBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // tvFileName is checked first, so if both children are absent the message names tvFileName,
      // not tvResult.
      id = R.id.tvFileName;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tvResult;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a
      // LinearLayoutCompat, even though both children were found.
      return new ItemSnoreAiDetectFileBinding((LinearLayoutCompat) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
