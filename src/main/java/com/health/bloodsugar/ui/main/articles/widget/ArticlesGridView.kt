/*
 * Shows a two-column grid of article cards, with native ad cells mixed in, and fills ad cells with
 * ads once they scroll into view. The suspend initData loads articles from ArticlesData, moves the
 * requested type to the front, drops read articles, trims to a count and inserts ad entries every
 * interval items. It then binds the list on the main thread. loadVisibleAds stores the
 * NestedScrollView it is given, and initData posts another call to it after binding once that view
 * is known. Clicks go out through the two listener interfaces, and each item view's tag records
 * whether its ad has already been requested.
 */
package com.health.bloodsugar.ui.main.articles.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesData
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutArticlesGridBinding
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.adapter.BaseDataAdapter.DataType
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform

class ArticlesGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding =
        LayoutArticlesGridBinding.inflate(LayoutInflater.from(context), this, true)
    var articlesType = ArticlesType.ALL
    /**
     * Prepended to an ad entry's index to form the key used both in getItemKey and as the ad id
     * passed to showNative.
     */
    private val adIdPrefix = ""
    /**
     * Read only in the item click handler; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var source: String

    init {
        binding.moreText.onClick {
            articlesType
            onArticlesViewListener?.onMoreClick()
        }
    }

    // 自动加载可见广告
    fun loadVisibleAds(scrollView: NestedScrollView) {
        // Kept so that initData can run this again after it rebinds the list.
        this.scrollView = scrollView
        val rect = Rect()
        scrollView.getHitRect(rect)
        // Item checks are skipped entirely when no part of the RecyclerView is on screen.
        if (binding.rvData.getLocalVisibleRect(rect)) {
            binding.rvData.layoutManager.let { layoutManager ->
                articlesAdapter.data.forEachIndexed { index, item ->
                    val rv = binding.rvData
                    // Only ad-type rows are examined; article rows are left alone.
                    if (articlesAdapter.isAdType(item.itemType)) {
                        val itemView = layoutManager?.findViewByPosition(index)
                        val visible = itemView?.getLocalVisibleRect(rect) == true
                        if (visible) {
                            val tag = itemView?.tag
                            // A tag of true means this cell already requested an ad while it
                            // stayed visible, so it is not requested twice.
                            if (tag == true) return@forEachIndexed
                            val holder = rv.findViewHolderForLayoutPosition(index) as BaseViewHolder
                            val placeholder = holder.getView<View>(R.id.placeholderAd)
                            // An ad is shown if a native ad is ready, or if the placeholder is
                            // still displayed and waiting for one.
                            if (AdControl.isAdReady(ADType.NATIVE) || placeholder?.isVisible == true) {
                                itemView?.tag = true
                                val rlAd = holder.getView<ViewGroup>(R.id.rl_ad)
                                // The non-null assertion expects every ad item type to have a
                                // native type mapping.
                                val nativeType = articlesAdapter.getNativeType(
                                    holder.itemViewType
                                )!!
                                // The lambda hides the item view's first child, and closing the ad
                                // hides the placeholder.
                                AdControl.showNative(
                                    rlAd,
                                    nativeType,
                                    "$adIdPrefix${item.index}",
                                    {
                                        (holder.itemView as ViewGroup).getChildAt(0).isGone = true
                                    },
                                    object : SimpleAdShowCallBack() {
                                        override fun onAdClosed(
                                            platform: Platform,
                                            adId: String,
                                            adBackPrice: Double,
                                            isBackup: Boolean,
                                            preloadId: ADType?
                                        ) {
                                            super.onAdClosed(
                                                platform,
                                                adId,
                                                adBackPrice,
                                                isBackup,
                                                preloadId
                                            )
                                            holder.getView<View>(R.id.placeholderAd).isGone = true
                                        }
                                    })

                            }
                        } else {
                            // Clearing the flag when the cell leaves the screen lets it request an
                            // ad again when it comes back.
                            itemView?.tag = false
                        }
                    }
                }
            }
        }
    }

    interface OnArticlesViewListener {
        // 点击跳转更多文章点击的回调
        fun onMoreClick()

        /**
         * Called on every item click, before onItemClick.
         */
        fun onArticleClick()
    }

    /**
     * Null until loadVisibleAds is first called, and the post in initData does nothing until then.
     */
    var scrollView: NestedScrollView? = null
    var onArticlesViewListener: OnArticlesViewListener? = null

    interface OnItemClickListener {
        /**
         * Called only when the clicked item carries an Articles value.
         */
        fun onItemClick()
    }

    var onItemClickListener: OnItemClickListener? = null

    // 封装数据
    data class ArticlesMulti(
        override val itemType: Int = 500, // 文章item类型
        val articles: Articles? = null, // item对应的数据
        val index: Int = 1, // item对应的序号
    ) : MultiItemEntity

    // 创建适配器
    private val articlesAdapter by lazy {
        ArticlesAdapter().apply {
            val dividerDecoration =
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Sets item spacing. Positions 0 and 1 form the first row and get a 6dp
                        // top gap, and later rows get 18dp. Even positions are the left column
                        // (12dp left, 4dp right) and odd positions the right column, mirrored. For
                        // example, position 3 gets 18dp top, 4dp left and 12dp right. Ad entries
                        // count as positions too.
                        val itemPosition = parent.getChildAdapterPosition(view)
                        val margin =
                            if (itemPosition == 0 || itemPosition == 1) {
                                6f
                            } else {
                                18f
                            }
                        outRect.top = DisplayUtil.dpToPx(margin)
                        if (itemPosition % 2 == 0) {
                            outRect.left = DisplayUtil.dpToPx(12f)
                            outRect.right = DisplayUtil.dpToPx(4f)
                        } else {
                            outRect.right = DisplayUtil.dpToPx(12f)
                            outRect.left = DisplayUtil.dpToPx(4f)
                        }
                    }
                }
            // Skips adding the spacing if the RecyclerView already has any decoration, so the gaps
            // are not doubled.
            if (binding.rvData.itemDecorationCount <= 0) binding.rvData.addItemDecoration(dividerDecoration)
            // Child clicks come only from view_root, which is registered in the adapter's init.
            setOnItemChildClickListener { _, _, position ->  //item click
                val articles = data[position].articles
                onArticlesViewListener?.onArticleClick()
                articles?.let {
                    onItemClickListener?.onItemClick() ?: source
                }
            }
        }
    }

    // 适配器
    private inner class ArticlesAdapter : BaseDataAdapter<ArticlesMulti>() {

        init {
            addChildClickViewIds(R.id.view_root)
            addItemType(DataType.DATA, R.layout.item_articles_grid)
        }

        /**
         * Uses the same prefix-plus-index string as the ad id in loadVisibleAds.
         */
        override fun getItemKey(item: ArticlesMulti): String {
            return "$adIdPrefix${item.index}"
        }

        override fun convert(holder: BaseViewHolder, item: ArticlesMulti) {
            // Lets the base adapter bind first. Only DATA rows with non-null articles get a cover
            // and a title here.
            super.convert(holder, item)
            when (holder.itemViewType) {
                DataType.DATA.itemType -> {
                    val articles = item.articles
                    if (articles != null) {
                        holder.getView<CoverShimmerView>(R.id.iv_image)
                            .loadCover(articles.imgUrl)
                        holder.setText(R.id.tv_title, articles.title)
                    }
                }
            }
        }
    }

    // 初始化数据
    suspend fun initData(
        articlesType: ArticlesType,
        filterReadArticles: Boolean,
        count: Int,
        showAds: Boolean,
        interval: Int,
        adPlacement: String
    ) {
        val articlesList = mutableListOf<Articles>()
        (ArticlesData.loadArticlesByType(
            mutableListOf<Int>().apply {
                // Requests articles of every type, whatever articlesType is, and reorders them
                // below.
                addAll(ArticlesType.values().map { it.type })
            }.toTypedArray()
        )?.apply {
            // Moves matching articles to the front in their existing order; types [A, B, A, C]
            // with A chosen become [A, A, B, C]. This requires the loaded list to be mutable.
            if (articlesType != ArticlesType.ALL) {
                filter {
                    it.type == articlesType.type
                }.let {
                    removeAll(it)
                    addAll(0, it)
                }
            }
        }?.run {
            filter {
                if (filterReadArticles) it.id !in CacheControl.readNewsIds else true
            }.let {
                // A count of zero or less keeps every remaining article.
                if (count > 0) it.take(count) else it
            }
        }?.let {
            articlesList.addAll(it)
        }) ?: return
        val multiList = mutableListOf<ArticlesMulti>()
        // Numbers ad entries from 1, and that number becomes the ad key.
        var adIndex = 0
        articlesList.forEachIndexed { index, articles ->
            multiList.add(ArticlesMulti(DataType.DATA.itemType, articles))
            if (showAds) {
                val position = index + 1
                // Inserts an ad after every interval-th article, so interval must be non-zero when
                // showAds is true. With interval 4 and 10 articles, ads may follow articles 4 and
                // 8, each only if canShowAd allows it.
                if(position % interval == 0) {
                    if (AdControl.canShowAd(ADType.NATIVE, adPlacement)) {
                        logDebug("ArticlesMulti == ${++adIndex}")
                        multiList.add(ArticlesMulti(DataType.AD.itemType, index = adIndex))
                    }
                }
            }
        }
        // A list too short to reach one interval still gets one trailing ad, without the canShowAd
        // check, when it is more than half an interval long. With interval 6, lists of 4 or 5 get
        // one and a list of 3 does not.
        if (showAds && articlesList.size > interval / 2 && articlesList.size < interval) {
            multiList.add(ArticlesMulti(DataType.AD.itemType, index = ++adIndex))
        }
        // Visibility and adapter changes touch views, so they run on the main thread.
        withContext(Dispatchers.Main) {
            if (multiList.size > 0) {
                isVisible = true
                // A new two-column GridLayoutManager is set on each call.
                binding.rvData.layoutManager = GridLayoutManager(context, 2)
                binding.rvData.adapter = articlesAdapter
                articlesAdapter.setList(multiList)
            } else {
                isGone = true
            }
        }
        // Posting waits for the new items to be laid out, so findViewByPosition in loadVisibleAds
        // can find them.
        post {
            scrollView?.also {
                if (this.isVisible) loadVisibleAds(it)
            }
        }
    }
}
