/*
 * Holds typed references to the views of the activity_health_test_list layout: a header with a
 * back button, a RecyclerView for the data and an included empty-state sub-layout. inflate builds
 * the view tree and passes its root to bind. bind looks up the views by id in order, wraps the
 * empty-state include in its own binding, and throws naming the first id that is absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityHealthTestListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding of the included empty-state layout rather than a plain view, so its inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutCommonNoContent2Binding empty;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * The RecyclerView has no adapter or layout manager set here; the screen using this binding has
   * to supply them before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvData;

  public ActivityHealthTestListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonNoContent2Binding empty, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.empty = empty;
    this.ivBack = ivBack;
    this.rlHeader = rlHeader;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthTestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only decides the root's layout params; the root is added to it below
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_health_test_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthTestListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so later ids are not searched and the error
    // names only the first missing view.
    missingId: {
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The include's root is found under the empty id and then wrapped, so the include tag in the
      // layout must carry that id for the lookup to succeed.
      LayoutCommonNoContent2Binding binding_empty = LayoutCommonNoContent2Binding.bind(empty);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor takes its arguments by position, so their order here has to match its
      // parameter list; the cast requires a LinearLayout root.
      return new ActivityHealthTestListBinding((LinearLayout) rootView, binding_empty, ivBack,
          rlHeader, rvData);
    }
    // For example, a missing rv_data turns into a message ending in id/rv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
