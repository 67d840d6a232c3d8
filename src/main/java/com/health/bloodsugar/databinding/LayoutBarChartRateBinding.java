/*
 * Gives typed access to the views of the rate bar chart layout: three icons, a RecyclerView of
 * bars, bpm, date and status texts, five value labels and a window hint container. inflate
 * inflates the layout and passes the root to bind, and bind can also wrap a view that is already
 * inflated. bind checks fourteen ids in a fixed order and throws at the first one absent. Thirteen
 * are kept as fields; ll_left_value is only checked. The constructor's parameter order differs
 * from the field order, so calls have to follow its signature.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutBarChartRateBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the constructor takes it as its seventh parameter.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cacheIcon;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final RecyclerView barList;

  @NonNull
  public final BoldTextView bpmText;

  @NonNull
  public final TextView dateText;

  /**
   * leftValue1 through leftValue5 are separate fields, one for each tv_left_valueN id, with no
   * array over them.
   */
  @NonNull
  public final ThinTextView leftValue1;

  @NonNull
  public final ThinTextView leftValue2;

  @NonNull
  public final ThinTextView leftValue3;

  @NonNull
  public final ThinTextView leftValue4;

  @NonNull
  public final ThinTextView leftValue5;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout windowHint;

  /**
   * The parameters run windowHint, dateText, statusText, the three icons, rootView, barList,
   * bpmText and then the five labels. The two TextView parameters are adjacent, as are the three
   * AppCompatImageView ones, so swapping them still compiles and only binds the wrong view.
   */
  public LayoutBarChartRateBinding(@NonNull LinearLayout windowHint,
      @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull AppCompatImageView cacheIcon, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView barList, @NonNull BoldTextView bpmText,
      @NonNull ThinTextView leftValue1, @NonNull ThinTextView leftValue2,
      @NonNull ThinTextView leftValue3, @NonNull ThinTextView leftValue4,
      @NonNull ThinTextView leftValue5) {
    this.rootView = rootView;
    this.cacheIcon = cacheIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.barList = barList;
    this.bpmText = bpmText;
    this.dateText = dateText;
    this.leftValue1 = leftValue1;
    this.leftValue2 = leftValue2;
    this.leftValue3 = leftValue3;
    this.leftValue4 = leftValue4;
    this.leftValue5 = leftValue5;
    this.statusText = statusText;
    this.windowHint = windowHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarChartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarChartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout params are resolved; attaching
    // goes through addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_bar_chart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarChartRateBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so the exception names the first missing view in lookup order;
    // if everything up to tv_bpm exists but tv_date does not, the message reports tv_date.
    int id;
    missingId: {
      id = R.id.iv_cache;
      AppCompatImageView cacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (cacheIcon == null) {
        break missingId;
      }

      id = R.id.iv_left;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // ll_left_value is required in the layout but is not passed to the constructor.
      id = R.id.ll_left_value;
      LinearLayout llLeftValue = ViewBindings.findChildViewById(rootView, id);
      if (llLeftValue == null) {
        break missingId;
      }

      id = R.id.rv_bar;
      RecyclerView barList = ViewBindings.findChildViewById(rootView, id);
      if (barList == null) {
        break missingId;
      }

      id = R.id.tv_bpm;
      BoldTextView bpmText = ViewBindings.findChildViewById(rootView, id);
      if (bpmText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_left_value1;
      ThinTextView leftValue1 = ViewBindings.findChildViewById(rootView, id);
      if (leftValue1 == null) {
        break missingId;
      }

      id = R.id.tv_left_value2;
      ThinTextView leftValue2 = ViewBindings.findChildViewById(rootView, id);
      if (leftValue2 == null) {
        break missingId;
      }

      id = R.id.tv_left_value3;
      ThinTextView leftValue3 = ViewBindings.findChildViewById(rootView, id);
      if (leftValue3 == null) {
        break missingId;
      }

      id = R.id.tv_left_value4;
      ThinTextView leftValue4 = ViewBindings.findChildViewById(rootView, id);
      if (leftValue4 == null) {
        break missingId;
      }

      id = R.id.tv_left_value5;
      ThinTextView leftValue5 = ViewBindings.findChildViewById(rootView, id);
      if (leftValue5 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.view_window_hint;
      LinearLayout windowHint = ViewBindings.findChildViewById(rootView, id);
      if (windowHint == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order; rootView is cast here
      // and throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutBarChartRateBinding(windowHint, dateText, statusText, cacheIcon, leftIcon,
          rightIcon, (ConstraintLayout) rootView, barList, bpmText, leftValue1, leftValue2,
          leftValue3, leftValue4, leftValue5);
    }
    // The numeric id is turned back into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
