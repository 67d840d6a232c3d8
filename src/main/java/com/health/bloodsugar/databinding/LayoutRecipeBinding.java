/*
 * Binds the layout_recipe layout, exposing its ConstraintLayout root, a RecyclerView and a text
 * view. inflate creates the tree and forwards it to bind. bind verifies three child ids in order
 * and throws on the first that is absent. tv_title is among the three but is not kept.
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

public final class LayoutRecipeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Comes from id rv_data. The field more likewise comes from tv_more.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final BoldTextView more;

  public LayoutRecipeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView dataList,
      @NonNull BoldTextView more) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.more = more;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attachment happens below when requested, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both rv_data and tv_more reports rv_data.
      id = R.id.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BoldTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Required for a successful bind yet discarded afterwards.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all three lookups succeed. Any other root
      // type throws ClassCastException.
      return new LayoutRecipeBinding((ConstraintLayout) rootView, dataList, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
