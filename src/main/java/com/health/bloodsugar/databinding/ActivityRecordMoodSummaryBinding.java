/*
 * Binds the mood-summary layout to typed references for the views a caller uses: the back button,
 * the record area, the month view, the record count text and several assembled list and music
 * views. Inflating runs bind on the new root, or bind can be called on an existing root. bind
 * checks each required child in a fixed order and hands the ones it keeps to the constructor. A
 * missing child ends the lookup with an exception naming the first absent id. The object keeps no
 * state beyond these final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodListAssemblyView;
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodMonthView;
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordMoodReminderAssemblyView;
import com.health.bloodsugar.ui.sleep.monitor.sleeprecord.SleepTagRecordListView;
import com.health.bloodsugar.ui.sleep.music.view.MusicAssemblyView;
import com.healthapplines.healthsense.bloodsugarhub.R;

/**
 * Field names differ from the layout ids, so the id behind each field is given where it is not
 * obvious.
 */
public final class ActivityRecordMoodSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView toolbarBack;

  /**
   * Found under id llyRecordMood.
   */
  @NonNull
  public final LinearLayout recordMoodLayout;

  /**
   * Found under id moodMonthView.
   */
  @NonNull
  public final RecordMoodMonthView monthView;

  /**
   * Found under id tvRecordCount.
   */
  @NonNull
  public final TextView recordCountText;

  /**
   * Found under id viewMusic; recordMoodListView and tagRecordListView match viewRecordMoodList
   * and viewTagRecord.
   */
  @NonNull
  public final MusicAssemblyView musicView;

  @NonNull
  public final RecordMoodListAssemblyView recordMoodListView;

  @NonNull
  public final SleepTagRecordListView tagRecordListView;

  /**
   * Takes the views in the same order as the fields; bind is the caller that guarantees each
   * argument is non-null.
   */
  public ActivityRecordMoodSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView toolbarBack, @NonNull LinearLayout recordMoodLayout,
      @NonNull RecordMoodMonthView monthView, @NonNull TextView recordCountText,
      @NonNull MusicAssemblyView musicView,
      @NonNull RecordMoodListAssemblyView recordMoodListView,
      @NonNull SleepTagRecordListView tagRecordListView) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.recordMoodLayout = recordMoodLayout;
    this.monthView = monthView;
    this.recordCountText = recordCountText;
    this.musicView = musicView;
    this.recordMoodListView = recordMoodListView;
    this.tagRecordListView = tagRecordListView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordMoodSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordMoodSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned; attaching is then done by hand,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_record_mood_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordMoodSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id the exception reports; ivToolbarBack is checked
      // first, so its absence is reported before any other.
      id = R.id.ivToolbarBack;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.llyRecordMood;
      LinearLayout recordMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordMoodLayout == null) {
        break missingId;
      }

      id = R.id.moodMonthView;
      RecordMoodMonthView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.myImageView;
      // myImageView must be present for binding to succeed, though no field keeps it; nsvContent,
      // toolbar and viewReminder are required in the same way.
      AppCompatImageView myImageView = ViewBindings.findChildViewById(rootView, id);
      if (myImageView == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      // The toolbar id constant comes from the media3 cast R class, and the view under it must be
      // a ConstraintLayout.
      id = androidx.media3.cast.R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRecordCount;
      TextView recordCountText = ViewBindings.findChildViewById(rootView, id);
      if (recordCountText == null) {
        break missingId;
      }

      id = R.id.viewMusic;
      MusicAssemblyView musicView = ViewBindings.findChildViewById(rootView, id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.viewRecordMoodList;
      RecordMoodListAssemblyView recordMoodListView = ViewBindings.findChildViewById(rootView, id);
      if (recordMoodListView == null) {
        break missingId;
      }

      id = R.id.viewReminder;
      RecordMoodReminderAssemblyView viewReminder = ViewBindings.findChildViewById(rootView, id);
      if (viewReminder == null) {
        break missingId;
      }

      id = R.id.viewTagRecord;
      SleepTagRecordListView tagRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecordListView == null) {
        break missingId;
      }

      // The cast of the root happens after all lookups pass, so a root of the wrong type fails
      // here with ClassCastException rather than the missing-view exception.
      return new ActivityRecordMoodSummaryBinding((ConstraintLayout) rootView, toolbarBack,
          recordMoodLayout, monthView, recordCountText, musicView, recordMoodListView,
          tagRecordListView);
    }
    // id holds the value set just before the failing lookup, so the message names exactly that
    // view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
