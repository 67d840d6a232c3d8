/*
 * Holds direct references to the views of the sleep alarm settings layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind, which resolves each required view by id and fills the final fields
 * once; the fields never change afterwards. bind also checks seven views that it does not keep, so
 * those must stay in the layout as well. Any missing view makes bind throw before an instance
 * exists, so a returned binding always has all fifteen references set.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepAlarmSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so binding a
   * tree whose root is another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout delayTimeLayout;

  @NonNull
  public final LinearLayout soundLayout;

  /**
   * The three pickers come from the ids np_1, np_2 and np_3 in that order.
   */
  @NonNull
  public final NumberPicker firstPicker;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final NumberPicker thirdPicker;

  @NonNull
  public final SwitchCompat closeSwitch;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView delayTimeText;

  @NonNull
  public final AppCompatTextView marginText;

  @NonNull
  public final BoldTextView previewText;

  @NonNull
  public final BoldTextView saveText;

  @NonNull
  public final AppCompatTextView soundNameText;

  @NonNull
  public final RecyclerView weekList;

  /**
   * Stores the references exactly as passed and does no lookup or null check of its own, so bind
   * is the path that guarantees each one was found.
   */
  public ActivitySleepAlarmSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout delayTimeLayout, @NonNull LinearLayout soundLayout,
      @NonNull NumberPicker firstPicker, @NonNull NumberPicker secondPicker,
      @NonNull NumberPicker thirdPicker, @NonNull SwitchCompat closeSwitch,
      @NonNull SwitchCompat vibrateSwitch, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView delayTimeText, @NonNull AppCompatTextView marginText,
      @NonNull BoldTextView previewText, @NonNull BoldTextView saveText,
      @NonNull AppCompatTextView soundNameText, @NonNull RecyclerView weekList) {
    this.rootView = rootView;
    this.delayTimeLayout = delayTimeLayout;
    this.soundLayout = soundLayout;
    this.firstPicker = firstPicker;
    this.secondPicker = secondPicker;
    this.thirdPicker = thirdPicker;
    this.closeSwitch = closeSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.toolbar = toolbar;
    this.delayTimeText = delayTimeText;
    this.marginText = marginText;
    this.previewText = previewText;
    this.saveText = saveText;
    this.soundNameText = soundNameText;
    this.weekList = weekList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from and the
    // layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: the parent still supplies layout
    // params for the root, the explicit addView below attaches it, and the inflated root is
    // returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_sleep_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepAlarmSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still holds
    // the view that was missing. The lookups run in a fixed order and the first absent view ends
    // the search; for example, if np_2 and tv_save were both absent, only np_2 would be reported.
    missingId: {
      // cl_np3, cl_view, ll_close, ll_date_container, ll_vibrate, tv_dot and view_space are
      // required but not kept in fields, so removing any of them from the layout still makes bind
      // throw.
      id = R.id.cl_np3;
      ConstraintLayout clNp3 = ViewBindings.findChildViewById(rootView, id);
      if (clNp3 == null) {
        break missingId;
      }

      id = R.id.cl_view;
      LinearLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_date_container;
      LinearLayout llDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDateContainer == null) {
        break missingId;
      }

      id = R.id.ll_delay_time;
      LinearLayout delayTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (delayTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.ll_vibrate;
      LinearLayout llVibrate = ViewBindings.findChildViewById(rootView, id);
      if (llVibrate == null) {
        break missingId;
      }

      id = R.id.np_1;
      NumberPicker firstPicker = ViewBindings.findChildViewById(rootView, id);
      if (firstPicker == null) {
        break missingId;
      }

      id = R.id.np_2;
      NumberPicker secondPicker = ViewBindings.findChildViewById(rootView, id);
      if (secondPicker == null) {
        break missingId;
      }

      id = R.id.np_3;
      NumberPicker thirdPicker = ViewBindings.findChildViewById(rootView, id);
      if (thirdPicker == null) {
        break missingId;
      }

      id = R.id.switch_close;
      SwitchCompat closeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (closeSwitch == null) {
        break missingId;
      }

      id = R.id.switch_vibrate;
      SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = androidx.media3.cast.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delay_time;
      AppCompatTextView delayTimeText = ViewBindings.findChildViewById(rootView, id);
      if (delayTimeText == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      BoldTextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      AppCompatTextView marginText = ViewBindings.findChildViewById(rootView, id);
      if (marginText == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      BoldTextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_sound_name;
      AppCompatTextView soundNameText = ViewBindings.findChildViewById(rootView, id);
      if (soundNameText == null) {
        break missingId;
      }

      id = R.id.view_space;
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_week;
      RecyclerView weekList = ViewBindings.findChildViewById(rootView, id);
      if (weekList == null) {
        break missingId;
      }

      // The constructor receives only the root and the fourteen children exposed as fields out of
      // the twenty-one lookups above.
      return new ActivitySleepAlarmSettingBinding((ConstraintLayout) rootView, delayTimeLayout,
          soundLayout, firstPicker, secondPicker, thirdPicker, closeSwitch, vibrateSwitch, toolbar,
          delayTimeText, marginText, previewText, saveText, soundNameText, weekList);
    }
    // getResourceName turns the numeric id into its full name, such as <package>:id/np_2, for the
    // message; it throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
