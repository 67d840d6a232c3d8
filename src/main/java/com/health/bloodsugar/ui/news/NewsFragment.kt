/*
 * Shows a paged news list with pull-to-refresh, an error view, a back-to-top button and a timed
 * "no more" notice, and fills native ad rows as they scroll into view. Pages are requested through
 * viewModel.loadData(refresh, place), and createObserver takes each pageData result and either
 * replaces the list, prepends it while the refresh spinner is on, or appends it. A
 * SimpleScrollStateCallback reports visible adapter positions. Each report shows ads in visible
 * rows that have no newsInfo, loads the next page at the bottom, and fades the back-to-top button.
 * visibleAdViews and the item view tags record which ad rows already hold an ad, and onHidden
 * clears them so ads are shown again.
 */
package com.health.bloodsugar.ui.news

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LanguageUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.flowEventBus
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.callback.SimpleScrollStateCallback
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.databinding.FragmentNewsBinding
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.articles.ArticlesFragment
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.health.bloodsugar.ui.news.adapter.NewsAdapter
import com.health.bloodsugar.utils.AnimationUtil
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.singleClick
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

/**
 * place is passed to every loadData call and is the prefix of each ad placement name.
 */
class NewsFragment(private val place: String = "News_List_") :
    BaseFragment<NewsViewModel>(), ICheckAdShow {

    override fun getArticlesType(): ArticlesType = ArticlesType.News

    /**
     * Set from vd.hasContent on every successful page; it gates bottom-of-list paging and the "no
     * more" notice.
     */
    private var hasMore: Boolean = true

    /**
     * Lazy, so mActivity is read only on first use, which is initView attaching the adapter. The
     * 80dp footer is also why the scroll callback skips the last adapter position.
     */
    private val adapter by lazy {
        val newsAdapter = NewsAdapter()
        // Blank footer so the last item is not covered
        val footer = View(mActivity)
        footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(80f))
        newsAdapter.addFooterView(footer)
        newsAdapter.onItemChildClickListener = object : NewsAdapter.OnItemChildClickListener {
            // The row is marked read and redrawn first; ad rows have no newsInfo, so for them
            // nothing is opened.
            override fun onItemClick(position: Int, data: NewsData.NewsLocalBean) {
                data.isRead = true
                newsAdapter.notifyItemChanged(position)
                data.newsInfo?.let { it1 ->
                    NewsDetailsActivity.start(mActivity, it1, NewsDetailsActivity.Companion.Source.INFO)
                }
            }
        }
        newsAdapter
    }

    /**
     * Set in createView; every later use goes through safe calls so code running after the view is
     * gone does nothing.
     */
    var binding: FragmentNewsBinding? = null

    /**
     * Always reports loaded, because ads here are requested per visible row rather than preloaded.
     */
    override fun isAdLoaded(): Boolean {
        return true
    }

    private var scrollCallback: SimpleScrollStateCallback? = null
    /**
     * Re-emits the current visible positions so the ad pass in initView runs again; does nothing
     * until initView has stored scrollCallback.
     */
    override fun loadAd() {
        scrollCallback?.emitVisibleItems(true)
    }

    /**
     * Reloads from scratch when the app language differs from the one recorded at the last page
     * delivery, or whenever isVisible is true.
     */
    override fun setAdVisible(isVisible: Boolean) {
        // Refresh when the language changed or a refresh is forced
        if (currentLanguage != LanguageUtils.getAppContextLanguage().language || isVisible) {
            onViewReady()
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Drops a pending fade-out of the "no more" notice so it cannot fire after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        autoRevealRunnable?.let {
            binding?.tvNoMore?.removeCallbacks(it)
        }
    }

    /**
     * The spinner is turned on before loading because the observer reads isRefreshing to choose
     * between prepending and appending.
     */
    override fun onViewReady() {
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.loadData(true, place)
    }

    override fun createObserver() {
        lifecycleScope.launch {
            launch {
                // The language is recorded on every emission, even a failed one, and the UI work
                // waits until the fragment is at least STARTED.
                viewModel.pageData.collect { vd ->
                    currentLanguage = LanguageUtils.getAppContextLanguage().language
                    withStarted {
                        binding?.flNetError?.visibility = View.GONE
                        if (vd.success) {
                            hasMore = vd.hasContent
                            // The list counts as non-empty if this page brought items or earlier
                            // items exist, so an empty later page keeps the list visible. Only
                            // when both are empty is the error view shown.
                            if ((vd.items?.size ?: 0) > 0 || adapter.dataList.size > 0) {
                                binding?.swipeRefresh?.isEnabled = true
                                binding?.swipeRefresh?.visibility = View.VISIBLE
                                // A refresh result replaces the whole list through setNewsList.
                                if (vd.refresh) {
                                    vd.items?.let {
                                        adapter.setNewsList(it)
                                    }
                                } else {
                                    vd.items?.let {
                                        // A non-refresh page that arrives while the spinner is on
                                        // is inserted at the top and scrolled to. The scroll is
                                        // posted so that it runs after the inserted rows are laid
                                        // out. Otherwise, as in normal paging, the page is
                                        // appended.
                                        if (binding?.swipeRefresh?.isRefreshing == true) {
                                            adapter.dataList.addAll(0, it)
                                            adapter.notifyItemRangeInserted(0, it.size)
                                            binding?.root?.post { binding?.rvData?.scrollToPosition(0) }
                                        } else {
                                            adapter.addNewsList(it)
                                        }
                                    }
                                }
                            } else {
                                binding?.flNetError?.visibility = View.VISIBLE
                                binding?.swipeRefresh?.isEnabled = false
                                binding?.swipeRefresh?.visibility = View.GONE
                            }
                            // Every successful page that reports no more content shows the notice
                            // again.
                            if (!hasMore) {
                                showNoMore()
                            }
                        } else if (adapter.dataList.size <= 0) {
                            binding?.flNetError?.visibility = View.VISIBLE
                            binding?.swipeRefresh?.isEnabled = false
                            binding?.swipeRefresh?.visibility = View.GONE
                        }
                        // The spinner is cleared after every emission, whether it succeeded or
                        // failed.
                        if (binding?.swipeRefresh?.isRefreshing == true) {
                            binding?.swipeRefresh?.isRefreshing = false
                        }
                    }
                }
            }
        }
        // Handled only while at least RESUMED. A big change strips the shown ads and reloads the
        // first page.
        flowEventBus<VipChangeEvent>(this, Lifecycle.State.RESUMED) {
            if (it.isBigChange) {
                onHidden()
                viewModel.loadData(true, place)
            }
        }
    }

    /**
     * Puts each recorded ad row back into its placeholder state and clears its tag, so the next
     * visibility pass requests an ad for it again. The map entries themselves are kept.
     */
    override fun onHidden() {
        visibleAdViews.entries.forEach {
            it.value?.findViewById<View>(R.id.placeholderAd)?.visibility = View.VISIBLE
            it.value?.findViewById<ViewGroup>(R.id.rl_ad)?.removeAllViewsInLayout()
            it.value?.tag = null
        }
    }

    /**
     * Adapter position to item view for rows that have been given an ad; insertion order is kept.
     */
    private val visibleAdViews = LinkedHashMap<Int, View?>()

    /**
     * Empty until the first page arrives, so setAdVisible before that reloads whenever the app
     * language is non-empty.
     */
    private var currentLanguage: String = ""

    /**
     * Last visible position from the latest scroll report; the back-to-top click reads it.
     */
    private var lastVisiblePosition: Int = 0

    /**
     * Created once by showNoMore and reused for every later post.
     */
    private var autoRevealRunnable: Runnable? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding?.netErrorView?.refresh {
            viewModel.loadData(true, place)
        }
        binding?.ivToTop?.let {
            it.singleClick {
                // Near the top it jumps straight to 0. Otherwise it jumps to 5 and smooth-scrolls
                // from there, so the animation covers at most five rows; from position 40 it jumps
                // to 5 and then animates to 0.
                if (lastVisiblePosition < 5) binding?.rvData?.scrollToPosition(0)
                else {
                    binding?.rvData?.scrollToPosition(5)
                    binding?.rvData?.smoothScrollToPosition(0)
                }
            }
        }
        binding?.swipeRefresh?.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.c5
            )
        )
        binding?.swipeRefresh?.setOnRefreshListener {
            viewModel.loadData(true, place)
        }
        binding?.rvData?.setPadding(0, 0, 0, 0)
        binding?.rvData?.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Keeps a second decoration from being added when initView runs again on a RecyclerView
        // that already has one.
        if (binding?.rvData?.itemDecorationCount ?: 0 <= 0) {
            binding?.rvData?.addItemDecoration(SpaceItemDecoration())
        }
        binding?.rvData?.adapter = adapter
        binding?.rvData?.let {
            val scrollCallback =
                SimpleScrollStateCallback(it,
                    object : SimpleScrollStateCallback.SimpleVisibleItemsListener() {
                        override fun onItemsVisible(visibleItems: java.util.ArrayList<Int>, visible: Boolean) {
                            // Rows that left the screen lose their tag, so an ad is requested
                            // again when they come back.
                            visibleAdViews.forEach { t, u ->
                                if (visibleItems.indexOf(t) == -1) {
                                    u?.tag = null
                                }
                            }
                            for (position in visibleItems) {
                                logDebugWithTag("=NewsFragment checkShowAd 1=", "BooldLog")
                                // The last position is the footer and is skipped. Ads are shown
                                // only while ArticlesFragment.currentTypeId equals 102, and only
                                // in rows without newsInfo.
                                if (position < adapter.itemCount - 1 && ArticlesFragment.currentTypeId == 102) {
                                    logDebugWithTag("=NewsFragment checkShowAd 2=", "BooldLog")
                                    val data = adapter.dataList[position] as NewsData.NewsLocalBean
                                    if (data.newsInfo == null) {
                                        val adViewHolder = binding?.rvData?.findViewHolderForLayoutPosition(position)
                                        if (adViewHolder is BaseViewHolder) {
                                            // A tag of true means this row already holds an ad
                                            // request and is skipped.
                                            var showAd = adViewHolder.itemView.tag == true
                                            if (!showAd && binding != null) {
                                                showAd = true
                                                val placeholderAd = adViewHolder.getView<View>(R.id.placeholderAd)
                                                // With no native ad ready, the row is tried only if
                                                // its placeholder is still visible. Because
                                                // onAdClosed hides the placeholder, a closed slot
                                                // stays empty until onHidden restores it.
                                                if (!AdControl.isAdReady(ADType.NATIVE)) {
                                                    if ((placeholderAd?.visibility ?: View.GONE) != View.VISIBLE) {
                                                        showAd = false
                                                    }
                                                }
                                                if (showAd) {
                                                    adViewHolder.itemView.tag = true
                                                    visibleAdViews[position] = adViewHolder.itemView
                                                    // The row's item type picks the native layout; every
                                                    // type other than AD_Native1 and AD_Native9 uses
                                                    // Native9_1.
                                                    val nativeType = when ((adapter.dataList[position] as NewsData.NewsLocalBean).itemType) {
                                                        NewsData.NewsItemType.AD_Native1 -> NativeType.Native1
                                                        NewsData.NewsItemType.AD_Native9 -> NativeType.Native9
                                                        else -> NativeType.Native9_1
                                                    }
                                                    // The placement name is place plus the row's
                                                    // adIndex, for example "News_List_" and 3 give
                                                    // "News_List_3". The lambda hides the row's first
                                                    // child, and onAdDismissed shows it again and zeroes
                                                    // the row's vertical padding.
                                                    AdControl.showNative(
                                                        adViewHolder.getView<ViewGroup>(R.id.rl_ad),
                                                        nativeType, place + data.adIndex,
                                                        {
                                                            (adViewHolder.itemView as ViewGroup).getChildAt(0).setVisibility(View.GONE)
                                                        },
                                                        object :
                                                            SimpleAdShowCallBack() {
                                                            override fun onAdDismissed() {
                                                                adViewHolder.itemView.setPadding(
                                                                    adViewHolder.itemView.paddingLeft,
                                                                    0,
                                                                    adViewHolder.itemView.paddingRight,
                                                                    0
                                                                )
                                                                (adViewHolder.itemView as ViewGroup).getChildAt(0).setVisibility(View.VISIBLE)
                                                            }

                                                            override fun onAdClosed(
                                                                platform: Platform,
                                                                adId: String,
                                                                price: Double,
                                                                auto: Boolean,
                                                                pos: ADType?
                                                            ) {
                                                                super.onAdClosed(
                                                                    platform, adId, price, auto, pos
                                                                )
                                                                // Hiding the placeholder after a close is what the
                                                                // readiness check above relies on.
                                                                adViewHolder.getView<View>(R.id.placeholderAd).visibility =
                                                                    View.GONE
                                                            }
                                                        })
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The last entry of the reported positions becomes lastVisiblePosition
                            // for the back-to-top click.
                            lastVisiblePosition = visibleItems[visibleItems.size - 1]
                            // When the list cannot scroll further down and more content exists,
                            // the next page is requested with refresh false.
                            if (!it.canScrollVertically(1) && hasMore) {
                                viewModel.loadData(false, place)
                            }
                            binding?.ivToTop?.let {
                                if (visibleItems.isNotEmpty()) {
                                    // The button fades out when the first visible position is 3 or
                                    // less and fades in otherwise, each over 500ms. The alpha
                                    // checks start a fade only from fully shown or fully hidden,
                                    // so repeated scroll reports do not restart a running fade.
                                    if (visibleItems[0] <= 3) {
                                        if (it.alpha == 1f) {
                                            it.animate().alpha(0f).setDuration(500)
                                                .withEndAction {
                                                    binding?.ivToTop?.visibility = View.GONE
                                                }.start()
                                        }
                                    } else {
                                        if (it.alpha == 0f) {
                                            binding?.ivToTop?.visibility = View.VISIBLE
                                            it.animate().setListener(null).alpha(1f).setDuration(500)
                                                .start()
                                        }
                                    }
                                }
                            }
                        }
                    })
            // Kept so that loadAd can trigger a new visibility pass later.
            this@NewsFragment.scrollCallback = scrollCallback
            it.addOnScrollListener(scrollCallback.newScrollCallback())
        }
    }

    /**
     * Fades the notice in and posts the shared runnable to fade it out and hide it after 3000ms;
     * each call posts the runnable again.
     */
    private fun showNoMore() {
        binding?.tvNoMore?.let { tvNoMore ->
            AnimationUtil.animateAlpha(tvNoMore, 0f, 1f, null)
            tvNoMore.visibility = View.VISIBLE
            if (autoRevealRunnable == null) {
                autoRevealRunnable = Runnable {
                    AnimationUtil.animateAlpha(tvNoMore, 1f, 0f) {
                        binding?.tvNoMore?.visibility = View.GONE
                    }
                }
            }
            tvNoMore.postDelayed(autoRevealRunnable, 3000L)
        }
    }

    /**
     * Gives every row except the footer 18dp side insets, and every row, the footer included, a
     * 12dp top gap.
     */
    inner class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private var lastChildPosition = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The position of the child being measured, which is used to tell the footer apart by
            // its view type.
            lastChildPosition = parent.getChildAdapterPosition(view)
            if (adapter.getItemViewType(lastChildPosition) != adapter.footerViewType) {
                outRect.left = ConvertUtils.dp2px(18f)
                outRect.right = ConvertUtils.dp2px(18f)
            }
            outRect.top = ConvertUtils.dp2px(12f)
        }
    }

    companion object


}
