/*
 * Builds the tracker tab from the flavor's recordTypes list: a title strip and a ViewPager2 are
 * both sized and labelled from that one list, so title index and page position always match.
 * Tapping a title only moves the pager, and page changes are handled by RecordPageChangeCallback,
 * which shares fragmentMap with this fragment. Two bus events drive the tab from outside:
 * MainSwitch picks a page by ArticlesType, and MainSwitched asks the visible page to load its ad.
 * The view binding exists only between createView and onDestroyView, so every later use goes
 * through binding?.
 */
package com.health.bloodsugar.ui.main.record

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ConvertUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentRecordBinding
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.event.MainSwitched
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tracker tab: one page per record type of the flavor, each page made by the flavor.
 */
class RecordFragment : BaseFragment<RecordViewModel>() {

    /**
     * Pairs each record type with its tab title and the ArticlesType that switchTo matches on; the
     * page order comes from recordTypes, not from the declaration order here.
     */
    enum class RecordType(@StringRes val titleRes: Int, val articlesType: ArticlesType) {
        Glucose(R.string.App_bloodsugar, ArticlesType.Sugar),
        HEART(R.string.App_HeartRate, ArticlesType.Rate),
        PRESSURE(R.string.App_bloodpressure, ArticlesType.Pressure),
        Water(R.string.App_Water, ArticlesType.Water);

        fun toArticlesType() = articlesType
    }

    /**
     * Assigned in createView and cleared in onDestroyView so the fragment holds no views while it
     * has none; callbacks that can outlive the view read it with ?.
     */
    var binding: FragmentRecordBinding? = null

    /** Page order of the pager; RecordPageChangeCallback indexes it by position. */
    val recordTypes = CustomApp.flavorCommon.recordTypes

    /** Child pages by position, filled as pages are selected. */
    private val fragmentMap = HashMap<Int, Fragment>()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentRecordBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the delayed ad coroutine and late bus events see a null binding and do
        // nothing.
        binding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the view is already gone, no strip, pager or button is set up at all.
        binding?.let { binding ->
            NewBarUtils.fitSystemBarWithMarginDefault(binding.clTop)

            val commonNavigator = CommonNavigator(requireContext())
            // Adjust mode makes the titles share the strip's width instead of scrolling.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = recordTypes.size

                override fun getIndicator(context: Context): LinePagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // The 35dp line with a 200 radius draws a rounded block behind the selected
                    // title, and the selected title is drawn in white on top of it.
                    indicator.lineHeight = ConvertUtils.dp2px(35f).toFloat()
                    indicator.roundRadius = 200F
                    indicator.setColors(ContextCompat.getColor(context, R.color.c5))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = SimplePagerTitleView(context)
                    titleView.text = context.getString(recordTypes[index].titleRes)
                    titleView.textSize = 16F
                    titleView.normalColor = ContextCompat.getColor(context, R.color.t1)
                    titleView.selectedColor = ContextCompat.getColor(context, R.color.white)
                    // The index is the pager position, because both adapters read the same
                    // recordTypes list.
                    titleView.setOnClickListener { binding.viewPager2.currentItem = index }
                    return titleView
                }
            }
            binding.topBar.setNavigator(commonNavigator)

            // Passing the fragment ties the pages to its child fragment manager and lifecycle, so
            // pages may be destroyed and recreated by createFragment as the user swipes.
            binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = recordTypes.size

                override fun createFragment(position: Int): Fragment =
                    CustomApp.flavorCommon.createRecordFragment(recordTypes[position])
            }
            binding.viewPager2.registerOnPageChangeCallback(
                RecordPageChangeCallback(binding, this, fragmentMap)
            )

            // The type is read at click time from the pager's current position, so the add button
            // always opens the record page of the visible tab.
            binding.llAdd.onClick {
                CustomApp.flavorCommon.openRecordPage(
                    requireActivity() as AppCompatActivity,
                    recordTypes[binding.viewPager2.currentItem]
                )
            }
        }
    }

    /** Shows the page of [articlesType]; other types leave the pager where it is. */
    fun switchTo(articlesType: ArticlesType?) {
        // Yields -1 for null or for a type with no page; for example, with pages [Glucose, Water],
        // ArticlesType.Rate gives -1 and the current page stays.
        val index = recordTypes.indexOfFirst { it.articlesType == articlesType }
        if (index >= 0) binding?.viewPager2?.currentItem = index
    }

    override fun createObserver() {
        val bus = ApplicationScopeViewModelProvider.getEventBus()
        // Delivered from CREATED on, so a switch requested while this tab is hidden still selects
        // the page; Main.immediate runs the handler at once when already on the main thread.
        bus.observeEvent(
            this, MainSwitch::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { event: MainSwitch ->
            if (event.tab == R.id.navigation_tracker) switchTo(event.articlesType)
        }
        // Only handled while RESUMED, so the ad request is made only for the tab that is actually
        // showing.
        bus.observeEvent(
            this, MainSwitched::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate
        ) { event: MainSwitched ->
            if (event.tab == R.id.navigation_tracker) {
                lifecycleScope.launch {
                    // lets the tab switch settle before the visible page loads its ad
                    delay(300L)
                    // Falls back to page 0 if the view was destroyed during the delay; a page not
                    // yet in fragmentMap, or one that is not an ICheckAdShow, loads nothing.
                    val item = binding?.viewPager2?.currentItem ?: 0
                    (fragmentMap[item] as? ICheckAdShow)?.loadAd()
                }
            }
        }
    }
}
