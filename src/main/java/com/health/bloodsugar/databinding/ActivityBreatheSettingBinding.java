/*
 * Connects the breathing-settings screen layout to typed view references so screen code can reach
 * its views without repeated id lookups. Callers obtain an instance through either inflate
 * overload or through bind on an existing view tree. Both inflate overloads end in bind, which
 * looks up every required child by id in a fixed order and then passes the found views to the
 * constructor, which stores them in public final fields. If any required view is absent, bind
 * throws a NullPointerException that names the missing resource. No state is shared beyond those
 * fields, and each binding wraps exactly one view tree.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

/**
 * Each instance holds the views of one inflated layout, so a screen that inflates the layout twice
 * gets two independent bindings.
 */
public final class ActivityBreatheSettingBinding implements ViewBinding {
  /**
   * This is the outermost view of the layout, and getRoot returns it. bind casts the view it
   * receives to this type, so binding a tree whose root is a different view type fails with a
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView balanceIcon;

  @NonNull
  public final AppCompatImageView boxIcon;

  @NonNull
  public final AppCompatImageView diaphragmaticIcon;

  @NonNull
  public final AppCompatImageView fseIcon;

  @NonNull
  public final AppCompatImageView hawaiianIcon;

  @NonNull
  public final AppCompatImageView nadiIcon;

  @NonNull
  public final AppCompatImageView pursedIcon;

  @NonNull
  public final AppCompatImageView resonantIcon;

  /**
   * These three toggles appear to be the screen's options; their checked state is not read or set
   * here.
   */
  @NonNull
  public final SwitchCompat screenSwitch;

  @NonNull
  public final SwitchCompat soundSwitch;

  @NonNull
  public final SwitchCompat vibrationSwitch;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView boxText;

  @NonNull
  public final TextView diaphragmaticText;

  @NonNull
  public final TextView fseText;

  @NonNull
  public final TextView hawaiianText;

  @NonNull
  public final TextView nadiText;

  @NonNull
  public final TextView pursedText;

  @NonNull
  public final TextView resonantText;

  /**
   * These are plain View dividers. They are typed only as View because bind uses nothing beyond
   * the id lookup for them.
   */
  @NonNull
  public final View fifthLine;

  @NonNull
  public final View firstLine;

  @NonNull
  public final View fourthLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View seventhLine;

  @NonNull
  public final View shakeLine;

  @NonNull
  public final View sixthLine;

  @NonNull
  public final View soundLine;

  @NonNull
  public final View thirdLine;

  public ActivityBreatheSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView balanceIcon,
      @NonNull AppCompatImageView boxIcon, @NonNull AppCompatImageView diaphragmaticIcon,
      @NonNull AppCompatImageView fseIcon, @NonNull AppCompatImageView hawaiianIcon,
      @NonNull AppCompatImageView nadiIcon, @NonNull AppCompatImageView pursedIcon,
      @NonNull AppCompatImageView resonantIcon, @NonNull SwitchCompat screenSwitch,
      @NonNull SwitchCompat soundSwitch, @NonNull SwitchCompat vibrationSwitch,
      @NonNull TextView balanceText, @NonNull TextView boxText, @NonNull TextView diaphragmaticText,
      @NonNull TextView fseText, @NonNull TextView hawaiianText, @NonNull TextView nadiText,
      @NonNull TextView pursedText, @NonNull TextView resonantText, @NonNull View fifthLine,
      @NonNull View firstLine, @NonNull View fourthLine, @NonNull View secondLine,
      @NonNull View seventhLine, @NonNull View shakeLine,
      @NonNull View sixthLine, @NonNull View soundLine, @NonNull View thirdLine) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.balanceIcon = balanceIcon;
    this.boxIcon = boxIcon;
    this.diaphragmaticIcon = diaphragmaticIcon;
    this.fseIcon = fseIcon;
    this.hawaiianIcon = hawaiianIcon;
    this.nadiIcon = nadiIcon;
    this.pursedIcon = pursedIcon;
    this.resonantIcon = resonantIcon;
    this.screenSwitch = screenSwitch;
    this.soundSwitch = soundSwitch;
    this.vibrationSwitch = vibrationSwitch;
    this.balanceText = balanceText;
    this.boxText = boxText;
    this.diaphragmaticText = diaphragmaticText;
    this.fseText = fseText;
    this.hawaiianText = hawaiianText;
    this.nadiText = nadiText;
    this.pursedText = pursedText;
    this.resonantText = resonantText;
    this.fifthLine = fifthLine;
    this.firstLine = firstLine;
    this.fourthLine = fourthLine;
    this.secondLine = secondLine;
    this.seventhLine = seventhLine;
    this.shakeLine = shakeLine;
    this.sixthLine = sixthLine;
    this.soundLine = soundLine;
    this.thirdLine = thirdLine;
  }

  /**
   * This satisfies the ViewBinding contract. Hosts pass this view to setContentView or return it
   * from a fragment.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * This overload delegates with no parent and no attachment. The resulting tree has no parent
   * layout params until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityBreatheSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static ActivityBreatheSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when the caller asks to attach.
    // Passing parent still lets the inflater build layout params that suit it. The explicit
    // addView below then performs the attachment, so root stays the inflated layout's own root
    // view rather than the parent that attach-to-root would return.
    View root = inflater.inflate(R.layout.activity_breathe_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the tree was attached, it goes through the same lookup and validation as an
    // externally supplied view.
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and the first view not found ends the search. For example,
   * if iv_back is present but iv_balance is absent, id still holds R.id.iv_balance at the break.
   * The exception then names that resource, and the views after it are never checked.
   */
  @NonNull
  public static ActivityBreatheSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup writes id before searching, so whenever control leaves this labeled block early,
    // id identifies the view that failed. A normal completion of the block always ends in the
    // return statement and never reaches the code after it.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_balance;
      AppCompatImageView balanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (balanceIcon == null) {
        break missingId;
      }

      id = R.id.iv_box;
      AppCompatImageView boxIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxIcon == null) {
        break missingId;
      }

      id = R.id.iv_diaphragmatic;
      AppCompatImageView diaphragmaticIcon = ViewBindings.findChildViewById(rootView, id);
      if (diaphragmaticIcon == null) {
        break missingId;
      }

      id = R.id.iv_fse;
      AppCompatImageView fseIcon = ViewBindings.findChildViewById(rootView, id);
      if (fseIcon == null) {
        break missingId;
      }

      id = R.id.iv_hawaiian;
      AppCompatImageView hawaiianIcon = ViewBindings.findChildViewById(rootView, id);
      if (hawaiianIcon == null) {
        break missingId;
      }

      id = R.id.iv_nadi;
      AppCompatImageView nadiIcon = ViewBindings.findChildViewById(rootView, id);
      if (nadiIcon == null) {
        break missingId;
      }

      id = R.id.iv_pursed;
      AppCompatImageView pursedIcon = ViewBindings.findChildViewById(rootView, id);
      if (pursedIcon == null) {
        break missingId;
      }

      id = R.id.iv_resonant;
      AppCompatImageView resonantIcon = ViewBindings.findChildViewById(rootView, id);
      if (resonantIcon == null) {
        break missingId;
      }

      id = R.id.switch_screen;
      SwitchCompat screenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenSwitch == null) {
        break missingId;
      }

      id = R.id.switch_sound;
      SwitchCompat soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.switch_vibration;
      SwitchCompat vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_box;
      TextView boxText = ViewBindings.findChildViewById(rootView, id);
      if (boxText == null) {
        break missingId;
      }

      id = R.id.tv_diaphragmatic;
      TextView diaphragmaticText = ViewBindings.findChildViewById(rootView, id);
      if (diaphragmaticText == null) {
        break missingId;
      }

      id = R.id.tv_fse;
      TextView fseText = ViewBindings.findChildViewById(rootView, id);
      if (fseText == null) {
        break missingId;
      }

      id = R.id.tv_hawaiian;
      TextView hawaiianText = ViewBindings.findChildViewById(rootView, id);
      if (hawaiianText == null) {
        break missingId;
      }

      id = R.id.tv_nadi;
      TextView nadiText = ViewBindings.findChildViewById(rootView, id);
      if (nadiText == null) {
        break missingId;
      }

      id = R.id.tv_pursed;
      TextView pursedText = ViewBindings.findChildViewById(rootView, id);
      if (pursedText == null) {
        break missingId;
      }

      id = R.id.tv_resonant;
      TextView resonantText = ViewBindings.findChildViewById(rootView, id);
      if (resonantText == null) {
        break missingId;
      }

      // tv_screen, tv_sound, tv_title and tv_vibration are required to exist, but they are not
      // passed to the constructor. Removing any of them from the layout still makes bind throw,
      // even though the binding never exposes them.
      id = R.id.tv_screen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_sound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vibration;
      TextView tvVibration = ViewBindings.findChildViewById(rootView, id);
      if (tvVibration == null) {
        break missingId;
      }

      id = R.id.view_line_fifth;
      View fifthLine = ViewBindings.findChildViewById(rootView, id);
      if (fifthLine == null) {
        break missingId;
      }

      id = R.id.view_line_first;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.view_line_fourth;
      View fourthLine = ViewBindings.findChildViewById(rootView, id);
      if (fourthLine == null) {
        break missingId;
      }

      id = R.id.view_line_second;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.view_line_seventh;
      View seventhLine = ViewBindings.findChildViewById(rootView, id);
      if (seventhLine == null) {
        break missingId;
      }

      id = R.id.view_line_shake;
      View shakeLine = ViewBindings.findChildViewById(rootView, id);
      if (shakeLine == null) {
        break missingId;
      }

      id = R.id.view_line_sixth;
      View sixthLine = ViewBindings.findChildViewById(rootView, id);
      if (sixthLine == null) {
        break missingId;
      }

      id = R.id.view_line_sound;
      View soundLine = ViewBindings.findChildViewById(rootView, id);
      if (soundLine == null) {
        break missingId;
      }

      id = R.id.view_line_third;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }

      // The vl_breather_type container is checked for presence in the same way and is also
      // discarded. The layout therefore has to keep this id for bind to succeed.
      id = R.id.vl_breather_type;
      ConstraintLayout vlBreatherType = ViewBindings.findChildViewById(rootView, id);
      if (vlBreatherType == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The views that were only
      // checked for presence are left out of this call.
      return new ActivityBreatheSettingBinding((NestedScrollView) rootView, backIcon, balanceIcon,
          boxIcon, diaphragmaticIcon, fseIcon, hawaiianIcon, nadiIcon, pursedIcon, resonantIcon,
          screenSwitch, soundSwitch, vibrationSwitch, balanceText, boxText, diaphragmaticText,
          fseText, hawaiianText, nadiText, pursedText, resonantText, fifthLine, firstLine,
          fourthLine, secondLine, seventhLine, shakeLine, sixthLine, soundLine,
          thirdLine);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the error
    // readable. The lookup relies on rootView's Resources being able to resolve ids from this
    // app's R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
