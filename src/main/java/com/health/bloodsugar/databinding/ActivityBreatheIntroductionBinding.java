/*
 * Holds typed references to the views of the activity_breathe_introduction layout so callers can
 * reach the back and settings icons, header, list and title without looking them up by ID again. A
 * caller can inflate the layout through either inflate overload, both of which end in bind. A
 * caller can also hand an already inflated root straight to bind. bind looks up each child by ID
 * and either returns a filled binding or throws, so a binding built by bind has every field set.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityBreatheIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given and does no checks of its own, so the non-null guarantee
   * comes from bind rather than from this constructor.
   */
  public ActivityBreatheIntroductionBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout rlHeader, @NonNull RecyclerView rvData, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.rlHeader = rlHeader;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object bind received as rootView.
    return rootLayout;
  }

  @NonNull
  public static ActivityBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the parent only supplies layout params; attaching is done
    // separately below, only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_breathe_introduction, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheIntroductionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. For example, if iv_back is found but iv_setting is not, the block exits at the
    // second check with id equal to R.id.iv_setting.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rl_header;
      LinearLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityBreatheIntroductionBinding((LinearLayout) rootView, ivBack, ivSetting,
          rlHeader, rvData, tvTitle);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
