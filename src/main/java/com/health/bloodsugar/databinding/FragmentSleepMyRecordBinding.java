/*
 * Binds the sleep "my record" layout to typed fields. Inflate builds the tree from
 * fragment_sleep_my_record and passes its root to bind. Bind checks nine ids in a fixed order and
 * wraps the two included layouts in their own bindings. Only six of those views are kept as fields
 * beside the root. Every checked id must be present, or bind throws a NullPointerException naming
 * the first one missing.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class FragmentSleepMyRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVip;

  /**
   * Nested binding for the included empty-page layout, created from the view with id emptyPage.
   */
  @NonNull
  public final LayoutCommonNoContent2Binding emptyPage;

  @NonNull
  public final LinearLayoutCompat llyVip;

  /**
   * Nested binding for the included permission layout, created from the view with id noPermission.
   */
  @NonNull
  public final LayoutRecordPermissionBinding noPermission;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvRecord;

  public FragmentSleepMyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull LayoutCommonNoContent2Binding emptyPage,
      @NonNull LinearLayoutCompat llyVip,
      @NonNull LayoutRecordPermissionBinding noPermission, @NonNull RecyclerView rvLabel,
      @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.emptyPage = emptyPage;
    this.llyVip = llyVip;
    this.noPermission = noPermission;
    this.rvLabel = rvLabel;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. The root is attached by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sleep_my_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepMyRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id is updated before each one, so the error always
    // reports the earliest missing view.
    missingId: {
      id = R.id.clVip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = R.id.emptyPage;
      View emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }
      // Binding the include here means a missing inner view of that layout throws from its bind
      // before the later ids are checked.
      LayoutCommonNoContent2Binding binding_emptyPage = LayoutCommonNoContent2Binding.bind(emptyPage);

      // ivVip is looked up and must exist for bind to succeed, yet no field holds it, so callers
      // cannot reach it through this binding.
      id = R.id.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llyVip;
      LinearLayoutCompat llyVip = ViewBindings.findChildViewById(rootView, id);
      if (llyVip == null) {
        break missingId;
      }

      id = R.id.noPermission;
      View noPermission = ViewBindings.findChildViewById(rootView, id);
      if (noPermission == null) {
        break missingId;
      }
      LayoutRecordPermissionBinding binding_noPermission = LayoutRecordPermissionBinding.bind(noPermission);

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

      // tv_vip and tvVipTip below are required in the same way as ivVip, and neither is stored in
      // a field.
      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      AppCompatTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // Casts the root, so a layout whose top view is not a ConstraintLayout fails here with
      // ClassCastException after every lookup has passed.
      return new FragmentSleepMyRecordBinding((ConstraintLayout) rootView, clVip,
          binding_emptyPage, llyVip, binding_noPermission, rvLabel, rvRecord);
    }
    // Resolves the id left by the break into a resource name such as "<package>:id/rvRecord" for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
