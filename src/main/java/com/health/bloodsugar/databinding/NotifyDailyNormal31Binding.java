package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

/**
 * Keeps only the root LinearLayout; the child views found in bind are not stored.
 */
public final class NotifyDailyNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyDailyNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyDailyNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyDailyNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means parent gives layout params but the view is not attached yet.
    View root = inflater.inflate(R.layout.notify_daily_normal_31, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyDailyNormal31Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing id.
    missingId: {
      id = R.id.iv_daily;
      ImageView ivDaily = ViewBindings.findChildViewById(rootView, id);
      if (ivDaily == null) {
        break missingId;
      }

      // Runs only after iv_daily is found; a non-LinearLayout root throws ClassCastException.
      LinearLayout root2 = (LinearLayout) rootView;

      id = R.id.ll_root2;
      LinearLayout llRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (llRoot2 == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      TextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      return new NotifyDailyNormal31Binding(root2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
