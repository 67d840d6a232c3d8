/*
 * Binds the item_sleep_dream layout. inflate builds the view tree and passes it to bind. bind
 * checks for iv_cover, tv_content and tv_title, then wraps the root ConstraintLayout. If a
 * required view is absent, bind throws instead of returning, and the message names the first id
 * not found.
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

import com.health.bloodsugar.ui.widget.CoverShimmerView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemSleepDreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepDreamBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepDreamBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot to a container itself.
    return ItemSleepDreamBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape root's layout params. The
    // conditional below decides whether to attach.
    View root = inflater.inflate(R.layout.item_sleep_dream, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return ItemSleepDreamBinding.bind(root);
  }

  @NonNull
  public static ItemSleepDreamBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out early with id left set to that view. For example, a missing
    // tv_content stops before tv_title is checked.
    missingId: {
      id = R.id.iv_cover;
      CoverShimmerView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSleepDreamBinding((ConstraintLayout) rootView);
    }
    // getResourceName makes the failing id readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
