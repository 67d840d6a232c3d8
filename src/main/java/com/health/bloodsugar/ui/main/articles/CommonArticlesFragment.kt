/*
 * Shows the article list for one article category, inserting a native ad row after every third
 * article and falling back to a network-error layout when no data arrives. initView reads the
 * category from the arguments and sets up pull-to-refresh and an exposure tracker on the list.
 * createObserver starts article collection and subscribes to refresh events, and both paths call
 * viewModel.loadData. showArticles builds the mixed article and ad list and records the locale
 * language, which checkRefreshData compares to decide on a reload. showAd fills an ad row only
 * when the row fits on screen, and tags its item view so each row is filled once until
 * clearItemTags resets the tags.
 */
package com.health.bloodsugar.ui.main.articles

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.ad.AdManager
import com.health.bloodsugar.callback.ExposureTracker
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentCommonArticlesBinding
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.articles.widget.ArticlesView.ArticleItem
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.LogUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.util.DisplayUtil
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.event.ArticlesRefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack as AdListener
import page.ArticlesPage
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class CommonArticlesFragment : BaseFragment<ArticlesViewModel>(), ArticlesPage {

    /**
     * Created in initView, so releaseTracker does nothing before the view is set up.
     */
    private var exposureTracker: ExposureTracker? = null
    /**
     * Set in createView and cleared in onDestroyView; view access goes through ?. so callbacks
     * arriving after the view is gone do nothing.
     */
    var binding: FragmentCommonArticlesBinding? = null
    /**
     * Assigned in initView from the arguments; getTypePrefix and loadData calls made before then
     * would throw UninitializedPropertyAccessException.
     */
    internal lateinit var articlesType: ArticlesType
    /**
     * Locale language at the last showArticles call; checkRefreshData reloads when the current
     * locale differs.
     */
    private var language = ""
    /**
     * Maps articlesType.typeId to an ad placement prefix; showAd appends the ad index, so typeId 3
     * with ad index 2 gives Information_BS_2.
     */
    private val typePrefixes = mapOf(
        0 to "Information_All_",
        3 to "Information_BS_",
        2 to "Information_HR_",
        1 to "Information_BP_",
        4 to "Information_Drink_",
        5 to "Information_Walk_"
    )
    /**
     * Item views tagged by showAd, kept so clearItemTags can reset their tags.
     */
    private val boundItemViews = ArrayList<View?>()

    fun getTypePrefix(): String {
        // Any typeId missing from the map uses the All prefix.
        return typePrefixes[articlesType.typeId] ?: "Information_All_"
    }

    override fun clearItemTags() {
        // Clearing the tag lets showAd fill these rows again on the next visibility check.
        for (itemView in boundItemViews) {
            itemView?.tag = null
        }
    }

    override fun releaseTracker() {
        exposureTracker?.release()
    }

    override fun isRefreshable(): Boolean = true

    override fun getArticlesType(): ArticlesType = articlesType

    override fun checkRefreshData(forceRefresh: Boolean) {
        // Reloads when the language changed since the last showArticles or when forced; otherwise
        // the current list stays.
        if (this@CommonArticlesFragment.language != LanguageUtils.getLocale().language || forceRefresh) {
            LogUtils.log("checkRefreshData ${articlesType.name}")
            refreshData()
        }
    }

    override fun createObserver() {
        lifecycleScope.launch {
            launch { collectArticles(this@CommonArticlesFragment) }
        }
        (ApplicationScopeViewModelProvider.a() as EventBusCore).b(
            this,
            ArticlesRefreshEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: ArticlesRefreshEvent ->
            if (event.refresh) {
                // Unlike refreshData, an event-driven reload does not turn on the swipe spinner.
                viewModel.loadData(articlesType)
            }
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentCommonArticlesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun refreshData() {
        // Shows the spinner before the load starts.
        binding?.swipeRefresh?.isRefreshing = true
        viewModel.loadData(articlesType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks see a null binding and skip their view work.
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Checks without forcing, so a reload happens only when the language differs from the last
     * shown list.
     */
    override fun onViewReady() = checkRefreshData(false)

    override fun initView(savedInstanceState: Bundle?) {
        // The key matches the one written by newInstance; missing arguments give type value 0.
        val t = arguments?.getInt("articlesType") ?: 0
        this.articlesType = ArticlesType.fromValue(t)
        lifecycleScope.launch {
            binding?.netErrorView?.refresh { refreshData() }
            // Posted so it runs after the error layout has been laid out.
            binding?.netErrorLayout?.post(::startAd)

            binding?.run {
                swipeRefresh.setColorSchemeColors(
                    ContextCompat.getColor(requireContext(), R.color.c5)
                )
                swipeRefresh.setOnRefreshListener(::swipeRefresh)

                // The tracker watches dataList and reports visible items through
                // VisibleItemsCallback; its scroll listener is attached on the next line.
                exposureTracker = ExposureTracker(
                    dataList,
                    VisibleItemsCallback(this@CommonArticlesFragment)
                )
                dataList.addOnScrollListener(exposureTracker!!.createScrollListener())
            }
        }
    }

    private fun startAd() {
    }

    /**
     * Created on first use in showArticles; requireContext means this must be first accessed while
     * the fragment is attached.
     */
    val articlesAdapter by lazy {
        ArticlesAdapter().apply {
            // A 120dp-high empty footer leaves space below the last row.
            addFooterView(
                View(requireContext()).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            120f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    )
                }
            )
            // Only clicks on view_root are delivered; ad rows carry no article, so tapping them
            // opens nothing.
            setOnItemChildClickListener { _, _, position ->
                data[position].article?.let {
                    ArticleDetailsActivity.start(requireContext(), it, ArticleDetailsActivity.Companion.Source.News)
                }
            }
        }
    }

    /**
     * 下拉刷新
     */
    private fun swipeRefresh() {
        refreshData()
    }

    /**
     * Restores an ad row's layout when its ad closes or is dismissed.
     */
    private class PlaceholderAdCallback(val holder: BaseViewHolder) : AdListener() {

        override fun onAdClosed(platform: Platform, adId: String, value: Double, isFb: Boolean, adType: ADType?) {
            super.onAdClosed(platform, adId, value, isFb, adType)
            // Hides the placeholder once the ad is closed.
            holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
        }

        /**
         * Undoes the 1-pixel top and bottom padding from onCreateDefViewHolder and zeroes the
         * padding of the item's first child.
         */
        override fun onAdDismissed() {
            // 去掉占位时设置的上下间距
            holder.itemView.setPadding(
                holder.itemView.paddingLeft,
                0,
                holder.itemView.paddingRight,
                0
            )
            (holder.itemView as ViewGroup).getChildAt(0).setPadding(
                0,
                0,
                0,
                0
            )
        }

        override fun onAdShow() {
        }
    }

    /**
     * Extension on a nullable holder, so it can be called directly with a lookup result.
     */
    fun BaseViewHolder?.showAd(item: ArticleItem) {
        // A tag of true means this row already requested an ad.
        if (this?.itemView?.tag == true) return
        val index = item.index
        LogUtils.log("广告可见 $index")
        LogUtils.log("holder?.itemView top ${this?.itemView?.bottom} ${Resources.getSystem().displayMetrics.heightPixels}")
        // 广告区域完整落在屏幕内时才展示
        if ((this?.itemView?.top ?: 0) + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                244f,
                Resources.getSystem().displayMetrics
            ).toInt() < Resources.getSystem().displayMetrics.heightPixels
        ) {
            // Reached only when the row top plus 244dp is below the screen height; for example,
            // top 1500px plus 732px at density 3 gives 2232, which is under 2400, so the ad is
            // shown.
            if (binding != null) {
                val holder = this!!
                val placeholderAd = holder.getView<View>(R.id.placeholderAd)
                // Shows the ad when one is cached, or when the placeholder is still visible and
                // waiting for one.
                if (AdManager.hasCachedAd(ADType.NATIVE) ||
                    placeholderAd?.visibility == View.VISIBLE
                ) {
                    // The tag is set before the request so repeated scroll checks skip this row,
                    // and the view is recorded for clearItemTags.
                    holder.itemView?.tag = true
                    boundItemViews.add(holder.itemView)
                    // The native layout is the NativeType whose ordinal equals the row's view
                    // type, and the placement name is the type prefix plus the ad's index.
                    AdManager.showNativeAd(
                        holder.getView<ViewGroup>(R.id.rl_ad),
                        NativeType.values().filter { it.ordinal == holder.itemViewType }.first(),
                        getTypePrefix() + index,
                        { holder.getView<View>(R.id.placeholderAd).visibility = View.GONE },
                        PlaceholderAdCallback(holder)
                    )
                }
            }
        }
    }

    /**
     * Ad rows use NativeType ordinals as view types and article rows use 100, so these must not
     * clash.
     */
    class ArticlesAdapter : BaseMultiItemQuickAdapter<ArticleItem, BaseViewHolder>() {
        init {
            // 设置需要点击的子view
            addChildClickViewIds(R.id.view_root)
            addItemType(NativeType.Native1.ordinal, R.layout.layout_native_1_2_placeholder)
            addItemType(NativeType.Native2.ordinal, R.layout.layout_native_2_placeholder)
            addItemType(100, R.layout.item_articles)
        }

        override fun convert(holder: BaseViewHolder, item: ArticleItem) {
            // Clears any tag a recycled view carried, so showAd can fill the row again.
            holder.itemView.tag = null
            // Ad rows have no article and stop here after the tag reset.
            val article = item.article ?: return

            Glide.with(
                holder.getView<CoverShimmerView>(
                    R.id.iv_image
                )
            )
                .load(article.imgUrl)
                .into(holder.getView<CoverShimmerView>(R.id.iv_image).cover)

            holder.setText(R.id.tv_title, article.title)
            holder.setText(R.id.tv_sub_title, article.content)

            val bottomMargin = DisplayUtil.dp2px(100f)
            val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // Only the last data item gets the 100dp bottom margin; with 10 items, position 9 gets
            // it and every other row is reset to 0.
            if (getItemPosition(item) == data.size - 1) {
                lp.bottomMargin = bottomMargin
            } else {
                lp.bottomMargin = 0
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateDefViewHolder(parent, viewType)
            // Applies only to ad rows in a vertical LinearLayoutManager; a non-linear layout
            // manager that is not a grid would fail the cast.
            if (recyclerView.layoutManager !is GridLayoutManager
                && viewType != 100
                && (recyclerView.layoutManager as LinearLayoutManager).orientation != LinearLayoutManager.HORIZONTAL
            ) {
                // One pixel of vertical padding, which PlaceholderAdCallback.onAdDismissed later
                // sets back to 0.
                holder.itemView.setPadding(
                    holder.itemView.paddingLeft, 1,
                    holder.itemView.paddingRight, 1
                )

                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                val adCard = holder.itemView.findViewById<View>(R.id.cl_ad)
                // Adds 18dp of side padding to the ad card when the layout contains one.
                adCard?.setPadding(padding, 0, padding, 0)
            }
            return holder
        }
    }


    /** The screen that hosts the page. */
    enum class Source { INFO, ARTICLE }

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * initView reads the stored type value back from the arguments.
         */
        fun newInstance(articlesType: ArticlesType, source: Source) = CommonArticlesFragment().apply {
            arguments = Bundle().apply {
                putInt("articlesType", articlesType.value)
                putString("source", source.name)
            }
        }

        fun CommonArticlesFragment
                .showArticles(articles: ArrayList<Articles>?) {

            // Recorded before the null check, so a failed load also updates the language used by
            // checkRefreshData.
            language = LanguageUtils.getLocale().language

            if (articles != null) {
                binding?.dataList?.isVisible = true
                binding?.netErrorLayout?.isVisible = false
                var adCount = 0
                val adArticles = ArrayList<ArticleItem>()

                // Each article is kept in order; for example, 7 articles with native ads enabled
                // give ads after the 3rd and 6th, with indexes 1 and 2, for 9 items in total.
                articles.forEachIndexed { index, article ->
                    adArticles.add(ArticleItem(article = article))
                    if ((index + 1) % 3 == 0) {
                        // The ad count advances only when an ad is actually inserted, so indexes
                        // stay consecutive.
                        if (AdManager.isEnabled(ADType.NATIVE, getTypePrefix())) {
                            adCount++
                            adArticles.add(ArticleItem(native = NativeType.Native1, index = adCount))
                        }
                    }
                }
                // Resets the layout manager and adapter on every call before replacing the data.
                binding?.dataList?.layoutManager = LinearLayoutManager(context)
                binding?.dataList?.adapter = articlesAdapter
                articlesAdapter.setNewInstance(adArticles)
                // Rows set while the pager lays out this page would wait for another layout pass.
                binding?.dataList?.let { list -> list.post { list.requestLayout() } }

            } else {
                // A null list hides the list and shows the error layout, whose refresh action
                // calls refreshData.
                binding?.dataList?.isGone = true
                binding?.netErrorLayout?.isVisible = true
            }
        }
    }
}
