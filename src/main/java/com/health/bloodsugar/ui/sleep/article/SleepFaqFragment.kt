/*
 * Shows a pull-to-refresh list of articles of one type, with native ad rows mixed in. refresh
 * fetches the articles from SleepArticlesRepository and builds ListData rows. Where the ad rows go
 * depends on adInterval, showAdFirst, VIP status and AdControl. The rows are then handed to the
 * lazily built RvAdapter on the main thread. A refresh runs on swipe, on a VIP change event, and
 * on resume while the adapter is empty; an empty result shows the no-network panel instead. An
 * item decoration spaces the article rows and pads the last row.
 */
package com.health.bloodsugar.ui.sleep.article

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentSleepFaqBinding
import com.health.bloodsugar.event.VipChangeEvent
import com.health.bloodsugar.network.NetworkUtil
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.clickNoRepeat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType

/**
 * adInterval sets how often ad rows appear and must be nonzero, since refresh takes a modulo by
 * it. articleType picks both the repository query and the ArticlesType, and adPlaceId is passed to
 * AdControl and used in item keys.
 */
class SleepFaqFragment(
    private val adInterval: Int = 3,
    private val articleType: Int = 1,
    private val adPlaceId: String = "",
    private val showAdFirst: Boolean = false
) : BaseFragment<BaseViewModel>(), ICheckAdShow {
    private val maxItems = -1
    lateinit var mViewBind: FragmentSleepFaqBinding
    private var hasResumed = false
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentSleepFaqBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewBind.rv?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            // 左右边距
            val nextMargins = DisplayUtil.dpToPx(16.0f)

            // 上下边距
            val topBottomMargins = DisplayUtil.dpToPx(8.0f)
            mViewBind.swipeRefresh?.setOnRefreshListener {
                refresh()
            }

            // Ad and placeholder rows get no offsets, so they span the full width; every other row
            // gets 16dp at the sides and 8dp above and below.
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = (parent.layoutManager as LinearLayoutManager).getPosition(view)

                    mViewBind.rv?.findContainingViewHolder(view)?.let { holder ->
                        if (holder.itemViewType == ITEM_TYPE_AD || holder.itemViewType == ITEM_TYPE_AD_PLACEHOLDER) return@let
                        outRect.bottom = topBottomMargins
                        outRect.top = topBottomMargins
                        outRect.right = nextMargins
                        outRect.left = nextMargins
                    }

                    // Runs outside the holder check, so the 80dp bottom space is applied to the
                    // last row even when that row is an ad.
                    if (position == rvAdapter.itemCount - 1) {
                        outRect.bottom = DisplayUtil.dpToPx(80.0f) // 最后一个item底部留出额外空间
                    }
                }
            })
            it.setPadding(0, 0, 0, 0)
            // This first access builds the adapter, which needs mViewBind, so it must come after
            // createView.
            it.adapter = rvAdapter
        }
    }

    override fun loadAd() {
        rvAdapter.loadAds()
    }


    /**
     * isVip is read inside refresh, so rebuilding the list on a VIP change adds or drops the ad
     * rows. Events are only delivered while the fragment is at least RESUMED.
     */
    override fun createObserver() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel<EventBusCore>()
            .observeEvent<VipChangeEvent>(
                this,
                VipChangeEvent::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate
            ) {
                refresh()
            }
    }

    override fun onResume() {
        super.onResume()
        if (articleType == 2) {
            if (!hasResumed) {
                hasResumed = true
            }
        }
        // An empty adapter means either the first showing or a previous load that returned
        // nothing, so each resume retries until data arrives.
        if(rvAdapter.itemCount == 0){
            refresh()
        }
    }

    override fun onHidden() {

    }

    override fun isAdLoaded(): Boolean {
        return false
    }

    override fun setAdVisible(visible: Boolean) {

    }

    /**
     * Lazy because bindRecyclerView reads the lateinit binding; touching rvAdapter before
     * createView would throw.
     */
    private val adapterLazy: Lazy<RvAdapter> = lazy {
        RvAdapter().apply {
            checkAdOnScroll = false
            bindRecyclerView(mViewBind.rv)
            setOnItemClickListener(SleepFaqClickListener(this, this@SleepFaqFragment))
        }
    }

    /**
     * Maps articleType 2 to Sleep and 3 to Animal; any other value, including the default 1, falls
     * back to Faq.
     */
    override fun getArticlesType(): ArticlesType? {
        return if (articleType == 2) {
            ArticlesType.Sleep
        } else if (articleType == 3) {
            ArticlesType.Animal
        }else{
            ArticlesType.Faq
        }
    }

    val rvAdapter by adapterLazy


    private fun refresh(){
        lifecycleScope.launch {
            mViewBind.viewNoNetwork?.root?.visibility = View.GONE
            // The second element of the returned pair is ignored; only the article list is used.
            val  (articles, _) =  SleepArticlesRepository.getRecommendList(-1,articleType)
            // An empty list is treated as a failed load: the spinner stops and the no-network
            // panel shows. If the network is up, the panel's text changes and a retry button is
            // offered that hides the panel and calls refresh again.
            if(articles.isEmpty()){
                lifecycleScope.launch(Dispatchers.Main) {
                    mViewBind.swipeRefresh?.isRefreshing = false
                    mViewBind.viewNoNetwork?.root?.visibility = View.VISIBLE
                    if(NetworkUtil.isNetworkAvailable(hostActivity)){
                        mViewBind.viewNoNetwork?.tvTips?.visibility = View.GONE
                        mViewBind.viewNoNetwork?.tvNoNetwork?.text = getString(R.string.App_Ai36)
                        mViewBind.viewNoNetwork?.tvRetry?.visibility = View.VISIBLE
                        mViewBind.viewNoNetwork?.tvRetry?.clickNoRepeat {
                            mViewBind.viewNoNetwork?.root?.visibility = View.GONE
                            refresh()
                        }
                    }
                }
                return@launch
            }
            var articleList = articles
            val dataList = mutableListOf<ListData>()
            var articleCount = 0
            if(maxItems != -1){
                articleList = articles.subList(0, maxItems.coerceAtMost(articles.size - 1))
            }
            // Ad rows carry a 1-based sequence number, which getItemKey later combines with
            // adPlaceId.
            var adPosition = 1
            articleList.forEach {
                articleCount++
                dataList.add(ListData(itemType = ITEM_TYPE_ARTICLE, articles = it))
                if( AdControl.canShowAd(type = ADType.NATIVE, place = adPlaceId)){
                    if(!UserControl.isVip()){
                        // With showAdFirst, the first ad goes right after the first article. Later
                        // ads use articleCount - 1, so with adInterval 3 the ads follow articles
                        // 1, 4 and 7. Without showAdFirst they follow articles 3, 6 and 9.
                        if(showAdFirst && articleCount == 1 && AdControl.canShowAd(type = ADType.NATIVE, place = adPlaceId)){
                            dataList.add(ListData(itemType = ITEM_TYPE_AD, position = adPosition))
                            adPosition++
                        }else{
                            // 首个广告已放在最前时，按从0开始的序号计算间隔
                            val adIndex = if (showAdFirst) articleCount - 1 else articleCount
                            if(adIndex % adInterval == 0){
                                dataList.add(ListData(itemType = ITEM_TYPE_AD, position = adPosition))
                                adPosition++
                            }
                        }
                    }
                }
            }
            // Short lists that got no interval ad get one appended at the end when their size is
            // strictly between adInterval / 2 and adInterval. With adInterval 3, that means a list
            // of exactly 2 articles; with showAdFirst it also keeps the ad after article 1.
            if(!UserControl.isVip() && AdControl.canShowAd(type = ADType.NATIVE, place = adPlaceId) && articleList.size < adInterval && articleList.size > adInterval / 2){
                dataList.add(ListData(itemType = ITEM_TYPE_AD, position = adPosition))
            }
            // setList and the spinner reset must run on the main thread because they touch views.
            withContext(Dispatchers.Main){
                rvAdapter.setList(dataList)
                mViewBind.swipeRefresh?.isRefreshing = false
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        private const val ITEM_TYPE_ARTICLE = 500
        private const val ITEM_TYPE_AD = 10012
        private const val ITEM_TYPE_AD_PLACEHOLDER = 10010
    }

    /**
     * Ad rows are keyed through getItemKey. Only the placeholder and article layouts are
     * registered in init.
     */
    inner class RvAdapter :
        BaseDataAdapter<MultiItemEntity>(){

        init {
            addItemType(ITEM_TYPE_AD_PLACEHOLDER, R.layout.layout_native_1_2_placeholder)
            addItemType(ITEM_TYPE_ARTICLE, R.layout.item_sleep_faq)
        }
        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            convert(holder, item as ListData)
        }

        /**
         * Only article rows are filled here. A row with no article returns early, and any other
         * type gets no binding in this method.
         */
        private fun convert(holder: BaseViewHolder, item: ListData) {
            if(item.itemType == ITEM_TYPE_ARTICLE) {
                val article = item.articles ?: return
                holder.getView<CoverShimmerView>(R.id.iv_cover).loadCover(article.imgUrl)
                holder.setText(R.id.tv_title, article.title)
                holder.setText(R.id.tv_content, article.content)
            }
        }

        override fun getItemKey(entity: MultiItemEntity): String {
            val item = entity as ListData
            // Article rows keep the default position -1, so only ad rows get distinct keys from
            // their sequence numbers.
            return adPlaceId + item.position
        }
    }

    /**
     * itemType decides the layout. articles is set only for article rows and position only for ad
     * rows; each is left at its default otherwise.
     */
    class ListData(override val itemType: Int,
                   val articles: SleepArticles? = null,
                   val position: Int = -1,
    ) :
        MultiItemEntity
}
