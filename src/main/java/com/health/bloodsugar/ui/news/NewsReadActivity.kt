/*
 * Shows a paged list of news items with native ads placed in rows that have no article. Pages come
 * from the view model's `pages` flow and are set or appended into `newsAdapter`. A scroll callback
 * fills those rows with ads and asks for the next page at the bottom of the list. Deleting through
 * the dialog leads to a `deleteResults` emission, which clears the list and reloads from the first
 * page. An invalid or empty result with nothing shown swaps the list for an error view whose
 * button opens `ArticlesActivity`.
 */
package com.health.bloodsugar.ui.news

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.callback.SimpleScrollStateCallback
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.databinding.ActivityNewsReadBinding
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.dialog.CommonTipsDialog
import com.health.bloodsugar.ui.main.articles.ArticlesActivity
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.health.bloodsugar.ui.news.adapter.NewsRecommendAdapter
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.launch
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class NewsReadActivity : BaseActivity<NewsReadViewModel>(), ICheckAdShow {
    /**
     * Built on first use. It adds a footer: an 80dp blank `View` inside a vertical `LinearLayout`
     * container, which is reused and emptied if the adapter already has one. The footer takes the
     * last adapter position, so `itemCount` is one more than `items.size`.
     */
    private val newsAdapter by lazy {
        NewsRecommendAdapter().apply {
            val footerView = View(this@NewsReadActivity)
            footerView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ConvertUtils.dp2px(80f)
                )
            if (this.footerView == null) {
                this.footerView = LinearLayout(footerView.context).apply {
                    orientation = LinearLayout.VERTICAL
                }
                this.footerView?.layoutParams =
                    RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            } else {
                this.footerView!!.removeAllViews()
            }
            this.footerView?.addView(footerView)
            notifyItemInserted(items.size)


            // A tap marks the item read and redraws its row. The details screen opens only when
            // `newsInfo` is non-null, so tapping an ad row only marks it read.
            itemChildClickListener = (object : NewsRecommendAdapter.OnItemChildClickListener{
                override fun onChildClick(
                    position: Int,
                    item: NewsData.NewsLocalBean
                ) {
                    item.isRead=true
                    notifyItemChanged(position)
                    item.newsInfo?.let {
                        NewsDetailsActivity.start(
                            this@NewsReadActivity,
                            it,
                            source = NewsDetailsActivity.Companion.Source.INFO
                        )
                    }

                }

            })
        }
    }



    /**
     * Assigned in `createContentView`, so every other use of `binding` depends on that running
     * first.
     */
    lateinit var binding: ActivityNewsReadBinding
    override fun createContentView(): View {
        binding = ActivityNewsReadBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Two coroutines in `lifecycleScope` collect the view model flows. `withStarted` holds each UI
     * update until the activity is at least STARTED.
     */
    override fun createObserver() {
        this.lifecycleScope.launch {
            this.launch {
                viewModel.pages.collect {
                    withStarted {
                        binding.swipeRefresh.isRefreshing = false
                        // An invalid page shows the error view only when the list is empty, so a
                        // failed load-more leaves the rows already shown in place.
                        if (!it.isValid) {
                            if (newsAdapter.items.size <= 0) {
                                binding.flNetError.visibility = View.VISIBLE
                                binding.swipeRefresh.isEnabled = false
                                binding.swipeRefresh.visibility = View.GONE
                            }
                            return@withStarted
                        }

                        // Read by the scroll callback to decide whether reaching the bottom should
                        // request another page.
                        hasMoreData = it.hasContent
                        // A null `items` counts as 0. With 10 rows already shown and a load-more
                        // that returns 0 items, this branch is still taken and the list stays
                        // visible.
                        if (it.items?.size ?: 0 > 0 || newsAdapter.items.size > 0) {
                            binding.swipeRefresh.isEnabled = true
                            binding.swipeRefresh.visibility = View.VISIBLE
                            // A refresh replaces the whole list, while a later page is appended
                            // followed by a full redraw.
                            if (it.isRefresh) {
                                it.items?.let { it1 -> newsAdapter.setItems(it1) }
                            } else {
                                it.items?.let { it1 ->
                                    newsAdapter.items.addAll(it1)
                                    newsAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            binding.flNetError.visibility = View.VISIBLE
                            binding.swipeRefresh.isEnabled = false
                            binding.swipeRefresh.visibility = View.GONE

                        }
                    }
                }

            }
            launch {
                // After a delete, the list is emptied and redrawn at once, then a fresh first page
                // is requested.
                viewModel.deleteResults.collect {
                    withStarted {
                        val datas=newsAdapter.items
                        datas.clear()
                        newsAdapter.notifyDataSetChanged()
                        viewModel.loadData(
                            isRefresh = true
                        )
                    }
                }
            }
        }

    }

    override fun setAdVisible(visible: Boolean) {
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    /**
     * Requests the first page once setup is done, and the result arrives through `pages`.
     */
    override fun afterInit() {
        viewModel.loadData(
            isRefresh = true
        )
    }


    /**
     * Starts true so the first time the list bottoms out it can request a page before any page has
     * reported `hasContent`.
     */
    var hasMoreData = true

    override fun initView(savedInstanceState: Bundle?) {
        NewBarUtils.fitSystemBarWithMarginDefault(binding.ivBack)
        binding.ivBack.onClick {
            finish()
        }
        // Cancel does nothing. Confirm calls `viewModel.delete()`, and the list only changes when
        // `deleteResults` emits.
        binding.ivDel.onClick {
            val saveDialog = CommonTipsDialog(
                getString(R.string.App_Ai25), getString(R.string.App_DeleteDialoge_Content)
            )
            saveDialog.setCancel(getString(R.string.App_Cancel)) {

            }
            saveDialog.setConfirm(getString(R.string.App_Delete)) {
                viewModel.delete()
            }
            saveDialog.show(supportFragmentManager, null)
        }

        binding.viewNetError.setButtonText(getString(R.string.App_News_View))
        // The error view's button leaves this screen for the articles screen instead of retrying
        // the load.
        binding.viewNetError.refresh {
            ArticlesActivity.start(this)
            finish()
        }
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                this, R.color.c5
            )
        )
        binding.swipeRefresh.setOnRefreshListener {

            viewModel.loadData(isRefresh = true)
        }
        binding.rvData.layoutManager =

            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.rvData.adapter = newsAdapter

        val simpleScrollCallback = SimpleScrollStateCallback(binding.rvData, object :
            SimpleScrollStateCallback.SimpleVisibleItemsListener() {
            // Runs for the positions currently on screen. It places ads in rows that need them,
            // then checks whether to load the next page.
            override fun onVisibleItems(
                visibleItems: ArrayList<Int>,
                isAutoScrollEnd: Boolean
            ) {
                for (index in visibleItems) {
                    // Skips the footer position. With 10 items, `itemCount` is 11, so index 10 is
                    // the footer and is skipped.
                    if (index >= newsAdapter.itemCount - 1) continue
                    val item = newsAdapter.items[index]
                    // Only items without `newsInfo` are ad slots, and article rows are left alone.
                    if (item.newsInfo != null) continue

                    val vh = binding.rvData.findViewHolderForLayoutPosition(index)
                    if (vh !is BaseViewHolder) continue
                    // A tag of `true` means this row view already got an ad request. This stops
                    // `showNative` from repeating on every scroll; `onHidden` resets the tags.
                    if (vh.itemView.tag == true) continue

                    val placeHolder = vh.getView<View>(R.id.placeholderAd)
                    // Goes on only if a native ad is ready or the row's placeholder is already
                    // visible.
                    if (!AdControl.isAdReady(ADType.NATIVE) && placeHolder?.visibility != View.VISIBLE) continue
                    vh.itemView.tag = true
                    taggedItemViews.add(vh.itemView)
                    // The placement name includes the item id, so each ad row has its own key. The
                    // lambda hides the row's first child while the ad is in `rl_ad`.
                    AdControl.showNative(
                        vh.getView(R.id.rl_ad),
                        NativeType.Native1,
                        "News_Read_List_${item.id}",
                        {
                            (vh.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                        },
                        object : SimpleAdShowCallBack() {
                            // Drops the row's top and bottom padding and shows its first child
                            // again.
                            override fun onAdDismissed() {
                                //处理一下padding
                                vh.itemView.apply {
                                    setPadding(
                                        paddingLeft, 0, paddingRight, 0
                                    )
                                }
                                (vh.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                            }

                            override fun onAdClosed(
                                platformType: Platform,
                                adId: String,
                                revenue: Double,
                                isFreeAd: Boolean,
                                adType: ADType?
                            ) {
                                super.onAdClosed(
                                    platformType,
                                    adId,
                                    revenue,
                                    isFreeAd,
                                    adType
                                )
                                // After the ad closes, the placeholder is hidden. That blocks a
                                // new request for this row unless an ad is ready.
                                vh.getView<View>(R.id.placeholderAd).visibility = View.GONE
                            }
                        })
                }

                // `canScrollVertically(1)` is false when the list cannot scroll further down. The
                // next page is requested only then and while the last page reported more content.
                if (!binding.rvData.canScrollVertically(1) && hasMoreData) {
                    viewModel.loadData(
                        isRefresh = false
                    )
                }

            }
        })
            .also { scrollCallback = it }

        // The listener built by the callback drives `onVisibleItems` as the list scrolls.
        val onScrollListener = simpleScrollCallback.newScrollCallback()
        binding.rvData.addOnScrollListener(onScrollListener)
    }

    /**
     * Every row view tagged for an ad, kept so `onHidden` can reset those tags. Entries are only
     * added, never removed.
     */
    private val taggedItemViews = ArrayList<View>()
    /**
     * Forces a visible-items check with `true`, and does nothing until `initView` has set
     * `scrollCallback`.
     */
    override fun loadAd() {
        scrollCallback?.checkVisibleItems(true)

    }

    /**
     * Set in `initView` through `also` and null before then.
     */
    private var scrollCallback: SimpleScrollStateCallback? = null
    override fun getArticlesType(): ArticlesType? {
        return null


    }

    override fun isAdLoaded(): Boolean {
        // Always reports true, whatever the state of the ads in the list.
        return true
    }

    /**
     * Resetting the tags lets the next visible check request ads again for those rows.
     */
    override fun onHidden() {
        for (taggedItemView in taggedItemViews) {
            taggedItemView.tag = null
        }
    }

    companion object
}
