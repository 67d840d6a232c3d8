/*
 * Binds the layout_animal_empty view tree, whose root is a LinearLayout. Either inflate overload
 * creates the tree and calls bind, which looks up the tvEmptyViewAll text and the tv_open text and
 * stores both with the root. Callers reach the children through the public fields and the root
 * through getRoot.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAnimalEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.tvEmptyViewAll.
   */
  @NonNull
  public final TextView emptyViewAll;

  /**
   * Found under R.id.tv_open, an ID not named after the field.
   */
  @NonNull
  public final BoldTextView openText;

  public LayoutAnimalEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyViewAll,
      @NonNull BoldTextView openText) {
    this.rootView = rootView;
    this.emptyViewAll = emptyViewAll;
    this.openText = openText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimalEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is manual below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_animal_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimalEmptyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by ID.
    int id;
    missingId: {
      id = R.id.tvEmptyViewAll;
      TextView emptyViewAll = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewAll == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new LayoutAnimalEmptyBinding((LinearLayout) rootView, emptyViewAll, openText);
    }
    // With tvEmptyViewAll found and tv_open missing, id holds R.id.tv_open, whose full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
