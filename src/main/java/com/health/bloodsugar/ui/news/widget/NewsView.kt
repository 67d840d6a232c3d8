/*
 * Loads health news on a background coroutine, inserts native ad rows into the list and shows it
 * in a RecyclerView with a spacing decoration. initData has to run first, because it sets the
 * source, colors, ad place and adapter. After that, the host passes its scrolling container to
 * showVisibleAds, which fills only the ad rows currently on screen. Each ad row carries a running
 * adPosition that is appended to adPlace to name the placement. A view tag on each ad row keeps an
 * ad from being requested again while that row stays visible.
 */
package com.health.bloodsugar.ui.news.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.databinding.LayoutNewsBinding
import com.health.bloodsugar.databinding.LayoutNewsBottomMoreBinding
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.ui.news.NewsDetailsActivity
import com.health.bloodsugar.ui.news.adapter.NewsAdapter
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = LayoutNewsBinding.inflate(LayoutInflater.from(this.context), this, true)
    /**
     * The adapter is built once, on first use, and its footer has its own "more" button with the
     * same fallback as tvMore. Tapping an item marks it read, redraws only that row and opens the
     * details screen with the source current at tap time.
     */
    private val newsAdapter by lazy {
        NewsAdapter().apply {
            val footViewBinding = LayoutNewsBottomMoreBinding.inflate(LayoutInflater.from(context))
            footViewBinding.tvMore.click {
                clickMore?.invoke() ?: postEvent(
                    MainSwitch(R.id.navigation_articles, ArticlesType.News)
                )
            }
            addFooterView(footViewBinding.root)
            onItemChildClickListener = NewsAdapter.OnItemChildClickListener { position, item ->
                item.isRead = true
                notifyItemChanged(position)
                item.newsInfo?.let { NewsDetailsActivity.start(context, it, source) }
            }
        }
    }
    /**
     * Used by both "more" buttons. When it is null, a MainSwitch event to the articles tab is
     * posted instead, because invoke() only yields null when clickMore itself is null.
     */
    var clickMore: (() -> Unit)? = null
    private var adPlace = ""

    init {
        binding.tvMore.click {
            clickMore?.invoke() ?: postEvent(
                MainSwitch(R.id.navigation_articles, ArticlesType.News)
            )
        }
    }

    private var scrollView: View? = null
    /**
     * Read when an item is tapped, so a later initData call changes where subsequent taps report
     * from.
     */
    var source = NewsDetailsActivity.Companion.Source.INFO
    fun initData(
        lifecycleScope: LifecycleCoroutineScope,
        showTitle: Boolean = false,
        bgRes: Int = R.drawable.bg_radius18_c1_1,
        titleColor: Int = ContextCompat.getColor(context, R.color.t1),
        contentColor: Int = ContextCompat.getColor(context, R.color.t4),
        subColor: Int = ContextCompat.getColor(context, R.color.t2),
        adPlace: String,
        adInterval: Int = 3,
        source: NewsDetailsActivity.Companion.Source,
        onClickMore: (() -> Unit)? = null,
        horMargin: Int = ConvertUtils.dp2px(18f),
        topMargin: Int = ConvertUtils.dp2px(12f),
        textSize: Float = 16f,
        skipFirst: Boolean = false
    ) {
        clickMore = onClickMore
        this@NewsView.source = source
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        binding.tvTitle.isVisible = showTitle
        binding.tvMore.isVisible = showTitle
        this.adPlace = adPlace
        lifecycleScope.launch(Dispatchers.IO) {
            val data = NewsData.loadNews(NewsData.NewsType.Health, null)
            if (data == null) {
                withContext(Dispatchers.Main) {
                    // A null load hides the whole view instead of showing an empty list.
                    isVisible = false
                }
                return@launch
            }
            val list = mutableListOf<NewsData.NewsLocalBean>()
            // The "Weather_News_" place uses the light native row. This must stay in step with the
            // NativeType chosen in showVisibleAds.
            val adType =
                if (adPlace == "Weather_News_") NewsData.NewsItemType.AD_Native1_Light else NewsData.NewsItemType.AD_Native9
            var adCount = 0
            data.newsList.forEachIndexed { index, i ->
                list.add(i)
                // An ad follows the first item when skipFirst is set, otherwise every adInterval items
                val skip = (!skipFirst || index != 0)
                // With adInterval 3 and skipFirst false, position is index+1, so ads go after
                // indices 2, 5, 8 (the 3rd, 6th and 9th items). With skipFirst true, index 0
                // forces an ad, then indices 3, 6 follow. Every slot still needs canShowAd to
                // pass.
                val position = if (skipFirst) index else index + 1
                if ((!skip || position % adInterval == 0) && AdControl.canShowAd(
                        ADType.NATIVE,
                        adPlace
                    )
                ) {
                    // The count only increases when an ad row is actually added, so placement
                    // numbers run 1, 2, 3 with no gaps.
                    adCount++
                    list.add(
                        NewsData.NewsLocalBean(
                            type = adType,
                            adPosition = adCount
                        )
                    )
                }
            }
            // The row styles are set before the list is handed over on the main thread, so the
            // first bind already uses them.
            newsAdapter.run {
                this.bgRes = bgRes
                this.titleColor = titleColor
                this.contentColor = contentColor
                this.subColor = subColor
            }
            withContext(Dispatchers.Main) {
                (binding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams).run {
                    rightMargin = horMargin
                    leftMargin = horMargin
                    binding.tvTitle.layoutParams = this
                }
                binding.tvMore.setPadding(horMargin, 0, horMargin, 0)
                binding.rvData.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // initData can run more than once on the same view. This check keeps the
                // decorations from stacking and doubling the spacing.
                if (binding.rvData.itemDecorationCount <= 0) {
                    binding.rvData.addItemDecoration(SpaceItemDecoration(horMargin, topMargin))
                }
                binding.rvData.adapter = newsAdapter
                newsAdapter.setNewsList(list)
            }
        }
    }

    /**
     * This is meant to be called on scroll. Each ad row is filled the first time it becomes
     * visible, and filled again only after it has left the screen.
     */
    fun showVisibleAds(scrollView: View) {
        this.scrollView = scrollView
        val rect = Rect()
        scrollView.getHitRect(rect)
        val rv = binding.rvData
        // getLocalVisibleRect overwrites rect and returns false when no part of the list is on
        // screen.
        val visible = rv.getLocalVisibleRect(rect)
        if (!visible) return
        val lm = rv.layoutManager
        newsAdapter.dataList.forEachIndexed { index, item ->
            if (item.type != NewsData.NewsItemType.AD_Native9 && item.type != NewsData.NewsItemType.AD_Native1_Light
                && item.type != NewsData.NewsItemType.AD_Native9_1
            ) return@forEachIndexed
            val child = lm?.findViewByPosition(index)
            // A row that is off screen or not laid out gets its tag cleared, so it is eligible
            // again when it scrolls back.
            if (child == null || !child.getLocalVisibleRect(rect)) {
                child?.tag = false
                return@forEachIndexed
            }
            // The tag is true while an ad request has already been made for this visible row.
            if (child.tag == true) return@forEachIndexed
            val holder = rv.findViewHolderForLayoutPosition(index) as BaseViewHolder
            val ph = holder.getView<View>(R.id.placeholderAd)
            // This goes ahead only if an ad is ready or the placeholder is still showing.
            if (!AdControl.isAdReady(ADType.NATIVE) && ph?.isVisible != true) return@forEachIndexed
            child.tag = true
            val type = if (adPlace == "Weather_News_") NativeType.Native1_Light
            else NativeType.Native9
            // The placement name combines the place with the row's ad number, for example adPlace
            // followed by 2 for the second ad row. The lambda hides the row's first child when the
            // ad is shown.
            AdControl.showNative(
                holder.getView<ViewGroup>(R.id.rl_ad), type,
                adPlace + item.adPosition,
                {
                    (holder.itemView as ViewGroup).getChildAt(0).isVisible = false
                }, object : SimpleAdShowCallBack() {
                    // Removes the vertical padding and shows the first child again, so the row
                    // falls back to its non-ad layout.
                    override fun onAdDismissed() {
                        val itemView = holder.itemView
                        itemView.setPadding(itemView.paddingLeft, 0, itemView.paddingRight, 0)
                        (holder.itemView as ViewGroup).getChildAt(0).isVisible = true
                    }

                    override fun onAdClosed(
                        platform: Platform,
                        adId: String,
                        value: Double,
                        isCanClick: Boolean,
                        adn: ADType?
                    ) {
                        super.onAdClosed(platform, adId, value, isCanClick, adn)
                        // Once the placeholder is hidden, later passes skip this row unless a new
                        // ad is ready.
                        holder.getView<View>(R.id.placeholderAd).isVisible = false
                    }
                })
        }
    }

    /**
     * Insets every row except the footer horizontally, and puts a top gap above every row except
     * the first.
     */
    inner class SpaceItemDecoration(private val horSpace: Int, private val topSpace: Int) :
        RecyclerView.ItemDecoration() {
        var lastPosition = -1
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // This is overwritten on each call, so it holds only the most recently measured
            // position.
            lastPosition = parent.getChildAdapterPosition(view)
            val setSpace =
                newsAdapter.getItemViewType(lastPosition) != newsAdapter.footerViewType
            if (setSpace) {
                outRect.right = horSpace
                outRect.left = horSpace
            }
            // Position 0 gets no top gap, and so does a detached view that reports -1.
            if (lastPosition > 0) {
                outRect.top = topSpace
            }
        }
    }
}
