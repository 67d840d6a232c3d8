/*
 * Binds the item_sleep_animal_history layout. inflate creates the tree from the layout and hands
 * it to bind. bind checks six ids under the root: clItem, ivAnimal, ivArrow, ivBg, tvAnimalDate
 * and tvAnimalName. If they are all present, it returns a binding around the root
 * ConstraintLayout. If one is not, it throws with that view's resource name, so callers never
 * receive a binding for a tree that lacks these views.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemSleepAnimalHistoryBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepAnimalHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepAnimalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated standalone and no layout params are derived from a
    // container.
    return ItemSleepAnimalHistoryBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepAnimalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. parent only supplies layout params, and the attach is
    // done separately below.
    View root = inflater.inflate(R.layout.item_sleep_animal_history, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException, so attachToParent true requires
      // a parent.
      parent.addView(root);
    }
    return ItemSleepAnimalHistoryBinding.bind(root);
  }

  @NonNull
  public static ItemSleepAnimalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still naming that view. If tvAnimalDate were
    // missing, the first four lookups pass, and the message names tvAnimalDate.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivAnimal;
      AppCompatImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvAnimalDate;
      BoldTextView tvAnimalDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalDate == null) {
        break missingId;
      }

      id = R.id.tvAnimalName;
      BoldTextView tvAnimalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires a ConstraintLayout root.
      return new ItemSleepAnimalHistoryBinding((ConstraintLayout) rootView);
    }
    // The id is resolved to its full resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
