/*
 * Binds the layout activity_sleep_animal_history and keeps references to its empty-state view,
 * back icon and data list. inflate creates the tree and passes its root to bind; bind resolves
 * five views in a fixed order and throws, naming the first one not found, so no partly filled
 * binding is ever returned.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.EmptyView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivitySleepAnimalHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RecyclerView dataList;

  /**
   * Stores references without checks; bind is the path that ensures none of them is null.
   */
  public ActivitySleepAnimalHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull AppCompatImageView backIcon,
      @NonNull RecyclerView dataList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.backIcon = backIcon;
    this.dataList = dataList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepAnimalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepAnimalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens through the
    // explicit addView, so the binding still wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sleep_animal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepAnimalHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups in order: emptyView, ivBack, llTop, rvData, tvTitle. llTop and tvTitle must
    // exist but are not stored, so removing either from the layout makes bind throw although no
    // field refers to them.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once every lookup above found its view; the root must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ActivitySleepAnimalHistoryBinding((ConstraintLayout) rootView, emptyView, backIcon,
          dataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
