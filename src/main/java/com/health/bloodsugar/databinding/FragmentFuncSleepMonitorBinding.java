/*
 * Binds the fragment_func_sleep_monitor layout to typed fields for the snoring icon, the
 * PlayVoiceButton, the record label and a click target. Both inflate overloads inflate the layout
 * unattached and then call bind. bind checks thirteen child ids in a fixed order and throws on the
 * first one missing. Only four of those views are stored besides the root, so clContent, the
 * record containers, tvDuration, tvTip and the other title views must exist but get no field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.report.view.PlayVoiceButton;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentFuncSleepMonitorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSnoring;

  @NonNull
  public final PlayVoiceButton playVoice;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final View viewClick;

  public FragmentFuncSleepMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSnoring, @NonNull PlayVoiceButton playVoice,
      @NonNull TextView tvRecord, @NonNull View viewClick) {
    this.rootView = rootView;
    this.ivSnoring = ivSnoring;
    this.playVoice = playVoice;
    this.tvRecord = tvRecord;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncSleepMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncSleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added by hand afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_func_sleep_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncSleepMonitorBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this labeled block with id naming the view that failed. The
    // checks run in declaration order, so only the first missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.clRecordTemp;
      ConstraintLayout clRecordTemp = ViewBindings.findChildViewById(rootView, id);
      if (clRecordTemp == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSnoreIcon;
      AppCompatImageView ivSnoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSnoreIcon == null) {
        break missingId;
      }

      id = R.id.ivSnoring;
      AppCompatImageView ivSnoring = ViewBindings.findChildViewById(rootView, id);
      if (ivSnoring == null) {
        break missingId;
      }

      // llyRecordTemp is looked up as a ConstraintLayout, so the layout must declare that id on a
      // view of that type or a subclass of it.
      id = R.id.llyRecordTemp;
      ConstraintLayout llyRecordTemp = ViewBindings.findChildViewById(rootView, id);
      if (llyRecordTemp == null) {
        break missingId;
      }

      id = R.id.playVoice;
      PlayVoiceButton playVoice = ViewBindings.findChildViewById(rootView, id);
      if (playVoice == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      BoldTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      BoldTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      // The constructor receives four of the thirteen views found. The cast assumes the layout
      // root is a ConstraintLayout.
      return new FragmentFuncSleepMonitorBinding((ConstraintLayout) rootView, ivSnoring, playVoice,
          tvRecord, viewClick);
    }
    // If both tvTip and viewClick were missing, tvTip is checked first, so id is R.id.tvTip and
    // the message ends with a name of the form package:id/tvTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
