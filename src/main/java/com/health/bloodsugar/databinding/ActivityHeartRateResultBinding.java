/*
 * Wraps the heart-rate result screen so each required child view is reachable through a final
 * field. Callers either inflate the layout through inflate, which then calls bind, or pass an
 * already inflated root to bind directly. bind looks up every required child by resource id in a
 * fixed order and builds the binding only when all lookups succeed; otherwise it throws, naming
 * the first id it could not find. getRoot hands back the root ConstraintLayout that bind received.
 */
package com.health.bloodsugar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.bloodsugar.ui.main.articles.widget.ArticlesView;
import com.health.bloodsugar.ui.main.record.widget.LevelView;
import com.health.bloodsugar.ui.main.record.widget.ResultBarView;
import com.health.bloodsugar.ui.rate.widget.RateHistoryView;
import com.health.bloodsugar.ui.widget.MeasureIndexView;
import com.health.bloodsugar.ui.widget.MeasureResultAnalysisView;
import com.healthapplines.healthsense.bloodsugarhub.R;

public final class ActivityHeartRateResultBinding implements ViewBinding {
   /**
    * Root of the layout, obtained in bind by casting the view it was given, so the layout's top
    * element must be a ConstraintLayout.
    */
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final RelativeLayout banner_ad;

   /**
    * Not a view but the nested binding for the view_ad subtree; its own children are reached
    * through its fields.
    */
   @NonNull
   public final LayoutNativeBig1PlaceholderBinding adPlaceholder;

   @NonNull
   public final MeasureResultAnalysisView analysisView;

   @NonNull
   public final ArticlesView articlesView;

   @NonNull
   public final AppCompatTextView bpmText;

   @NonNull
   public final AppCompatTextView dateText;

   @NonNull
   public final MeasureIndexView indexView;

   @NonNull
   public final LevelView levelView;

   @NonNull
   public final AppCompatTextView retryText;

   @NonNull
   public final RateHistoryView rateHistoryView;

   @NonNull
   public final NestedScrollView scrollView;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final ResultBarView trendView;

   /**
    * Stores every argument as given with no checks of its own; bind is the path that ensures each
    * one was found. Parameter order differs from field declaration order, so callers must follow
    * the signature, not the field list.
    */
   public ActivityHeartRateResultBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout bannerAd, @NonNull Toolbar toolbar, @NonNull AppCompatTextView bpmText, @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView retryText, @NonNull LayoutNativeBig1PlaceholderBinding adPlaceholder, @NonNull MeasureResultAnalysisView analysisView, @NonNull ArticlesView articlesView, @NonNull MeasureIndexView indexView, @NonNull LevelView levelView, @NonNull RateHistoryView rateHistoryView, @NonNull NestedScrollView scrollView, @NonNull ResultBarView trendView) {
      this.rootView = rootView;
      this.banner_ad = bannerAd;
      this.toolbar = toolbar;
      this.bpmText = bpmText;
      this.dateText = dateText;
      this.retryText = retryText;
      this.adPlaceholder = adPlaceholder;
      this.analysisView = analysisView;
      this.articlesView = articlesView;
      this.indexView = indexView;
      this.levelView = levelView;
      this.rateHistoryView = rateHistoryView;
      this.scrollView = scrollView;
      this.trendView = trendView;
   }

   /**
    * The id variable is reassigned before each lookup, so when a lookup returns null, control
    * falls out of the nested ifs with id still naming that view. For example, if tv_bpm is absent,
    * banner_ad, iv_top_bg and toolbar pass, id is left at R.id.tv_bpm, and the exception message
    * carries that resource name.
    */
   @NonNull
   public static ActivityHeartRateResultBinding bind(@NonNull View view) {
      int id = R.id.banner_ad;
      RelativeLayout bannerAd = (RelativeLayout)ViewBindings.findChildViewById(view, id);
      if (bannerAd != null) {
         // Required by the layout but not kept in the binding.
         id = R.id.iv_top_bg;
         AppCompatImageView topBackground = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
         if (topBackground != null) {
            // Unlike the other lookups, this id is read from the androidx.media3.cast R class, so
            // the layout's toolbar must carry the id that class exposes.
            id = androidx.media3.cast.R.id.toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
               id = R.id.tv_bpm;
               AppCompatTextView bpmText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
               if (bpmText != null) {
                  id = R.id.tv_date;
                  AppCompatTextView dateText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                  if (dateText != null) {
                     id = R.id.tv_retry;
                     AppCompatTextView retryText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                     if (retryText != null) {
                        // tv_tips and tv_title must also be present for bind to succeed, yet
                        // neither is passed to the constructor, so callers cannot reach them
                        // through this binding.
                        id = R.id.tv_tips;
                        AppCompatTextView tipsText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                        if (tipsText != null) {
                           id = R.id.tv_title;
                           AppCompatTextView titleText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                           if (titleText != null) {
                              id = R.id.view_ad;
                              // Fetched as a plain View because only its presence matters here;
                              // LayoutNativeBig1PlaceholderBinding.bind wraps it before the
                              // remaining lookups go on.
                              View adView = ViewBindings.findChildViewById(view, id);
                              if (adView != null) {
                                 LayoutNativeBig1PlaceholderBinding adPlaceholder = LayoutNativeBig1PlaceholderBinding.bind(adView);
                                 id = R.id.view_analysis;
                                 MeasureResultAnalysisView analysisView = (MeasureResultAnalysisView)ViewBindings.findChildViewById(view, id);
                                 if (analysisView != null) {
                                    id = R.id.view_articles;
                                    ArticlesView articlesView = (ArticlesView)ViewBindings.findChildViewById(view, id);
                                    if (articlesView != null) {
                                       id = R.id.view_index;
                                       MeasureIndexView indexView = (MeasureIndexView)ViewBindings.findChildViewById(view, id);
                                       if (indexView != null) {
                                          id = R.id.view_level;
                                          LevelView levelView = (LevelView)ViewBindings.findChildViewById(view, id);
                                          if (levelView != null) {
                                             id = R.id.view_rate_history;
                                             RateHistoryView rateHistoryView = (RateHistoryView)ViewBindings.findChildViewById(view, id);
                                             if (rateHistoryView != null) {
                                                id = R.id.view_scroll;
                                                NestedScrollView scrollView = (NestedScrollView)ViewBindings.findChildViewById(view, id);
                                                if (scrollView != null) {
                                                   id = R.id.view_trend;
                                                   ResultBarView trendView = (ResultBarView)ViewBindings.findChildViewById(view, id);
                                                   if (trendView != null) {
                                                      // The root cast happens only after every child is
                                                      // found, so a root of the wrong type surfaces here
                                                      // as a ClassCastException rather than as the
                                                      // missing-view exception.
                                                      return new ActivityHeartRateResultBinding((ConstraintLayout)view, bannerAd, toolbar, bpmText, dateText, retryText, adPlaceholder, analysisView, articlesView, indexView, levelView, rateHistoryView, scrollView, trendView);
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

      // Reached only when some lookup returned null; getResourceName turns the integer left in id
      // into a readable name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates with no parent, so the root's layout attributes have no parent to resolve against,
    * and the result is not attached anywhere.
    */
   @NonNull
   public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater gets parent but with attachToRoot false, so the root receives layout params from
    * parent and is added by hand only when asked. attachToParent true therefore requires a
    * non-null parent, and because bind runs afterwards, a missing child throws with the root
    * already added.
    */
   @NonNull
   public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_heart_rate_result, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Returns the same ConstraintLayout that bind received; for an inflated binding, that is the
    * freshly inflated layout.
    */
   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }
}
