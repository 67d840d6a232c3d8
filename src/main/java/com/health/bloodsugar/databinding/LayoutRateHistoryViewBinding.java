/*
 * Binds the layout_rate_history_view layout to a holder with its ConstraintLayout root, a
 * RecyclerView and two text views. inflate builds the tree and passes it to bind. bind requires
 * four children, including tv_title, which is checked and then not kept. A missing child raises
 * NullPointerException naming its id.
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
import com.ui.basers.widget.ThinTextView;

public final class LayoutRateHistoryViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from id rv_record, so the field name and the layout id differ.
   */
  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final ThinTextView tvHistory;

  @NonNull
  public final BoldTextView tvMore;

  public LayoutRateHistoryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recordList, @NonNull ThinTextView tvHistory,
      @NonNull BoldTextView tvMore) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.tvHistory = tvHistory;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Whether the tree joins parent is decided below.
    View root = inflater.inflate(R.layout.layout_rate_history_view, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of lookups sets which id is reported. If rv_record is absent, id is
      // R.id.rv_record and none of the text views are looked up.
      id = R.id.rv_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_history;
      ThinTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_more;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // tv_title must be present for bind to succeed, although the holder does not keep it.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass. A root of another type throws
      // ClassCastException.
      return new LayoutRateHistoryViewBinding((ConstraintLayout) rootView, recordList, tvHistory,
          tvMore);
    }
    // Names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
