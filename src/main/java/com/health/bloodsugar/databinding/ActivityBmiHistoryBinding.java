/*
 * Gives typed access to the activity_bmi_history layout: an empty-state LinearLayout, a
 * RecyclerView, a toolbar and an add text view, under a ConstraintLayout root. inflate produces
 * the view tree and bind fills the holder. bind looks up the four ids in order and throws with the
 * name of the first one missing.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityBmiHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView addText;

  public ActivityBmiHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView addText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.addText = addText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which runs only for a true flag and then needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_bmi_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still set.
    int id;
    // If recycler_view is absent, ll_empty has already been found, the break leaves id at
    // R.id.recycler_view, and toolbar and tv_add are not searched.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is taken from the media3 cast library's R, so the toolbar in the layout must use
      // that resource id.
      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      AppCompatTextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new ActivityBmiHistoryBinding((ConstraintLayout) rootView, emptyLayout, recyclerView,
          toolbar, addText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
