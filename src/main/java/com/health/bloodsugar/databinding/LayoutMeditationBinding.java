/*
 * Wraps layout_meditation and exposes a RecyclerView rv_data and two BoldTextViews, tv_more and
 * tv_title, beside the ConstraintLayout root. The inflate overloads create the tree and pass its
 * root to bind. bind checks the three children in that order and throws with the first absent
 * one's name.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutMeditationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvMore;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Stores the four views as given without checks; only bind confirms that they exist and have the
   * right classes.
   */
  public LayoutMeditationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull BoldTextView tvMore, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent; parent.addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.layout_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeditationBinding bind(@NonNull View rootView) {
    int id;
    // Order is rv_data, tv_more, tv_title. If tv_more is absent, id is R.id.tv_more at the break,
    // and tv_title is never searched.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order matches the constructor: root, rv_data, tv_more, tv_title. A root that is
      // not a ConstraintLayout throws ClassCastException here.
      return new LayoutMeditationBinding((ConstraintLayout) rootView, rvData, tvMore, tvTitle);
    }
    // Converts the id of the failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
