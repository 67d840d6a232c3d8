/*
 * Binds the activity_sleep_my_record layout, whose root must be a LinearLayoutCompat, to four
 * typed child views. inflate builds the hierarchy, and bind resolves the ids and throws on the
 * first one that is absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.healthapplines.healthsense.bloodsugarhub.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySleepMyRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llyBack;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 vp;

  public ActivitySleepMyRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayoutCompat llyBack,
      @NonNull MagicIndicator topBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llyBack = llyBack;
    this.topBar = topBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as this layout's own top view rather than the parent. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_sleep_my_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepMyRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The order of these four lookups decides the message. For example, if both topBar and vp are
    // missing, the error names topBar.
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llyBack;
      LinearLayoutCompat llyBack = ViewBindings.findChildViewById(rootView, id);
      if (llyBack == null) {
        break missingId;
      }

      id = R.id.topBar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Each stored field matches one lookup above, so adding a view to this binding needs a
      // field, a constructor parameter and a lookup kept in step. The root is cast only after all
      // lookups pass.
      return new ActivitySleepMyRecordBinding((LinearLayoutCompat) rootView, ivBack, llyBack,
          topBar, vp);
    }
    // Converts the id of the failed lookup back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
