/*
 * Binds item_list_sleep_tag_record, a LinearLayout that must hold a RecyclerView, two text views
 * and a mask view. bind checks them in that order and keeps only view_mask as a field beside the
 * root, so the mask is the one child reachable directly from the binding.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemListSleepTagRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field is non-null once the binding is built, since bind returns only after the view_mask
   * lookup succeeds.
   */
  @NonNull
  public final View viewMask;

  public ItemListSleepTagRecordBinding(@NonNull LinearLayout rootView, @NonNull View viewMask) {
    this.rootView = rootView;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSleepTagRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSleepTagRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_sleep_tag_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSleepTagRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // id is overwritten before each lookup, so on a break it names exactly the missing view. For
    // example, it is R.id.tv_title when rv_item and tv_edit exist but the title does not.
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a missing child is reported before a wrong root
      // type would be.
      return new ItemListSleepTagRecordBinding((LinearLayout) rootView, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
