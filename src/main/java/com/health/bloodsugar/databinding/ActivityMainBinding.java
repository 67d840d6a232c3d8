/*
 * Binds the app's main screen: a fragment container, bottom navigation, home tab views, Lottie
 * animations, gift and sleep-guide views, music play controls, an ad area and a ViewStub for a
 * single-track music view. bind walks nineteen id lookups in a fixed order, some of which are
 * checked for presence without being stored, and throws naming the first id it cannot find. The
 * root view is exposed twice, as root and as rootLayout, which both point at the same
 * ConstraintLayout.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlMiniView;
import com.health.bloodsugar.ui.sleep.music.view.MusicPlayControlViewNew;
import com.health.bloodsugar.ui.widget.DragViewGroup;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout adView;

   @NonNull
   public final LottieAnimationView aiRobotAnimation;

   @NonNull
   public final BottomNavigationView bottomNav;

   @NonNull
   public final FrameLayout fragmentContainer;

   /**
    * DragViewGroup found by dg_gift; the gift image and close button are located during bind, but
    * this binding has no fields for them.
    */
   @NonNull
   public final DragViewGroup giftDragView;

   @NonNull
   public final AppCompatImageView homeAddTab;

   @NonNull
   public final FrameLayout homeSleepTab;

   @NonNull
   public final LottieAnimationView moonTabAnimation;

   @NonNull
   public final MusicPlayControlMiniView miniPlayControl;

   /**
    * Reference to the ViewStub itself. Once a stub is inflated it removes itself from the
    * hierarchy, so this field keeps pointing at the stub, not at the view it inflated.
    */
   @NonNull
   public final ViewStub musicSingleStub;

   @NonNull
   public final MusicPlayControlViewNew playControl;

   /**
    * Typed as a plain View, so any view type carrying view_placeholder satisfies bind.
    */
   @NonNull
   public final View placeholderView;

   /**
    * Same object as rootLayout; getRoot returns this one.
    */
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final ConstraintLayout rootLayout;

   @NonNull
   public final LinearLayout sleepGuideLayout;

   /**
    * Arguments are stored without checks; bind passes the same ConstraintLayout as both root and
    * rootLayout.
    */
   public ActivityMainBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout, @NonNull DragViewGroup giftDragView, @NonNull FrameLayout homeSleepTab, @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView homeAddTab, @NonNull ImageView giftImage, @NonNull AppCompatImageView giftCloseButton, @NonNull LinearLayout sleepGuideLayout, @NonNull LottieAnimationView aiRobotAnimation, @NonNull LottieAnimationView moonTabAnimation, @NonNull MusicPlayControlMiniView miniPlayControl, @NonNull BottomNavigationView bottomNav, @NonNull RelativeLayout adView, @NonNull View placeholderView, @NonNull MusicPlayControlViewNew playControl, @NonNull ViewStub musicSingleStub) {
      this.root = root;
      this.rootLayout = rootLayout;
      this.giftDragView = giftDragView;
      this.homeSleepTab = homeSleepTab;
      this.fragmentContainer = fragmentContainer;
      this.homeAddTab = homeAddTab;
      this.sleepGuideLayout = sleepGuideLayout;
      this.aiRobotAnimation = aiRobotAnimation;
      this.moonTabAnimation = moonTabAnimation;
      this.miniPlayControl = miniPlayControl;
      this.bottomNav = bottomNav;
      this.adView = adView;
      this.placeholderView = placeholderView;
      this.playControl = playControl;
      this.musicSingleStub = musicSingleStub;
   }

   /**
    * The root is cast to ConstraintLayout right after clGift is found, before the other lookups,
    * so a root of another type throws ClassCastException as soon as that first child exists. Each
    * later lookup reassigns id first, so a null result leaves id naming the missing view: with
    * fragment_container absent, clGift, dg_gift and fl_home_sleep_tab pass, and the message names
    * fragment_container.
    */
   @NonNull
   public static ActivityMainBinding bind(@NonNull View view) {
      // Required by the layout but not kept in the binding.
      int id = R.id.clGift;
      ConstraintLayout giftLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
      if (giftLayout != null) {
         ConstraintLayout rootLayout = (ConstraintLayout)view;
         id = R.id.dg_gift;
         DragViewGroup giftDragView = (DragViewGroup)ViewBindings.findChildViewById(view, id);
         if (giftDragView != null) {
            id = R.id.fl_home_sleep_tab;
            FrameLayout homeSleepTab = (FrameLayout)ViewBindings.findChildViewById(view, id);
            if (homeSleepTab != null) {
               id = R.id.fragment_container;
               FrameLayout fragmentContainer = (FrameLayout)ViewBindings.findChildViewById(view, id);
               if (fragmentContainer != null) {
                  id = R.id.home_add_tab;
                  AppCompatImageView homeAddTab = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                  if (homeAddTab != null) {
                     id = R.id.iv_gift;
                     ImageView giftImage = (ImageView)ViewBindings.findChildViewById(view, id);
                     if (giftImage != null) {
                        id = R.id.iv_gift_close;
                        AppCompatImageView giftCloseButton = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                        if (giftCloseButton != null) {
                           // ivSLeepGuide, tv_gift and tvSleepGuide must exist for bind to
                           // succeed, but like clGift they get no field of their own.
                           id = R.id.ivSLeepGuide;
                           ImageView sleepGuideImage = (ImageView)ViewBindings.findChildViewById(view, id);
                           if (sleepGuideImage != null) {
                              id = R.id.ll_home_sleep_guide;
                              LinearLayout sleepGuideLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                              if (sleepGuideLayout != null) {
                                 id = R.id.lottie_ai_robot;
                                 LottieAnimationView aiRobotAnimation = (LottieAnimationView)ViewBindings.findChildViewById(view, id);
                                 if (aiRobotAnimation != null) {
                                    id = R.id.lottie_tab_moon;
                                    LottieAnimationView moonTabAnimation = (LottieAnimationView)ViewBindings.findChildViewById(view, id);
                                    if (moonTabAnimation != null) {
                                       id = R.id.musicPlayControlMini;
                                       MusicPlayControlMiniView miniPlayControl = (MusicPlayControlMiniView)ViewBindings.findChildViewById(view, id);
                                       if (miniPlayControl != null) {
                                          id = R.id.nav_view;
                                          BottomNavigationView bottomNav = (BottomNavigationView)ViewBindings.findChildViewById(view, id);
                                          if (bottomNav != null) {
                                             id = R.id.tv_gift;
                                             TextView giftText = (TextView)ViewBindings.findChildViewById(view, id);
                                             if (giftText != null) {
                                                id = R.id.tvSleepGuide;
                                                TextView sleepGuideText = (TextView)ViewBindings.findChildViewById(view, id);
                                                if (sleepGuideText != null) {
                                                   id = R.id.viewAd;
                                                   RelativeLayout adView = (RelativeLayout)ViewBindings.findChildViewById(view, id);
                                                   if (adView != null) {
                                                      id = R.id.view_placeholder;
                                                      View placeholderView = ViewBindings.findChildViewById(view, id);
                                                      if (placeholderView != null) {
                                                         id = R.id.viewPlayControl;
                                                         MusicPlayControlViewNew playControl = (MusicPlayControlViewNew)ViewBindings.findChildViewById(view, id);
                                                         if (playControl != null) {
                                                            id = R.id.vsMusicSingle;
                                                            // bind needs the stub still in the hierarchy, as it
                                                            // is right after inflation; a stub that has already
                                                            // been inflated has removed itself and is no longer
                                                            // found under this id.
                                                            ViewStub musicSingleStub = (ViewStub)ViewBindings.findChildViewById(view, id);
                                                            if (musicSingleStub != null) {
                                                               return new ActivityMainBinding(rootLayout, rootLayout, giftDragView, homeSleepTab, fragmentContainer, homeAddTab, giftImage, giftCloseButton, sleepGuideLayout, aiRobotAnimation, moonTabAnimation, miniPlayControl, bottomNav, adView, placeholderView, playControl, musicSingleStub);
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed lookup; getResourceName turns the integer left in id into a
      // package:type/name string for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates activity_main with attachToRoot false, so parent only contributes layout params.
    * When attachToParent is true the root is added before bind runs, so parent must be non-null,
    * and a bind failure leaves the root already attached.
    */
   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns root; rootLayout refers to the same view.
    */
   @Override
   @NonNull
   public final View getRoot() {
      return this.root;
   }
}
