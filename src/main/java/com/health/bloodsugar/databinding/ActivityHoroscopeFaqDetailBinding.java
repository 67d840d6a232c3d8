/*
 * Binds the horoscope FAQ detail screen, exposing a back button and a RecyclerView under a
 * ConstraintLayout root. inflate creates the layout from activity_horoscope_faq_detail and hands
 * it to bind, which throws with the id of whichever of the two children is absent.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityHoroscopeFaqDetailBinding implements ViewBinding {
   @NonNull
   public final AppCompatImageView backButton;

   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Only the view is exposed; this binding sets no adapter or layout manager on it.
    */
   @NonNull
   public final RecyclerView recyclerView;

   public ActivityHoroscopeFaqDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.recyclerView = recyclerView;
   }

   /**
    * Checks iv_back first, then recycler_view. If the back button is missing, the exception names
    * iv_back even when the list is also absent, since the second lookup never runs.
    */
   @NonNull
   public static ActivityHoroscopeFaqDetailBinding bind(@NonNull View view) {
      int id = R.id.iv_back;
      AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
      if (backButton != null) {
         id = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, id);
         if (recyclerView != null) {
            return new ActivityHoroscopeFaqDetailBinding((ConstraintLayout)view, backButton, recyclerView);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityHoroscopeFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates without attaching, so parent only supplies layout params, then attaches by hand when
    * attachToParent is true, which requires parent to be non-null.
    */
   @NonNull
   public static ActivityHoroscopeFaqDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_horoscope_faq_detail, parent, false);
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
