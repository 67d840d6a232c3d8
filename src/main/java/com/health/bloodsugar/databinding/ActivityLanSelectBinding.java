/*
 * Binds the language selection screen: back and confirm buttons, a title, a language list, and an
 * ad slot held as a nested binding. bind resolves the children in a fixed order and builds the
 * binding only when all are found, otherwise throwing with the missing id. Both inflate overloads
 * end in bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityLanSelectBinding implements ViewBinding {
   @NonNull
   public final AppCompatImageView backButton;

   @NonNull
   public final ImageView confirmButton;

   /**
    * Not a view but the binding for the view_ad subtree, created from that view during bind.
    */
   @NonNull
   public final LayoutNativeBig1PlaceholderBinding adPlaceholder;

   @NonNull
   public final RecyclerView languageRecycler;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Assigns without validation; parameter order differs from field order, with adPlaceholder
    * last.
    */
   public ActivityLanSelectBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull ImageView confirmButton, @NonNull RecyclerView languageRecycler, @NonNull TextView titleText, @NonNull LayoutNativeBig1PlaceholderBinding adPlaceholder) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.confirmButton = confirmButton;
      this.languageRecycler = languageRecycler;
      this.titleText = titleText;
      this.adPlaceholder = adPlaceholder;
   }

   /**
    * id tracks the current lookup so the exception after the nested ifs can report it; for
    * example, a missing recycler_lan leaves id at R.id.recycler_lan after iv_back and iv_confirm
    * were found. The view_ad child is fetched as a plain View and wrapped by
    * LayoutNativeBig1PlaceholderBinding.bind before the root is cast to ConstraintLayout.
    */
   @NonNull
   public static ActivityLanSelectBinding bind(@NonNull View view) {
      int id = R.id.iv_back;
      AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
      if (backButton != null) {
         id = R.id.iv_confirm;
         ImageView confirmButton = (ImageView)ViewBindings.findChildViewById(view, id);
         if (confirmButton != null) {
            id = R.id.recycler_lan;
            RecyclerView languageRecycler = (RecyclerView)ViewBindings.findChildViewById(view, id);
            if (languageRecycler != null) {
               id = R.id.tv_title;
               TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
               if (titleText != null) {
                  id = R.id.view_ad;
                  View adView = ViewBindings.findChildViewById(view, id);
                  if (adView != null) {
                     LayoutNativeBig1PlaceholderBinding adPlaceholder = LayoutNativeBig1PlaceholderBinding.bind(adView);
                     return new ActivityLanSelectBinding((ConstraintLayout)view, backButton, confirmButton, languageRecycler, titleText, adPlaceholder);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater gets parent but with attachToRoot false, so the root takes layout params from
    * parent. It is added only when attachToParent is true, which requires a non-null parent.
    */
   @NonNull
   public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_lan_select, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
