/*
 * Binds the notify_sleep_report_64 layout, whose root is a RelativeLayout. Its fl_pro FrameLayout
 * is the only child kept as a field. inflate creates the tree and calls bind, which checks six
 * child ids in order and throws for the first one absent. The constructor stores references
 * without any checks.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class NotifySleepReport64Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPro;

  /**
   * Takes views as given; only bind enforces that the layout's required children exist.
   */
  public NotifySleepReport64Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPro) {
    this.rootView = rootView;
    this.flPro = flPro;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifySleepReport64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifySleepReport64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater give the root the parent's
    // kind of layout params. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_sleep_report_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifySleepReport64Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so the error path reports the id that failed. For
      // example, with fl_pro present but iv_bg absent, the message names iv_bg.
      id = R.id.fl_pro;
      FrameLayout flPro = ViewBindings.findChildViewById(rootView, id);
      if (flPro == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // The root itself is cast here. A root of another type throws ClassCastException, but only
      // after the first two lookups have passed.
      RelativeLayout rlDay = (RelativeLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = R.id.view_progress;
      ImageView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // iv_bg, tv_duration, tv_ok, tv_pro and view_progress must all exist for this line to be
      // reached, though the instance keeps only flPro.
      return new NotifySleepReport64Binding((RelativeLayout) rootView, flPro);
    }
    // Resolves the failing int id to its full package:type/name form, so the exception names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
