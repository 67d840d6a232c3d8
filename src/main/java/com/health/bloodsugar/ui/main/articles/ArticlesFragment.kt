/*
 * Hosts the articles tab, where a top title bar and a ViewPager2 show one page per entry of the
 * flavor's article type list. initView wires the title bar, the pager and a page-change callback
 * so that swipes and taps move the bar, the pager and the page fragments together. A
 * position-to-fragment map, filled as pages are created and selected, lets the bus observers in
 * createObserver reach the page on screen. On each selection the page whose type matches gets its
 * ad loaded and the other pages are told they are hidden.
 */
package com.health.bloodsugar.ui.main.articles

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentArticlesBinding
import com.health.bloodsugar.event.ArticlesSwitch
import com.health.bloodsugar.event.MainSwitched
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.health.bloodsugar.ui.news.NewsFragment
import com.health.bloodsugar.ui.recipe.RecipeFragment
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ArticlesFragment : BaseFragment<ArticlesViewModel>() {

    /**
     * Null outside the view lifecycle; it is cleared in onDestroyView, so later callbacks use safe
     * calls.
     */
    var binding: FragmentArticlesBinding? = null

    /**
     * Reassigned in initView, and every adapter and callback reads this field, so they all index
     * the same list.
     */
    var articleTypes = CustomApp.getFlavorCommon().articles

    /**
     * Keyed by pager position; entries are set when an ICheckAdShow page is created or selected,
     * and the MainSwitched observer reads it to reach the visible page.
     */
    val fragmentsByPosition = HashMap<Int, ICheckAdShow>()

    companion object {
        // Shared by every instance: the typeId of the last selected page, 0 until onPageSelected
        // first runs.
        var currentTypeId: Int = 0
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentArticlesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Nothing is wired if the view binding is already gone.
        binding?.let { binding ->

            NewBarUtils.fitSystemBarWithMarginDefault(binding.topLayout)

            EventReport.report("News_All_Show")

            articleTypes = CustomApp.getFlavorCommon().articles

            val commonNavigator = CommonNavigator(mActivity)
            // With adjust mode off, titles keep their own widths and the bar scrolls instead of
            // sharing its width equally.
            commonNavigator.isAdjustMode = false

            commonNavigator.adapter = object : CommonNavigatorAdapter() {

                override fun getCount(): Int {
                    return articleTypes.size
                }

                override fun getIndicator(context: Context): LinePagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // A 35dp line with radius 200 and no y offset draws a rounded block behind the
                    // selected title rather than a thin underline.
                    indicator.lineHeight = ConvertUtils.dp2px(35f).toFloat()
                    indicator.roundRadius = 200F
                    indicator.setYOffset(ConvertUtils.dp2px(0f).toFloat())
                    indicator.setColors(ContextCompat.getColor(context, R.color.c5))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val simplePagerTitleView = SimplePagerTitleView(context)
                    simplePagerTitleView.text = articleTypes[index].title
                    simplePagerTitleView.textSize = 16F
                    simplePagerTitleView.setPaddingRelative(
                        ConvertUtils.dp2px(12f),
                        0,
                        ConvertUtils.dp2px(12f),
                        0
                    )
                    simplePagerTitleView.normalColor = ContextCompat.getColor(context, R.color.t1)
                    simplePagerTitleView.selectedColor =
                        ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
                    // Tapping a title only moves the pager; the page-change callback then updates
                    // the bar.
                    simplePagerTitleView.setOnClickListener {
                        binding.pager.currentItem = index
                    }
                    return simplePagerTitleView
                }
            }
            binding.topBar.setNavigator(commonNavigator)

            // Passing this fragment puts the pages in childFragmentManager, which is why
            // onPageSelected looks for them there.
            binding.pager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return articleTypes.size
                }

                // Recipe, ALL and News get their own fragments; any other type gets a
                // CommonArticlesFragment with Source.INFO. ICheckAdShow pages are recorded under
                // their position.
                override fun createFragment(position: Int): Fragment {
                    val ret = if (articleTypes[position] == ArticlesType.Recipe) {
                        RecipeFragment()
                    } else if (articleTypes[position] == ArticlesType.ALL) {
                        AllArticlesFragment()
                    }else if (articleTypes[position] == ArticlesType.News) {
                        NewsFragment("News_List_")
                    }else {
                        CommonArticlesFragment.newInstance(articleTypes[position], CommonArticlesFragment.Source.INFO)
                    }
                    (ret as? ICheckAdShow)?.let { fragmentsByPosition[position] = it }
                    return ret
                }
            }
            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    binding.topBar.onPageSelected(position)

                    val articleType = articleTypes[position]
                    currentTypeId = articleType.typeId

                    // Pages are matched by article type, not position, so with a list of [ALL,
                    // Sugar, Recipe], selecting 1 loads the ad on the Sugar page and calls
                    // onHidden on the others.
                    childFragmentManager.fragments.forEach {
                        if (it is ICheckAdShow) {
                            if (it.getArticlesType() == articleType) {
                                it.loadAd()
                                // Ads are made visible only if no fragment was yet recorded for
                                // this position; the page is then recorded.
                                it.setAdVisible(fragmentsByPosition[position] == null)
                                fragmentsByPosition[position] = it
                            } else {
                                it.onHidden()
                            }
                        }
                    }

                    // Example: selecting a Sugar page reports "News_BS_Click"; types not listed
                    // map to an empty name, and nothing is reported.
                    val pageEventName = when {
                        articleType == ArticlesType.ALL -> "News_All_Click"
                        articleType == ArticlesType.Pressure -> "News_BP_Click"
                        articleType == ArticlesType.Rate -> "News_HR_Click"
                        articleType == ArticlesType.Sugar -> "News_BS_Click"
                        articleType == ArticlesType.Water -> "News_Water_Click"
                        articleType == ArticlesType.Recipe -> "News_Recipe_Click"
                        articleType == ArticlesType.Walk -> "News_Walk_Click"
                        articleType == ArticlesType.News -> "News_News_Click"
                        else -> ""
                    }
                    if (pageEventName.isNotEmpty()) {
                        EventReport.report(pageEventName)
                    }
                }

                // Forwarding the scroll state and offsets lets the bar's indicator follow a swipe
                // as it happens.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.topBar.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    position0ffset: Float,
                    position0ffsetPx: Int,
                ) {
                    super.onPageScrolled(position, position0ffset, position0ffsetPx)
                    binding.topBar.onPageScrolled(position, position0ffset, position0ffsetPx)
                }

            })
        }
    }

    /**
     * Both observers listen on the app-wide event bus and run on the main thread. ArticlesSwitch
     * is handled from STARTED and moves the pager to the requested tab; a tab missing from the
     * list gives index -1 and falls back to page 0. MainSwitched is handled only from RESUMED, and
     * only when the articles tab was chosen.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            ArticlesSwitch::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate
        ) { event: ArticlesSwitch ->
            binding?.pager?.currentItem =
                (articleTypes.indexOf(event.tab).takeIf { it >= 0 && it <= articleTypes.size - 1 }
                    ?: 0)
        }

        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            MainSwitched::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { event: MainSwitched ->
            if (event.tab == R.id.navigation_articles) {
                lifecycleScope.launch {
                    // let the tab switch settle before the visible page loads its ad
                    delay(300L)
                    // If the view is gone the position falls back to 0, and a position with no
                    // recorded page does nothing.
                    val item = binding?.pager?.currentItem ?: 0
                    fragmentsByPosition[item]?.loadAd()
                }
            }
        }
    }
}
