/*
 * Binds one inflated screen layout to typed references so callers reach its views without repeated
 * lookups. A caller either inflates the layout through one of the inflate methods, which finish by
 * calling bind, or passes an already inflated root straight to bind. bind looks up every required
 * child id in a fixed order and stops at the first one it cannot find, turning that id into a
 * readable resource name for the exception. Only once every lookup succeeds does it call the
 * constructor, which stores the views and the bindings for included layouts in final fields that
 * never change afterwards.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.chart.AverageBarCharView;
import com.health.bloodsugar.ui.widget.ellipsis.ShowExpandTextView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Immutable holder: each field is assigned once in the constructor, and the usual route to an
 * instance is bind, which guarantees that every field refers to a view found under the same root.
 */
public final class ActivitySleepAnimalAnalyzeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the root it is given to this
   * type, so a root of any other class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The three chart fields are custom bar chart views; bind only yields them when the view under
   * each id really has that class, because the generic lookup is cast at assignment.
   */
  @NonNull
  public final AverageBarCharView charGetupTime;

  @NonNull
  public final AverageBarCharView charSleepTime;

  @NonNull
  public final AverageBarCharView chartSleepDuration;

  @NonNull
  public final ConstraintLayout clAnimalHabit;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final ConstraintLayout clLockAnimalHabit;

  @NonNull
  public final ConstraintLayout clUnLock;

  @NonNull
  public final ShowExpandTextView expandContent;

  /**
   * Holds a binding for an included layout rather than a raw view, so the included layout's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutAnimalEmptyBinding includeFirstEmpty;

  /**
   * This field and the next share one binding type, built from two separate include roots, so each
   * wraps its own copy of that layout's children.
   */
  @NonNull
  public final LayoutAnimalCharEmptyBinding includeSleepDurationVip;

  @NonNull
  public final LayoutAnimalCharEmptyBinding includeSleepTimeVip;

  @NonNull
  public final ShapeableImageView ivBack;

  @NonNull
  public final ShapeableImageView ivHistory;

  @NonNull
  public final AppCompatImageView ivHistoryIcon;

  @NonNull
  public final ShapeableImageView ivLockAnimal;

  @NonNull
  public final AppCompatImageView ivLockBg1;

  @NonNull
  public final AppCompatImageView ivToolbarBg;

  @NonNull
  public final AppCompatImageView ivUnLockBg1;

  /**
   * Like the two include fields above, the two label fields share one binding type but each wraps
   * a different include root.
   */
  @NonNull
  public final LayoutReportLabelBinding labelSleepDuration;

  @NonNull
  public final LayoutReportLabelBinding labelSleepTime;

  /**
   * Plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Holds the view found under the toolbar id that bind reads from another package's R class.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final BoldTextView tvAnimalName;

  @NonNull
  public final TextView tvAnimalSleepDuration2;

  @NonNull
  public final TextView tvAnimalTimeInBed;

  @NonNull
  public final TextView tvGetupCheck;

  @NonNull
  public final TextView tvGetupTimeTip;

  @NonNull
  public final BoldTextView tvLockAll;

  @NonNull
  public final BoldTextView tvLockAll2;

  @NonNull
  public final TextView tvSleepCheck;

  @NonNull
  public final TextView tvSleepDuration;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTimeInBed;

  @NonNull
  public final TextView tvTimeInBedTip;

  @NonNull
  public final View vAnimalSleepDuration;

  @NonNull
  public final View vAnimalTimeInBed;

  @NonNull
  public final View vSleepDuration;

  @NonNull
  public final View vTimeInBed;

  /**
   * Binding for the included layout found under the viewAd id, built in bind by calling that
   * binding's own bind on the include root.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding viewAd;

  /**
   * Stores its arguments and nothing more; it does no null or type checks, so code calling it
   * directly instead of bind must supply views from the same hierarchy itself.
   */
  public ActivitySleepAnimalAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AverageBarCharView charGetupTime, @NonNull AverageBarCharView charSleepTime,
      @NonNull AverageBarCharView chartSleepDuration, @NonNull ConstraintLayout clAnimalHabit,
      @NonNull ConstraintLayout clLock, @NonNull ConstraintLayout clLockAnimalHabit,
      @NonNull ConstraintLayout clUnLock, @NonNull ShowExpandTextView expandContent,
      @NonNull LayoutAnimalEmptyBinding includeFirstEmpty,
      @NonNull LayoutAnimalCharEmptyBinding includeSleepDurationVip,
      @NonNull LayoutAnimalCharEmptyBinding includeSleepTimeVip,
      @NonNull ShapeableImageView ivBack, @NonNull ShapeableImageView ivHistory,
      @NonNull AppCompatImageView ivHistoryIcon, @NonNull ShapeableImageView ivLockAnimal,
      @NonNull AppCompatImageView ivLockBg1, @NonNull AppCompatImageView ivToolbarBg,
      @NonNull AppCompatImageView ivUnLockBg1, @NonNull LayoutReportLabelBinding labelSleepDuration,
      @NonNull LayoutReportLabelBinding labelSleepTime, @NonNull View line1, @NonNull View line2,
      @NonNull NestedScrollView nsvContent, @NonNull RecyclerView rvData,
      @NonNull ConstraintLayout toolbar, @NonNull BoldTextView tvAnimalName,
      @NonNull TextView tvAnimalSleepDuration2, @NonNull TextView tvAnimalTimeInBed,
      @NonNull TextView tvGetupCheck, @NonNull TextView tvGetupTimeTip,
      @NonNull BoldTextView tvLockAll, @NonNull BoldTextView tvLockAll2,
      @NonNull TextView tvSleepCheck, @NonNull TextView tvSleepDuration, @NonNull TextView tvSurplus,
      @NonNull TextView tvTimeInBed, @NonNull TextView tvTimeInBedTip,
      @NonNull View vAnimalSleepDuration, @NonNull View vAnimalTimeInBed,
      @NonNull View vSleepDuration, @NonNull View vTimeInBed,
      @NonNull LayoutNativeBig1PlaceholderBinding viewAd) {
    this.rootView = rootView;
    this.charGetupTime = charGetupTime;
    this.charSleepTime = charSleepTime;
    this.chartSleepDuration = chartSleepDuration;
    this.clAnimalHabit = clAnimalHabit;
    this.clLock = clLock;
    this.clLockAnimalHabit = clLockAnimalHabit;
    this.clUnLock = clUnLock;
    this.expandContent = expandContent;
    this.includeFirstEmpty = includeFirstEmpty;
    this.includeSleepDurationVip = includeSleepDurationVip;
    this.includeSleepTimeVip = includeSleepTimeVip;
    this.ivBack = ivBack;
    this.ivHistory = ivHistory;
    this.ivHistoryIcon = ivHistoryIcon;
    this.ivLockAnimal = ivLockAnimal;
    this.ivLockBg1 = ivLockBg1;
    this.ivToolbarBg = ivToolbarBg;
    this.ivUnLockBg1 = ivUnLockBg1;
    this.labelSleepDuration = labelSleepDuration;
    this.labelSleepTime = labelSleepTime;
    this.line1 = line1;
    this.line2 = line2;
    this.nsvContent = nsvContent;
    this.rvData = rvData;
    this.toolbar = toolbar;
    this.tvAnimalName = tvAnimalName;
    this.tvAnimalSleepDuration2 = tvAnimalSleepDuration2;
    this.tvAnimalTimeInBed = tvAnimalTimeInBed;
    this.tvGetupCheck = tvGetupCheck;
    this.tvGetupTimeTip = tvGetupTimeTip;
    this.tvLockAll = tvLockAll;
    this.tvLockAll2 = tvLockAll2;
    this.tvSleepCheck = tvSleepCheck;
    this.tvSleepDuration = tvSleepDuration;
    this.tvSurplus = tvSurplus;
    this.tvTimeInBed = tvTimeInBed;
    this.tvTimeInBedTip = tvTimeInBedTip;
    this.vAnimalSleepDuration = vAnimalSleepDuration;
    this.vAnimalTimeInBed = vAnimalTimeInBed;
    this.vSleepDuration = vSleepDuration;
    this.vTimeInBed = vTimeInBed;
    this.viewAd = viewAd;
  }

  /**
   * Returns the same root view given to bind, which is what a caller passes to setContentView or
   * attaches to a parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand that inflates with no parent and no attaching, so layout params declared on the root
   * in XML are not resolved against any parent.
   */
  @NonNull
  public static ActivitySleepAnimalAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls a method on parent and a null parent would throw a NullPointerException there.
   */
  @NonNull
  public static ActivitySleepAnimalAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root and
    // not the parent; a non-null parent is still used by LayoutInflater to build layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_sleep_animal_analyze, parent, false);
    // Attaching is done by hand after inflation, so the root is added to parent only when the
    // caller asks, and bind always receives the layout root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the views; bind does, and it may throw if the layout lacks a
    // required id.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy has all the required ids below it;
   * ViewBindings.findChildViewById searches the children of rootView, so the root itself is never
   * matched against an id.
   */
  @NonNull
  public static ActivitySleepAnimalAnalyzeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, so no instance
    // is ever built with a null field.
    missingId: {
      // Every step sets id before its lookup; if charGetupTime is missing, id already names it
      // when control reaches the exception code below the block.
      id = R.id.charGetupTime;
      // The return type is inferred from the variable, so a view with this id but another class
      // causes a ClassCastException here instead of a null result.
      AverageBarCharView charGetupTime = ViewBindings.findChildViewById(rootView, id);
      if (charGetupTime == null) {
        break missingId;
      }

      id = R.id.charSleepTime;
      AverageBarCharView charSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (charSleepTime == null) {
        break missingId;
      }

      id = R.id.chartSleepDuration;
      AverageBarCharView chartSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepDuration == null) {
        break missingId;
      }

      id = R.id.clAnimalHabit;
      ConstraintLayout clAnimalHabit = ViewBindings.findChildViewById(rootView, id);
      if (clAnimalHabit == null) {
        break missingId;
      }

      id = R.id.clLock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.clLockAnimalHabit;
      ConstraintLayout clLockAnimalHabit = ViewBindings.findChildViewById(rootView, id);
      if (clLockAnimalHabit == null) {
        break missingId;
      }

      // Found but not stored in a field; the lookup still acts as a presence check, so a layout
      // without this id makes bind throw just as for a stored view.
      id = R.id.clSleepHabit;
      ConstraintLayout clSleepHabit = ViewBindings.findChildViewById(rootView, id);
      if (clSleepHabit == null) {
        break missingId;
      }

      id = R.id.clSleepTime;
      ConstraintLayout clSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (clSleepTime == null) {
        break missingId;
      }

      id = R.id.clUnLock;
      ConstraintLayout clUnLock = ViewBindings.findChildViewById(rootView, id);
      if (clUnLock == null) {
        break missingId;
      }

      id = R.id.expandContent;
      ShowExpandTextView expandContent = ViewBindings.findChildViewById(rootView, id);
      if (expandContent == null) {
        break missingId;
      }

      // Include roots are fetched as plain View first, checked for null, then wrapped in their own
      // binding type before the next lookup.
      id = R.id.includeFirstEmpty;
      View includeFirstEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstEmpty == null) {
        break missingId;
      }
      // The nested bind runs right after its include root is found, so it works on that include's
      // subtree and any exception it throws comes out of this bind call.
      LayoutAnimalEmptyBinding binding_includeFirstEmpty = LayoutAnimalEmptyBinding.bind(includeFirstEmpty);

      id = R.id.includeSleepDurationVip;
      View includeSleepDurationVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSleepDurationVip == null) {
        break missingId;
      }
      LayoutAnimalCharEmptyBinding binding_includeSleepDurationVip = LayoutAnimalCharEmptyBinding.bind(includeSleepDurationVip);

      id = R.id.includeSleepTimeVip;
      View includeSleepTimeVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSleepTimeVip == null) {
        break missingId;
      }
      LayoutAnimalCharEmptyBinding binding_includeSleepTimeVip = LayoutAnimalCharEmptyBinding.bind(includeSleepTimeVip);

      id = R.id.ivBack;
      ShapeableImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Like clSleepHabit, this and the other unstored ids that follow are required for bind to
      // succeed though no field keeps them.
      id = R.id.ivBackIcon;
      AppCompatImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ShapeableImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivHistoryIcon;
      AppCompatImageView ivHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryIcon == null) {
        break missingId;
      }

      // Order matters for error reporting: lookups run top to bottom, so if both ivLock and rvData
      // were missing the message would name ivLock, the earlier one.
      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivLock2;
      AppCompatImageView ivLock2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLock2 == null) {
        break missingId;
      }

      id = R.id.ivLockAnimal;
      ShapeableImageView ivLockAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAnimal == null) {
        break missingId;
      }

      id = R.id.ivLockAnimal2;
      ShapeableImageView ivLockAnimal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockAnimal2 == null) {
        break missingId;
      }

      id = R.id.ivLockBg1;
      AppCompatImageView ivLockBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg1 == null) {
        break missingId;
      }

      id = R.id.ivLockBg2;
      AppCompatImageView ivLockBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg2 == null) {
        break missingId;
      }

      id = R.id.ivLockBgGradient;
      AppCompatImageView ivLockBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBgGradient == null) {
        break missingId;
      }

      id = R.id.ivToolbarBg;
      AppCompatImageView ivToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBg == null) {
        break missingId;
      }

      id = R.id.ivUnLockBg1;
      AppCompatImageView ivUnLockBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLockBg1 == null) {
        break missingId;
      }

      id = R.id.ivUnLockBg2;
      AppCompatImageView ivUnLockBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLockBg2 == null) {
        break missingId;
      }

      id = R.id.ivUnLockBgGradient;
      AppCompatImageView ivUnLockBgGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLockBgGradient == null) {
        break missingId;
      }

      id = R.id.labelSleepDuration;
      View labelSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelSleepDuration == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSleepDuration = LayoutReportLabelBinding.bind(labelSleepDuration);

      id = R.id.labelSleepTime;
      View labelSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (labelSleepTime == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSleepTime = LayoutReportLabelBinding.bind(labelSleepTime);

      // The id constant comes from another package's R class rather than the app's own; the lookup
      // uses whatever int value that constant holds.
      id = sg.bigo.ads.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // Required container fetched only to confirm it exists; its children are looked up
      // separately from rootView, not from this view.
      id = R.id.llyContent;
      ConstraintLayout llyContent = ViewBindings.findChildViewById(rootView, id);
      if (llyContent == null) {
        break missingId;
      }

      id = R.id.llyRecordDay;
      LinearLayout llyRecordDay = ViewBindings.findChildViewById(rootView, id);
      if (llyRecordDay == null) {
        break missingId;
      }

      id = R.id.llySleepDurationChar;
      ConstraintLayout llySleepDurationChar = ViewBindings.findChildViewById(rootView, id);
      if (llySleepDurationChar == null) {
        break missingId;
      }

      id = R.id.llySleepTimeChar;
      LinearLayoutCompat llySleepTimeChar = ViewBindings.findChildViewById(rootView, id);
      if (llySleepTimeChar == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // Like line1, the toolbar id is read from another package's R class; the found view must
      // still be a ConstraintLayout to pass the typed assignment.
      id = androidx.media3.cast.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The tip text views from here on mix stored fields and presence-only checks; which ones
      // reach the constructor is decided solely by the argument list below.
      id = R.id.tvAiTip;
      TextView tvAiTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTip == null) {
        break missingId;
      }

      id = R.id.tvAnimalLock;
      BoldTextView tvAnimalLock = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalLock == null) {
        break missingId;
      }

      id = R.id.tvAnimalName;
      BoldTextView tvAnimalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalName == null) {
        break missingId;
      }

      id = R.id.tvAnimalSleepDuration2;
      TextView tvAnimalSleepDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalSleepDuration2 == null) {
        break missingId;
      }

      id = R.id.tvAnimalSleepDurationTitle;
      TextView tvAnimalSleepDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalSleepDurationTitle == null) {
        break missingId;
      }

      id = R.id.tvAnimalTimeInBed;
      TextView tvAnimalTimeInBed = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalTimeInBed == null) {
        break missingId;
      }

      id = R.id.tvAnimalTimeInBedTitle;
      TextView tvAnimalTimeInBedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalTimeInBedTitle == null) {
        break missingId;
      }

      id = R.id.tvCharSleepDuration;
      AppCompatTextView tvCharSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCharSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvGetupCheck;
      TextView tvGetupCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvGetupCheck == null) {
        break missingId;
      }

      id = R.id.tvGetupTimeTip;
      TextView tvGetupTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGetupTimeTip == null) {
        break missingId;
      }

      id = R.id.tvLockAll;
      BoldTextView tvLockAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAll == null) {
        break missingId;
      }

      id = R.id.tvLockAll2;
      BoldTextView tvLockAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAll2 == null) {
        break missingId;
      }

      id = R.id.tvSleepCheck;
      TextView tvSleepCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCheck == null) {
        break missingId;
      }

      id = R.id.tvSleepDuration;
      TextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvSleepDurationTitle;
      TextView tvSleepDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationTitle == null) {
        break missingId;
      }

      id = R.id.tvSleepHabit;
      AppCompatTextView tvSleepHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepHabit == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      AppCompatTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvSurplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tvTimeInBed;
      TextView tvTimeInBed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBed == null) {
        break missingId;
      }

      id = R.id.tvTimeInBedTip;
      TextView tvTimeInBedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBedTip == null) {
        break missingId;
      }

      id = R.id.tvTimeInBedTitle;
      TextView tvTimeInBedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBedTitle == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vAnimalSleepDuration;
      View vAnimalSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (vAnimalSleepDuration == null) {
        break missingId;
      }

      id = R.id.vAnimalTimeInBed;
      View vAnimalTimeInBed = ViewBindings.findChildViewById(rootView, id);
      if (vAnimalTimeInBed == null) {
        break missingId;
      }

      id = R.id.vSleepDuration;
      View vSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (vSleepDuration == null) {
        break missingId;
      }

      id = R.id.vTimeInBed;
      View vTimeInBed = ViewBindings.findChildViewById(rootView, id);
      if (vTimeInBed == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every id has been found and the method can only go
      // on to build the binding or fail in the nested bind.
      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      LayoutNativeBig1PlaceholderBinding binding_viewAd = LayoutNativeBig1PlaceholderBinding.bind(viewAd);

      // Reached only when no break fired; the argument order must match the constructor's
      // parameter order, since several adjacent parameters share a type and a swap would still
      // compile.
      return new ActivitySleepAnimalAnalyzeBinding((ConstraintLayout) rootView, charGetupTime,
          charSleepTime, chartSleepDuration, clAnimalHabit, clLock, clLockAnimalHabit, clUnLock,
          expandContent, binding_includeFirstEmpty, binding_includeSleepDurationVip,
          binding_includeSleepTimeVip, ivBack, ivHistory, ivHistoryIcon, ivLockAnimal, ivLockBg1,
          ivToolbarBg, ivUnLockBg1, binding_labelSleepDuration, binding_labelSleepTime, line1, line2,
          nsvContent, rvData, toolbar, tvAnimalName, tvAnimalSleepDuration2, tvAnimalTimeInBed,
          tvGetupCheck, tvGetupTimeTip, tvLockAll, tvLockAll2, tvSleepCheck, tvSleepDuration,
          tvSurplus, tvTimeInBed, tvTimeInBedTip, vAnimalSleepDuration, vAnimalTimeInBed,
          vSleepDuration, vTimeInBed, binding_viewAd);
    }
    // The id here is always one just passed to a lookup, so it is a known resource id;
    // getResourceName returns its full name in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException naming the resource, for example ending in
    // id/rvData when that lookup was the first to return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
