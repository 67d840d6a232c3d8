/*
 * Binds the item_sleep_animal_all_empty layout. inflate creates the view tree and forwards it to
 * bind. bind confirms nine required ids in sequence: clItem, ivAnimal, ivBg, ivIcon, ivNext,
 * line1, line2, line3 and tvAnimalName. It then wraps the root ConstraintLayout. When any lookup
 * returns null, bind stops at that view and throws a NullPointerException carrying its resource
 * name, so the caller gets either a checked binding or an exception.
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
import com.healthapplines.healthsense.bloodsugarhub.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemSleepAnimalAllEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepAnimalAllEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepAnimalAllEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and no attach, so the caller must place getRoot into a container
    // itself.
    return ItemSleepAnimalAllEmptyBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepAnimalAllEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching is left to the conditional below.
    View root = inflater.inflate(R.layout.item_sleep_animal_all_empty, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return ItemSleepAnimalAllEmptyBinding.bind(root);
  }

  @NonNull
  public static ItemSleepAnimalAllEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being looked up. A null result breaks out with id still set to
    // it, so the error names the first missing view in this order.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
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

      id = sg.bigo.ads.R.id.line1;
      AppCompatImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      AppCompatImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = sg.bigo.ads.R.id.line3;
      AppCompatImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tvAnimalName;
      BoldTextView tvAnimalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires a ConstraintLayout root.
      return new ItemSleepAnimalAllEmptyBinding((ConstraintLayout) rootView);
    }
    // The resource name in the message is resolved through rootView's resources from the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
