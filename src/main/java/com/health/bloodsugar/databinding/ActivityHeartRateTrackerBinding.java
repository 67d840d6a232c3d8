/*
 * Binds the heart-rate tracker screen: a LinearLayout root with a top bar, a back button and a
 * FrameLayout that holds content. bind checks the four required children in order and throws,
 * naming the first missing one; inflate builds the layout and delegates to bind.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityHeartRateTrackerBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final AppCompatImageView backButton;

   /**
    * Container found by fly_content; the binding only exposes it, and what goes inside is up to
    * the caller.
    */
   @NonNull
   public final FrameLayout flyContent;

   @NonNull
   public final LinearLayout topLayout;

   /**
    * Parameter order, with flyContent before backButton, differs from the field order; arguments
    * are stored without checks.
    */
   public ActivityHeartRateTrackerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flyContent, @NonNull AppCompatImageView backButton, @NonNull LinearLayout topLayout) {
      this.rootView = rootView;
      this.flyContent = flyContent;
      this.backButton = backButton;
      this.topLayout = topLayout;
   }

   /**
    * Every lookup must succeed for the binding to exist. If iv_back is missing, id is left at
    * R.id.iv_back and the thrown message names it. The final cast requires the root to be a
    * LinearLayout.
    */
   @NonNull
   public static ActivityHeartRateTrackerBinding bind(@NonNull View view) {
      int id = R.id.fly_content;
      FrameLayout flyContent = (FrameLayout)ViewBindings.findChildViewById(view, id);
      if (flyContent != null) {
         id = R.id.iv_back;
         AppCompatImageView backButton = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
         if (backButton != null) {
            id = R.id.ll_top;
            LinearLayout topLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (topLayout != null) {
               // Required by the layout but not kept in the binding.
               id = R.id.tv_title;
               TextView titleText = (TextView)ViewBindings.findChildViewById(view, id);
               if (titleText != null) {
                  return new ActivityHeartRateTrackerBinding((LinearLayout)view, flyContent, backButton, topLayout);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityHeartRateTrackerBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToParent true needs a non-null parent, because the root is added to it before bind
    * runs.
    */
   @NonNull
   public static ActivityHeartRateTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_heart_rate_tracker, parent, false);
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
