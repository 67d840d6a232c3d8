/*
 * Binds layout_no_net, a LinearLayout root holding an icon, a ThinTextView content line and a
 * BoldTextView refresh label. inflate creates the views and passes the root to bind. bind finds
 * iv_icon, tv_content and tv_refresh in that order and throws naming the first missing id. Every
 * lookup must pass before the binding exists, so its three child fields are never null.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutNoNetBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout. bind's cast fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ThinTextView tvContent;

  @NonNull
  public final BoldTextView tvRefresh;

  public LayoutNoNetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull ThinTextView tvContent, @NonNull BoldTextView tvRefresh) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the LinearLayout root, which is the view bind
    // expects. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The generic result is cast on assignment, so a view under tv_content that is not a
      // ThinTextView fails with ClassCastException instead of a missing-id error.
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      BoldTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root cast happens here, last.
      return new LayoutNoNetBinding((LinearLayout) rootView, ivIcon, tvContent, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the failed numeric id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
