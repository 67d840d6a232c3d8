/*
 * Turns the item_sleep_animal_all layout into a binding. Both inflate overloads end in bind, so
 * the same checks run whether the caller creates the views here or binds a tree inflated
 * elsewhere. bind requires seven ids under the root: clItem, expandContent, ivAnimal, ivBg,
 * ivIcon, ivNext and tvAnimalName. If they are all found, it wraps the root ConstraintLayout. If
 * one is absent, it throws instead of returning a binding.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.health.bloodsugar.ui.widget.ellipsis.ShowExpandTextView;
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemSleepAnimalAllBinding implements ViewBinding {
  /**
   * Root of the inflated layout, as returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepAnimalAllBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepAnimalAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return ItemSleepAnimalAllBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepAnimalAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on root. The
    // separate addView below then performs the attach only on request.
    View root = inflater.inflate(R.layout.item_sleep_animal_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemSleepAnimalAllBinding.bind(root);
  }

  @NonNull
  public static ItemSleepAnimalAllBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early by break at the first null lookup. Because id is assigned
    // before each lookup, it names the view that failed. For example, if ivBg is absent, the
    // lookups of clItem, expandContent and ivAnimal succeed, and id ends as R.id.ivBg.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.expandContent;
      ShowExpandTextView expandContent = ViewBindings.findChildViewById(rootView, id);
      if (expandContent == null) {
        break missingId;
      }

      id = R.id.ivAnimal;
      ShapeableImageView ivAnimal = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimal == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvAnimalName;
      BoldTextView tvAnimalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalName == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is any other type.
      return new ItemSleepAnimalAllBinding((ConstraintLayout) rootView);
    }
    // Resolving the id to its resource name gives a readable message. An id unknown to these
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
