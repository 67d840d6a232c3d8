/*
 * Articles hub screen: category cards post an ArticlesSwitch event on the app-wide EventBusCore
 * and log a click event, a recipe section appears only for English, a news list appears when the
 * flavor enables news, and there is one native ad slot. initData wires the cards, picks the news
 * or ad-space layout and reorders the cards with a ConstraintSet. onViewReady (re)loads the recipe
 * and news lists and is re-run after a big VIP change, or from setAdVisible. loadAd picks the ad
 * container for the current mode and shows a native ad once per stretch of visibility, using the
 * container's tag as the "already shown" flag.
 */
package com.health.bloodsugar.ui.main.articles

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LanguageUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentAllArticlesBinding
import com.health.bloodsugar.event.ArticlesSwitch
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.health.bloodsugar.ui.news.NewsDetailsActivity
import com.ui.basers.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * Implements ICheckAdShow so outside code can drive ad loading and visibility; getArticlesType
 * returns null because this screen covers every category.
 */
class AllArticlesFragment : BaseFragment<ArticlesViewModel>(),ICheckAdShow {
    /**
     * Set in createView and cleared in onDestroyView, so every later access goes through ?. and
     * does nothing once the view is gone.
     */
    var binding: FragmentAllArticlesBinding? = null
    /**
     * Clears the tag on every recipe item view each time the fragment is hidden, so nothing stored
     * there carries over to the next time it is shown.
     */
    override fun onHidden() {
        binding?.recipe?.let {
            it.itemViews.forEach { v ->
                v?.tag = null
            }
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        val binding = FragmentAllArticlesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Captured at construction and refreshed at the end of onViewReady; setAdVisible compares it
     * with the current app language to detect a switch.
     */
    var language = LanguageUtils.getAppContextLanguage().language

    override fun onReady() {
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(this, VipChangeEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main){
            val event = it as VipChangeEvent
            if (event.isBigChange) {
                binding?.adView?.root?.visibility = if (AdControl.canShowAd(ADType.NATIVE, "Information") && CustomApp.flavorCommon.isNewsEnabled()) View.VISIBLE else View.GONE
                binding?.adSpace?.root?.visibility = if (AdControl.canShowAd(ADType.NATIVE, "Information") && !CustomApp.flavorCommon.isNewsEnabled()) View.VISIBLE else View.GONE
                onViewReady()
            }
        }
    }

    override fun setAdVisible(isShow: Boolean) {
        // Reloads when the language changed or the ad should show. Example: stored "en", app now
        // "de", isShow false, so it still reloads; stored "en", now "en", isShow false, so nothing
        // happens.
        if (language != LanguageUtils.getAppContextLanguage().language || isShow) {
            onViewReady()
        }
    }

    override fun getArticlesType(): ArticlesType? = null

    override fun onViewReady() {
        // This uses the project's own LanguageUtils, not the blankj one used for the language
        // field, and the recipe section is shown only for code "en".
        if (com.health.bloodsugar.utils.LanguageUtils.getLanguageCode() == "en") {
            binding?.recipe?.let {
                it.visibility = View.VISIBLE
                it.initData(lifecycleScope)
            }
        } else {
            binding?.recipe?.visibility = View.GONE
        }
        if (CustomApp.flavorCommon.isNewsEnabled()) {
            binding?.newsList?.initData(
                lifecycleScope = lifecycleScope,
                adPlace = "News_All_List_",
                source = NewsDetailsActivity.Companion.Source.INFO
            )
        } else {
            binding?.newsList?.visibility = View.GONE
        }
        // Recorded after the lists are initialised, so a later setAdVisible(false) skips the
        // reload unless the language changes again.
        language = LanguageUtils.getAppContextLanguage().language
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the view is already destroyed when the coroutine runs, binding is null and the whole
        // block is skipped.
        lifecycleScope.launch {
            binding?.apply {

                pressure.root.click {
                    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(ArticlesSwitch(ArticlesType.Pressure), ArticlesSwitch::class.java.name)
                    EventReport.logEvent("News_All_BP_Click")
                }
                rate.root.click {
                    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(ArticlesSwitch(ArticlesType.Rate), ArticlesSwitch::class.java.name)
                    EventReport.logEvent("News_All_HR_Click")
                }
                glucose.root.click {
                    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(ArticlesSwitch(ArticlesType.Sugar), ArticlesSwitch::class.java.name)
                    EventReport.logEvent("News_All_BS_Click")
                }
                water.root.click {
                    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(ArticlesSwitch(ArticlesType.Water), ArticlesSwitch::class.java.name)
                    EventReport.logEvent("News_All_Water_Click")
                }
                // In news mode the adView slot is used and the news card is live; otherwise the
                // adSpace slot is used and both adView and the news card are hidden.
                if (CustomApp.flavorCommon.isNewsEnabled()) {
                    adView.root.visibility =  if (AdControl.canShowAd(ADType.NATIVE, "Information") ) View.VISIBLE else View.GONE
                    news.root.click {
                        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(ArticlesSwitch(ArticlesType.News), ArticlesSwitch::class.java.name)
                        EventReport.logEvent("News_All_News_Click")
                    }
                    // The scroll listener is attached only in news mode; in the other mode no
                    // listener is set here.
                    scrollView.setOnScrollChangeListener(
                        AllArticlesScrollListener (this@AllArticlesFragment)
                    )
                } else {
                    adSpace.root.visibility = if (AdControl.canShowAd(ADType.NATIVE, "Information")) View.VISIBLE else View.GONE
                    adView.root.visibility = View.GONE
                    news.root.visibility = View.GONE
                }
                // Posted to the root so it runs after the current layout pass, when view sizes are
                // known.
                root.post (ArticlesLayoutTask (this@AllArticlesFragment, 0))
                walk.root.click {
                    (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(ArticlesSwitch(ArticlesType.Walk), ArticlesSwitch::class.java.name)
                    EventReport.logEvent("News_All_Walk_Click")
                }

                // Cloning keeps the XML constraints, and only the TOP anchors below are replaced:
                // glucose under the title, rate under glucose, pressure level with glucose, and
                // walk under rate.
                val set = ConstraintSet()
                set.clone(contentLayout)
                CustomApp.flavorCommon.getSortType()
                set.connect(glucose.root.id, ConstraintSet.TOP, moduleTitle.id, ConstraintSet.BOTTOM)
                set.connect(rate.root.id, ConstraintSet.TOP, glucose.root.id, ConstraintSet.BOTTOM)
                // pressure sits level with the glucose card
                set.connect(pressure.root.id, ConstraintSet.TOP, glucose.root.id, ConstraintSet.TOP)
                set.connect(walk.root.id,ConstraintSet.TOP, rate.root.id, ConstraintSet.BOTTOM)
                set.applyTo(contentLayout)
            }
        }
    }

    /**
     * Returns true unconditionally, so callers never wait on a load state from this fragment.
     */
    override fun isAdLoaded(): Boolean {
       return true
    }


    override fun loadAd() {
        // VIP users get both ad slots hidden and no ad request.
        if (UserControl.isVip()) {
            binding?.adSpace?.root?.visibility = View.GONE
            binding?.adView?.root?.visibility = View.GONE
            return
        }
        binding?.recipe?.scrollStateCallback?.checkVisibleItems(true)
        val tempRect = Rect()
        binding?.let {
            // Defaults are the news-mode container with Native5; the branch below switches to
            // adSpace with Native8 when news is disabled.
            var adRoot: View = it.adView.root
            var placeholderAd: View = it.adView.placeholderAd
            var rlAd: RelativeLayout = it.adView.rlAd
            var type = NativeType.Native5
            if (!CustomApp.flavorCommon.isNewsEnabled()) {
                binding?.adSpace?.root?.visibility =
                    if (AdControl.canShowAd(ADType.NATIVE, "Information")) View.VISIBLE else View.GONE
                adRoot = it.adSpace.root
                placeholderAd = it.adSpace.placeholderAd
                rlAd = it.adSpace.rlAd
                type = NativeType.Native8
            } else {
                binding?.adView?.root?.visibility =
                    if (AdControl.canShowAd(ADType.NATIVE, "Information")) View.VISIBLE else View.GONE
            }
            it.scrollView.getHitRect(tempRect)
            // getLocalVisibleRect overwrites tempRect with the visible part of adRoot and returns
            // true only if some of it is on screen.
            if (adRoot.getLocalVisibleRect(tempRect)) {
                // Once onAdClosed has hidden the placeholder, a new show is tried only when a
                // native ad is already ready.
                if (placeholderAd.visibility != View.VISIBLE && !AdControl.isAdReady(ADType.NATIVE)) {
                    return
                }
                // The tag true means an ad was shown during the current visible stretch; it is
                // reset to false when the slot leaves the screen, so scrolling back triggers
                // another showNative.
                if (adRoot.tag != true) {
                    adRoot.tag = true
                    // The lambda argument hides the whole container, and onAdDismissed makes it
                    // visible again.
                    AdControl.showNative(
                        rlAd, type,
                        "Information",
                        { adRoot.visibility = View.GONE },
                        object :
                            SimpleAdShowCallBack() {
                            override fun onAdDismissed() {
                                adRoot.visibility = View.VISIBLE
                            }
                            override fun onAdClosed(
                                platform: Platform,
                                adId: String,
                                ecpm: Double,
                                isAdPreloaded: Boolean,
                                type: ADType?,
                            ) {
                                super.onAdClosed(platform, adId, ecpm, isAdPreloaded, type)
                                // Hiding the placeholder here is what makes the ready check above
                                // apply on later calls.
                                placeholderAd.visibility = View.GONE
                            }
                        }
                    )
                }
            } else {
                adRoot.tag = false
            }
        }
    }

    companion object
}
