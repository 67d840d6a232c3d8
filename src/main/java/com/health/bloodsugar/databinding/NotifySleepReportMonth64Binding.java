/*
 * Binds the notify_sleep_report_month_64 layout and exposes only its RelativeLayout root. bind
 * still requires six child ids to be present, checking them in order and throwing for the first
 * one missing. inflate builds the tree and goes through bind, while the constructor only stores
 * the root.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifySleepReportMonth64Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds just the root; the presence checks on its children happen only in bind.
   */
  public NotifySleepReportMonth64Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySleepReportMonth64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySleepReportMonth64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the root the parent's layout
    // params either way. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.notify_sleep_report_month_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySleepReportMonth64Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id tracks the view currently being looked up, so the exception below can name it.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      // The root itself is cast here, so a top view that is not a RelativeLayout throws
      // ClassCastException once the three image lookups have passed.
      RelativeLayout rlDay = (RelativeLayout) rootView;

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only when iv_bg, iv_icon, iv_icon2, tv_ok, tv_type_name and tv_weather were all
      // found, even though the instance keeps none of them.
      return new NotifySleepReportMonth64Binding((RelativeLayout) rootView);
    }
    // Turns the failing id into its package:type/name string. For example, if iv_icon2 is the
    // first id missing, the message names iv_icon2 even when later ids are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
