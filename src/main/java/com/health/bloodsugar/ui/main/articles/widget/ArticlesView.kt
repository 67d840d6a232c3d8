/*
 * Shows a titled list of articles with native ad rows placed between them. initData loads the
 * articles on the IO dispatcher, reorders, filters and trims them, and builds the rows: article
 * rows use type 500 and ad rows use type 10012. It then switches to the main thread to attach the
 * adapter, or hides the whole view when no rows are left. showAdsInView receives the enclosing
 * NestedScrollView and fills each ad row that is visible on screen, using each row view's tag to
 * request at most once per visible period. initData must run before any row is clicked, because it
 * sets the lateinit source.
 */
package com.health.bloodsugar.ui.main.articles.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.ArticlesData
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutArticlesBinding
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class ArticlesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * A limit of 0 means no limit, because initData only trims the list when limit > 0.
         */
        private const val DEFAULT_VALUE = 0
    }

    var onArticlesViewListener: OnArticlesViewListener? = null
    /**
     * Set only by initData; an article click before that throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var source: ArticleDetailsActivity.Companion.Source
    var onItemClickListener: OnItemClickListener? = null
    val binding: LayoutArticlesBinding = LayoutArticlesBinding.inflate(LayoutInflater.from(context), this, true)
    var articlesType: ArticlesType = ArticlesType.ALL
    /**
     * Prefix for ad place ids; a slot's index is appended to it, so index 2 gives adPlaceId
     * followed by "2".
     */
    private var adPlaceId: String = ""
    /**
     * Built lazily, so the item decoration and click listener are attached only once, when
     * initData first uses the adapter.
     */
    private val adapterLazy: Lazy<ArticlesAdapter> = lazy {
        ArticlesAdapter().apply {
            binding.data.addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val vertical = DisplayUtil.dpToPx(8F)
                private val horizontal = DisplayUtil.dpToPx(16F)
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // Views without a holder get no offsets. Ad rows stay edge to edge, while
                    // article rows get 8dp above and below, giving 16dp between two consecutive
                    // articles.
                    val viewHolder = binding.data.findContainingViewHolder(view) ?: return
                    if (!isAdType(viewHolder.itemViewType)) {
                        outRect.bottom = vertical
                        outRect.top = vertical
                        outRect.right = horizontal
                        outRect.left = horizontal
                    }
                }
            })
            // position indexes the adapter data directly. Ad rows carry no article, so clicking
            // one only reports onArticleClick and opens nothing.
            setOnItemChildClickListener { _, _, position ->
                val article = data[position].articles
                onArticlesViewListener?.onArticleClick()
                if (article != null) {
                    // onItemClick returns Unit, which is never null, so the details screen opens
                    // only when no onItemClickListener is set.
                    this@ArticlesView.onItemClickListener?.onItemClick()
                        ?: ArticleDetailsActivity.start(context, article, source)
                }
            }
        }
    }
    private val articlesAdapter get() = adapterLazy.value
    var scrollView: NestedScrollView? = null

    init {
        binding.more.onClick {
            onArticlesViewListener?.onMoreClick(articlesType)
        }
    }

    /**
     * Registers only the article layout under type 500; clicks are reported for the view_root
     * child.
     */
    private inner class ArticlesAdapter : BaseDataAdapter<ArticlesMulti>() {
        init {
            addChildClickViewIds(R.id.view_root)
            addItemType(500, R.layout.item_articles)
        }

        override fun getPlaceId(item: ArticlesMulti): String {
            return "$adPlaceId${item.index}"
        }

        public override fun convert(holder: BaseViewHolder, item: ArticlesMulti) {
            super.convert(holder, item)
            when (holder.itemViewType) {
                500 -> {
                    // An article row without an article is left with the layout's default content.
                    val article = item.articles ?: return
                    val coverView = holder.getView<CoverShimmerView>(R.id.iv_image)
                    CustomApp.instance.getAppContext()
                    coverView.loadCover(article.imgUrl)
                    holder.setText(R.id.tv_title, article.title)
                    holder.setText(R.id.tv_sub_title, article.content)
                }
            }
        }
    }

    /**
     * The defaults describe an article row. Ad rows use type 10012 with no article and an index
     * counted from 1 per list.
     */
    class ArticlesMulti(override val itemType: Int = 500, val articles: Articles? = null, val index: Int = 1) :
        MultiItemEntity

    /** A row of an article list page: an article, or a native ad slot numbered from 1. */
    class ArticleItem(val article: Articles? = null, val native: NativeType? = null, val index: Int = 0) :
        MultiItemEntity {
        val ad: NativeType? get() = native
        /**
         * The ordinal of the native type for ad rows, or 100 when there is no ad.
         */
        override val itemType: Int get() = native?.ordinal ?: 100
    }

    interface OnArticlesViewListener {
        fun onMoreClick(articlesType: ArticlesType)
        fun onArticleClick()
    }

    interface OnItemClickListener {
        /**
         * Empty by default. Setting any listener replaces the built-in navigation to the details
         * screen.
         */
        fun onItemClick() {}
    }

    fun showAdsInView(scrollView: NestedScrollView) {
        this.scrollView = scrollView
        var localVisibleRect = Rect()
        // The hit rect is reused as the output of getLocalVisibleRect. When the list itself is off
        // screen, nothing is done.
        scrollView.getHitRect(localVisibleRect)
        if (binding.data.getLocalVisibleRect(localVisibleRect)) {
            val recyclerView = binding.data
            val layoutManager = recyclerView.layoutManager
            articlesAdapter.data.forEachIndexed { index, it ->
                if (!articlesAdapter.isAdType(it.itemType)) {
                    return@forEachIndexed
                }
                // Null for rows that are not laid out, and those rows are skipped.
                val childAt: View? = layoutManager?.findViewByPosition(index)
                if (childAt != null) {
                    if (childAt.getLocalVisibleRect(localVisibleRect)) {
                        if (childAt.tag == true) {
                            return@forEachIndexed
                        }
                        var localHolder = recyclerView.findViewHolderForLayoutPosition(index) as BaseViewHolder
                        var dummyView = localHolder.getView<View>(R.id.placeholderAd)

                        // When no native ad is ready, the code goes on only if the row's
                        // placeholder is showing.
                        if (!AdControl.isAdReady(ADType.NATIVE)) {
                            if (dummyView == null || dummyView.visibility != View.VISIBLE) {
                                return@forEachIndexed
                            }
                        }
                        // Marked before the request, so repeated scroll calls do not request the
                        // same slot twice.
                        childAt.tag = true
                        val adContainerView = localHolder.getView<ViewGroup>(R.id.rl_ad)
                        val type = articlesAdapter.getNativeType(localHolder.itemViewType)
                        // Uses the same id as getPlaceId. The first callback hides the row's first
                        // child view. onAdClosed hides the placeholder.
                        AdControl.showNative(adContainerView, type!!, "$adPlaceId${it.index}", {
                            (localHolder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                        }, object : SimpleAdShowCallBack() {
                            override fun onAdClosed(
                                platform: Platform, adId: String, price: Double, success: Boolean, adType: ADType?
                            ) {
                                super.onAdClosed(platform, adId, price, success, adType)
                                localHolder.getView<View>(R.id.placeholderAd).visibility = View.GONE
                            }
                        })
                    } else {
                        childAt.tag = false
                    }
                }
            }
        }
    }

    /**
     * adInterval sets how many articles come before each ad row. title is a string resource id.
     */
    fun initData(
        lifecycleScope: LifecycleCoroutineScope,
        articlesType: ArticlesType,
        limit: Int = DEFAULT_VALUE,
        showRead: Boolean = true,
        showMore: Boolean = true,
        title: Int = R.string.App_Common,
        adPlaceId: String,
        source: ArticleDetailsActivity.Companion.Source,
        adInterval: Int = 3
    ) {
        this.source = source
        this.adPlaceId = adPlaceId
        binding.title.text = resources.getString(title)
        binding.more.visibility = if (showMore) View.VISIBLE else View.GONE
        this.articlesType = articlesType
        lifecycleScope.launch(Dispatchers.IO) {
            var list: ArrayList<Articles?> = arrayListOf()
            // Loads articles of every type. A null result ends the coroutine and leaves the view
            // unchanged.
            var allData = ArticlesData.loadArticlesByType(ArticlesType.values().map { it.typeId }.toTypedArray())
                ?: return@launch
            // Moves the chosen type to the front and keeps the order of the rest. For example,
            // types [A, B, A] with A chosen become [A, A, B].
            if (articlesType != ArticlesType.ALL) {
                var localData = allData.filter { it.type == articlesType.typeId }
                allData.removeAll(localData)
                allData.addAll(0, localData)
            }
            // When showRead is true, articles whose ids are in readNewsIds are removed.
            if (showRead) {
                allData = allData.filterTo(ArrayList()) {
                    !CacheControl.readNewsIds.contains(it.id)
                }
            }
            list.addAll(if (limit > 0) allData.take(limit) else allData)
            var newData = arrayListOf<ArticlesMulti>()
            var placeIndex = 0
            // a native ad slot follows every adInterval articles
            list.forEachIndexed { index, data ->
                newData += ArticlesMulti(articles = data)
                // With adInterval 3 and 7 articles, ad rows follow the articles at indexes 2 and
                // 5, numbered 1 and 2, as long as canShowAd allows them.
                if ((index + 1) % adInterval == 0 && AdControl.canShowAd(ADType.NATIVE, adPlaceId)) {
                    placeIndex++
                    logDebug("ArticlesMulti == $placeIndex")
                    newData += ArticlesMulti(10012, index = placeIndex)
                }
            }
            // For a short list with more than adInterval/2 articles but fewer than adInterval, one
            // ad row is appended at the end without a canShowAd check. With an interval of 3, this
            // applies only to exactly 2 articles, and the row gets index 1.
            if (list.size > adInterval / 2 && list.size < adInterval) {
                newData += ArticlesMulti(10012, index = placeIndex + 1)
            }
            // Views are touched only on the main thread. An empty result hides the whole view.
            withContext(Dispatchers.Main) {
                if (newData.size > 0) {
                    visibility = View.VISIBLE
                    // The layout manager and adapter are set on every call, and setList replaces
                    // all existing rows.
                    binding.data.layoutManager = LinearLayoutManager(context)
                    binding.data.adapter = articlesAdapter
                    articlesAdapter.setList(newData)
                } else {
                    visibility = View.GONE
                }
            }
            // Queued after the list is set, so showAdsInView can find laid-out rows. This happens
            // only if a scroll view was already stored by an earlier showAdsInView call or by
            // setting scrollView.
            post {
                scrollView?.let { showAdsInView(it) }
            }
        }
    }

}
