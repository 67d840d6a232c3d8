/*
 * Gives typed access to the views of the record add screen layout, built either by inflating that
 * layout or by binding a tree that is already inflated. Both inflate overloads delegate to bind,
 * which checks each required id in a fixed order. On the first miss, bind throws a
 * NullPointerException naming that id; otherwise it passes the views it found to the constructor.
 * Several views that bind requires, such as the three background images and the item and unit
 * labels, are not kept in any field. So a layout must contain them even though no field refers to
 * them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityRecordAddBinding implements ViewBinding {
  /**
   * Top-level view of the layout, taken by cast from the root given to bind, so that root must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llTime;

  /**
   * np1, np2 and np3 come from ids np_1, np_2 and np_3, and they are required in that order during
   * bind.
   */
  @NonNull
  public final NumberPicker np1;

  @NonNull
  public final NumberPicker np2;

  @NonNull
  public final NumberPicker np3;

  @NonNull
  public final ThinTextView tvAge;

  @NonNull
  public final BoldTextView tvDel;

  @NonNull
  public final ThinTextView tvGender;

  @NonNull
  public final BoldTextView tvSave;

  @NonNull
  public final ThinTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom1;

  @NonNull
  public final View viewBottom2;

  @NonNull
  public final View viewBottom3;

  /**
   * Assigns each argument unchanged. Many parameters share a type, such as the three
   * NumberPickers, the four ThinTextViews and the three bottom Views, so swapped arguments in
   * bind's return statement would compile without complaint.
   */
  public ActivityRecordAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHand,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llGender, @NonNull LinearLayout llTime,
      @NonNull NumberPicker np1, @NonNull NumberPicker np2, @NonNull NumberPicker np3,
      @NonNull ThinTextView tvAge, @NonNull BoldTextView tvDel, @NonNull ThinTextView tvGender,
      @NonNull BoldTextView tvSave, @NonNull ThinTextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewBottom1, @NonNull View viewBottom2, @NonNull View viewBottom3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHand = ivHand;
    this.llAge = llAge;
    this.llGender = llGender;
    this.llTime = llTime;
    this.np1 = np1;
    this.np2 = np2;
    this.np3 = np3;
    this.tvAge = tvAge;
    this.tvDel = tvDel;
    this.tvGender = tvGender;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBottom1 = viewBottom1;
    this.viewBottom2 = viewBottom2;
    this.viewBottom3 = viewBottom3;
  }

  /**
   * Returns the stored root; for an instance built by bind, every referenced view lies beneath it.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment.
   */
  @NonNull
  public static ActivityRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the returned view is the layout root
   * that bind casts. Attachment, if asked for, is done by hand with addView, which needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_record_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAddBinding bind(@NonNull View rootView) {
    // Updated just before every lookup, so the error path can report whichever id was being
    // checked when the block was left.
    int id;
    // Any break from this block skips construction and goes straight to the exception below.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The three background image views are required here but never stored. A layout without
      // iv_bg_1, iv_bg_2 or iv_bg_3 still makes bind throw.
      id = R.id.iv_bg_1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg_3;
      ImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      AppCompatImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.np_1;
      NumberPicker np1 = ViewBindings.findChildViewById(rootView, id);
      if (np1 == null) {
        break missingId;
      }

      id = R.id.np_2;
      NumberPicker np2 = ViewBindings.findChildViewById(rootView, id);
      if (np2 == null) {
        break missingId;
      }

      id = R.id.np_3;
      NumberPicker np3 = ViewBindings.findChildViewById(rootView, id);
      if (np3 == null) {
        break missingId;
      }

      id = R.id.tv_age;
      ThinTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_del;
      BoldTextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      ThinTextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // tv_item_1 to tv_item_3 and tv_item_unit_1 to tv_item_unit_3 follow the same rule: they are
      // checked for presence and then dropped.
      id = R.id.tv_item_1;
      BoldTextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      BoldTextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_3;
      BoldTextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      id = R.id.tv_item_unit_1;
      ThinTextView tvItemUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnit1 == null) {
        break missingId;
      }

      id = R.id.tv_item_unit_2;
      ThinTextView tvItemUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_item_unit_3;
      ThinTextView tvItemUnit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnit3 == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Looked up as a plain TextView, matching the declared type of the tvTitle field.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_1;
      View viewBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom1 == null) {
        break missingId;
      }

      id = R.id.view_bottom_2;
      View viewBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom2 == null) {
        break missingId;
      }

      id = R.id.view_bottom_3;
      View viewBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom3 == null) {
        break missingId;
      }

      // Only the stored views are passed on, and their order matches the constructor's parameters;
      // for example, np1, np2 and np3 come right after llTime.
      return new ActivityRecordAddBinding((ConstraintLayout) rootView, ivBack, ivHand, llAge,
          llGender, llTime, np1, np2, np3, tvAge, tvDel, tvGender, tvSave, tvTime, tvTitle,
          viewBottom1, viewBottom2, viewBottom3);
    }
    // Turns the failing id into its resource name, so the message reads as the name of the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
