/*
 * Shows the sleep hub as a single RecyclerView. The fixed rows come from the flavor's permission
 * list, and whenever the view model publishes articles the adapter is reset to the fixed rows
 * followed by those articles. The view's tag marks a row as already loaded, so rebinding a
 * recycled row does not reload it. Clicks, scroll offsets and the articles switch event go to
 * listener classes that hold the fragment.
 */
package com.health.bloodsugar.ui.sleep.subsleepmain

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.observeEvent
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdManager
import com.health.bloodsugar.business.story.view.StoryAssemblyViewHor
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.FragmentSubSleepMainBinding
import com.health.bloodsugar.event.ArticlesSwitch
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.home.view.HomeFunView
import com.health.bloodsugar.ui.main.home.view.HomeNoticeGuideView
import com.health.bloodsugar.ui.main.home.view.HomeTopView
import com.health.bloodsugar.ui.main.home.view.HomeWhiteNoiseView
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.monitor.mood.RecordHomeMoodAssemblyView
import com.health.bloodsugar.ui.sleep.music.view.MusicAssemblyView
import com.health.bloodsugar.ui.sleep.music.view.MusicAssemblyView.Companion.attach
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.NativeType
import kotlin.jvm.internal.Ref

/** The articles the sleep hub shows under its rows. */
class SubSleepMainViewModel : BaseViewModel() {
    /**
     * Holds only the article rows. The fragment places them after its fixed rows.
     */
    val articles = MutableLiveData<List<SubSleepMainFragment.DataItem>>()

    fun setData(list: List<SubSleepMainFragment.DataItem>) {
        // Assigning value must happen on the main thread, and LiveData throws otherwise.
        articles.value = list
    }
}

/**
 * The sleep hub: alarm times and the start of the night on top, then the function row, the
 * notification guide, an ad, mood, white noise, music, stories and the sleep articles.
 */
class SubSleepMainFragment : BaseFragment<SubSleepMainViewModel>() {

    /** One row of the hub; itemType is the row's view type (see [RvAdapter]). */
    data class DataItem(
        override val itemType: Int,
        val adPlace: String? = null,
        val article: SleepArticles? = null,
    ) : MultiItemEntity

    /**
     * Set to null in onDestroyView so the view tree is not held after the view is gone. Every use
     * must check for null.
     */
    var binding: FragmentSubSleepMainBinding? = null
    private val rvAdapter = RvAdapter(this)
    /**
     * The fixed rows, kept so that each article update can be appended after them.
     */
    private var rows = listOf<DataItem>()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View =
        FragmentSubSleepMainBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun createObserver() {
        // Each update replaces the whole list, so articles from earlier updates are not kept. For
        // example, 5 fixed rows and 3 articles give 8 rows.
        viewModel.articles.observe(this) { rvAdapter.setList(rows + it) }
        observeEvent<ArticlesSwitch> { ArticlesSwitchObserver(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.ivSleepClose.onClick(FinishTopActivityClick)
        binding.flReport.onClick(OpenSleepReportClick)
        binding.viewPlayControl.openFrom = OpenFrom.HomeSleep
        binding.viewRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.viewRecycler.addItemDecoration(CustomApp.flavorCommon.getSleepItemDecoration(rvAdapter))
        rvAdapter.bindRecyclerView(binding.viewRecycler)
        rvAdapter.setOnItemChildClickListener(RvItemChildClickListener(rvAdapter, this))
        val onScroll = ScrollAlphaListener(Ref.IntRef(), this)
        binding.viewRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The offset is negated, so the listener gets 0 at the top and values that grow
                // more negative as the list scrolls down.
                onScroll(dx, -recyclerView.computeVerticalScrollOffset())
            }
        })
        // The flavor's list is cast without a check, so an element of another type fails only when
        // it is read as a DataItem.
        @Suppress("UNCHECKED_CAST")
        rows = CustomApp.flavorCommon.getPermissionList(mActivity) as List<DataItem>
        rvAdapter.setList(rows)
        // Articles load on the IO dispatcher while the fixed rows are already on screen.
        lifecycleScope.launch(Dispatchers.IO) { loadSleepArticles() }
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume, so the dot follows the stored flag.
        binding?.viewRedDot?.visibility = if (CacheControl.sleepReportRed) View.VISIBLE else View.GONE
    }

    /**
     * Rows by view type: 0 alarm times and start of the night, 1 functions, 8 notification
     * guide, 10010 native ad, 2 mood, 7 white noise, 3 music, 4 stories, 5 articles title with
     * "more", 6 an article.
     */
    class RvAdapter(private val fragment: SubSleepMainFragment) : BaseDataAdapter<DataItem>() {
        init {
            addItemType(0, R.layout.item_home_head)
            addItemType(1, R.layout.item_home_fun)
            addItemType(8, R.layout.item_home_notice_guide)
            addItemType(10010, R.layout.layout_native_1_2_placeholder)
            addItemType(2, R.layout.item_home_sleepmood)
            addItemType(7, R.layout.item_home_white_noise)
            addItemType(3, R.layout.item_home_sleepmusic)
            addItemType(4, R.layout.item_home_story)
            addItemType(5, R.layout.item_home_article_title)
            addItemType(6, R.layout.item_sleep_articles)
            // Child clicks on the articles "more" text and on an article's title, content and
            // image go to RvItemChildClickListener.
            addChildClickViewIds(R.id.tv_article_more, R.id.tv_title, R.id.tv_content, R.id.iv_icon)
        }

        /**
         * The ad placement of a row is its adPlace, which is null for rows that are not ads.
         */
        override fun getPlaceId(item: DataItem): String? = item.adPlace

        override fun convert(holder: BaseViewHolder, item: DataItem) {
            super.convert(holder, item)
            val view = holder.itemView
            // Each row view loads its own content once, when first bound.
            val first = view.tag == null
            // Article rows (type 6) are never tagged, so every bind fills them with the article
            // they now show. Every other row is tagged on its first bind.
            if (item.itemType != 6) view.tag = true
            when (item.itemType) {
                0 -> if (first) (view as HomeTopView).run {
                    setSleepMain(true)
                    bindEvents(fragment)
                }
                1 -> if (first) (view as HomeFunView).attach(fragment)
                8 -> if (first) (view as HomeNoticeGuideView).attach()
                // The lambda hides the placeholder row when AdManager invokes it. A row without
                // adPlace uses "Home".
                10010 -> if (first) AdManager.showNativeAd(view as ViewGroup, NativeType.Native1, item.adPlace ?: "Home", {
                    view.visibility = View.GONE
                }, null)
                // Mood reloads on every bind, not only the first, so the row shows the latest
                // entry.
                2 -> (view as RecordHomeMoodAssemblyView).loadLatestMood()
                // White noise is attached only when the host activity is a BaseActivity. Otherwise
                // the row stays as inflated.
                7 -> if (first) (fragment.activity as? BaseActivity<*>)?.let { (view as HomeWhiteNoiseView).attach(it, 1) }
                3 -> if (first) (view as MusicAssemblyView).attach(fragment.lifecycleScope)
                4 -> if (first) (view as StoryAssemblyViewHor).attach(1)
                6 -> item.article?.let {
                    holder.setText(R.id.tv_title, it.title)
                    holder.setText(R.id.tv_content, it.content)
                    Glide.with(view).load(it.imgUrl).into(holder.getView(R.id.iv_icon))
                }
            }
        }
    }
}
