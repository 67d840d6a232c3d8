/*
 * Gives typed access to the views of the activity_glucose_add layout. These are a value input, mg
 * and mmol unit checks with their rows and labels, age, gender, status and time rows, and save,
 * delete and back controls. inflate builds the tree from the layout resource and hands the root to
 * bind; bind can also be called on a tree created elsewhere. bind looks up every required child by
 * id in a fixed order and aborts on the first absent one with a NullPointerException that names
 * it. Otherwise it passes the found views to the constructor, so an instance never holds a null
 * field.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.widget.CommonCheck;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * All fields are final and assigned only in the constructor, so an instance stays bound to the one
 * view tree given to bind.
 */
public final class ActivityGlucoseAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final ThinTextView ageText;

  @NonNull
  public final BoldTextView deleteText;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final ThinTextView genderText;

  /**
   * Held as a plain View, so only View methods are available on it without a cast; it is the child
   * with id view_input_bg.
   */
  @NonNull
  public final View inputBackground;

  /**
   * mgCheck and mmolCheck are two independent CommonCheck views, and this binding keeps no link
   * between them. Any either-or choice between the units has to be enforced by the caller.
   */
  @NonNull
  public final CommonCheck mgCheck;

  @NonNull
  public final LinearLayout mgLayout;

  @NonNull
  public final ThinTextView mgText;

  @NonNull
  public final CommonCheck mmolCheck;

  @NonNull
  public final LinearLayout mmolLayout;

  @NonNull
  public final ThinTextView mmolText;

  @NonNull
  public final BoldTextView saveText;

  /**
   * Bound from the et_value id, so a layout change must keep that id for bind to succeed.
   */
  @NonNull
  public final AppCompatEditText valueInput;

  @NonNull
  public final ThinTextView statusText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ThinTextView timeText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order mirrors bind's lookup order, not the field order. The six LinearLayout and six
   * ThinTextView parameters make swaps compile unnoticed; for example, mmolLayout comes before
   * mgLayout here while the fields list mgLayout first.
   */
  public ActivityGlucoseAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonCheck mgCheck, @NonNull CommonCheck mmolCheck,
      @NonNull AppCompatEditText valueInput, @NonNull AppCompatImageView backImage,
      @NonNull LinearLayout ageLayout, @NonNull LinearLayout genderLayout,
      @NonNull LinearLayout mmolLayout, @NonNull LinearLayout mgLayout,
      @NonNull LinearLayout statusLayout, @NonNull LinearLayout timeLayout,
      @NonNull ThinTextView ageText, @NonNull BoldTextView deleteText,
      @NonNull ThinTextView genderText, @NonNull ThinTextView mgText,
      @NonNull ThinTextView mmolText, @NonNull BoldTextView saveText,
      @NonNull ThinTextView statusText, @NonNull ThinTextView timeText,
      @NonNull TextView titleText, @NonNull View inputBackground) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.ageLayout = ageLayout;
    this.ageText = ageText;
    this.deleteText = deleteText;
    this.genderLayout = genderLayout;
    this.genderText = genderText;
    this.inputBackground = inputBackground;
    this.mgCheck = mgCheck;
    this.mgLayout = mgLayout;
    this.mgText = mgText;
    this.mmolCheck = mmolCheck;
    this.mmolLayout = mmolLayout;
    this.mmolText = mmolText;
    this.saveText = saveText;
    this.valueInput = valueInput;
    this.statusText = statusText;
    this.statusLayout = statusLayout;
    this.timeText = timeText;
    this.timeLayout = timeLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root, the view to pass to setContentView or to add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityGlucoseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved and the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlucoseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets layout params suited to that
    // parent, and so bind receives the layout root rather than the parent. Attaching, when
    // requested, is the separate addView step.
    View root = inflater.inflate(R.layout.activity_glucose_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlucoseAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: a null lookup breaks out with id still set to the failing id, and only a
    // complete run reaches the return. For example, if tv_mg is missing, every lookup from
    // check_mg through tv_hint succeeds, id is R.id.tv_mg at the break, and the message ends with
    // id/tv_mg.
    missingId: {
      id = R.id.check_mg;
      // findChildViewById searches rootView's children and their descendants and returns null when
      // none carries the id.
      CommonCheck checkMg = ViewBindings.findChildViewById(rootView, id);
      if (checkMg == null) {
        break missingId;
      }

      id = R.id.check_mmol;
      CommonCheck checkMmol = ViewBindings.findChildViewById(rootView, id);
      if (checkMmol == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_value;
      AppCompatEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // Ids in this layout mix naming styles, such as llMMol and llMg beside ll_age. A lookup must
      // use the exact spelling from the layout, or it finds nothing and bind fails.
      id = R.id.llMMol;
      LinearLayout llMMol = ViewBindings.findChildViewById(rootView, id);
      if (llMMol == null) {
        break missingId;
      }

      id = R.id.llMg;
      LinearLayout llMg = ViewBindings.findChildViewById(rootView, id);
      if (llMg == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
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

      id = R.id.tv_hint;
      ThinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_mg;
      ThinTextView tvMg = ViewBindings.findChildViewById(rootView, id);
      if (tvMg == null) {
        break missingId;
      }

      id = R.id.tv_mmol;
      ThinTextView tvMmol = ViewBindings.findChildViewById(rootView, id);
      if (tvMmol == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ThinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Typed as a plain TextView rather than a ThinTextView or BoldTextView, so any TextView
      // subclass under tv_title satisfies this lookup.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_input_bg;
      View viewInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInputBg == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException.
      return new ActivityGlucoseAddBinding((ConstraintLayout) rootView, checkMg, checkMmol,
          etValue, ivBack, llAge, llGender, llMMol, llMg, llStatus, llTime, tvAge, tvDel,
          tvGender, tvMg, tvMmol, tvSave, tvStatus, tvTime, tvTitle, viewInputBg);
    }
    // Reached only through a break, with id holding the first id that was not found, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
