/*
 * Binds the views of the layout_sleep_record layout, including a nested binding for an included
 * empty-state layout. inflate builds the tree and calls bind. bind casts the root, resolves the
 * include and then the remaining children by id in order, and throws with the resource name of the
 * first one that is absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class LayoutSleepRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * A nested binding over the included layout's root, giving typed access to that layout's own
   * children.
   */
  @NonNull
  public final LayoutRecordSoundEmptyBinding includeEmpty;

  @NonNull
  public final LinearLayout llyEmpty;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSleepRecord;

  public LayoutSleepRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull LayoutRecordSoundEmptyBinding includeEmpty,
      @NonNull LinearLayout llyEmpty, @NonNull RecyclerView rvLabel,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvMore, @NonNull TextView tvSleepRecord) {
    this.rootView = rootView;
    this.main = main;
    this.includeEmpty = includeEmpty;
    this.llyEmpty = llyEmpty;
    this.rvLabel = rvLabel;
    this.rvRecord = rvRecord;
    this.tvMore = tvMore;
    this.tvSleepRecord = tvSleepRecord;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_sleep_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any missing-view check.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The include's id is what finds the included layout's root here, since an id on an include
      // tag replaces the id of the layout it brings in.
      id = R.id.includeEmpty;
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining lookups.
      // Anything it throws propagates straight out rather than through the missing-id report
      // below.
      LayoutRecordSoundEmptyBinding binding_includeEmpty = LayoutRecordSoundEmptyBinding.bind(includeEmpty);

      id = R.id.llyEmpty;
      LinearLayout llyEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llyEmpty == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSleepRecord;
      TextView tvSleepRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepRecord == null) {
        break missingId;
      }

      return new LayoutSleepRecordBinding((ConstraintLayout) rootView, main, binding_includeEmpty,
          llyEmpty, rvLabel, rvRecord, tvMore, tvSleepRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
