/*
 * Wraps the HomeNoticeGuideView at the root of item_home_notice_guide in a binding with that root
 * as its sole field. Each inflate overload inflates the layout and passes the root to bind for
 * checking.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.bloodsugar.ui.main.home.view.HomeNoticeGuideView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ItemHomeNoticeGuideBinding implements ViewBinding {
  @NonNull
  public final HomeNoticeGuideView rootView;

  public ItemHomeNoticeGuideBinding(@NonNull HomeNoticeGuideView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNoticeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNoticeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. Attachment happens in the
    // next step only when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_notice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNoticeGuideBinding bind(@NonNull View rootView) {
    // Rejects a null root with NullPointerException("rootView"). A root of another type fails the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemHomeNoticeGuideBinding((HomeNoticeGuideView) rootView);
  }
}
