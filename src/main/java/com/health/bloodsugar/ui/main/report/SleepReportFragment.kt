/*
 * Hosts the sleep report screen: a ViewPager2 with day, week and month pages, a MagicIndicator tab
 * strip kept in step with it, and a top label showing text for the current page. initData builds
 * the pages, gives each one this fragment as its UI proxy, and forwards the pager's scroll and
 * selection callbacks to the tab strip. onReady subscribes to bus events that switch report pages,
 * clear the report red dot and decide which page's scroll check is enabled. topTexts is loaded in
 * onAttach and the binding in createView, and both must be ready before initData reads them. The
 * pages and the event handlers share the fragments list, indexed by pager position.
 */
package com.health.bloodsugar.ui.main.report

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.data.RedDotCheckType
import com.health.bloodsugar.databinding.FragmentSleepReportBinding
import com.health.bloodsugar.event.MainSwitched
import com.health.bloodsugar.event.RedDotEvent
import com.health.bloodsugar.event.SleepReportSwitch
import com.health.bloodsugar.event.SleepReportTipShowEvent
import com.health.bloodsugar.ext.dpToPxAppContext
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.setupPager
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.report.delegate.ICheckScrollCurrent
import com.health.bloodsugar.ui.main.report.delegate.IReportUiProxy
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SleepReportFragment : BaseFragment<BaseViewModel>(), IReportUiProxy {
    companion object {
        /**
         * Indexes topTexts for the label that is set before any page-change callback fires, so it
         * must be a valid index into that array.
         */
        const val START_INDEX = 0

        /**
         * Clears the report red dot in three places: the in-memory flag, the value persisted in
         * MMKV, and a REPORT RedDotEvent posted on the app-wide bus so observers of that event can
         * react.
         */
        fun clearRedDot() {
            CacheControl.sleepReportRed = false
            MMKVUtils.putBoolean("key_sleep_report_red", false, false)
            val event = RedDotEvent(RedDotCheckType.REPORT)
            (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                event,
                RedDotEvent::class.java.name
            )
        }
    }

    /**
     * Assigned in createView. initData, onReady and the pager callbacks all read it, so any use
     * before createView throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentSleepReportBinding
    /**
     * Tab titles read from app resources when the fragment is constructed. Their count sets the
     * number of tabs, and tapping tab i sets pager item i.
     */
    val indicatorTexts = CTX.appContext().resources.getStringArray(R.array.report_indicator_texts)
    /**
     * Loaded in onAttach and indexed by pager position to label the current page.
     */
    private lateinit var topTexts: Array<String>
    private var fragments: ArrayList<Fragment> = ArrayList()
    /**
     * Must be set before initData runs. SubSleepReportActivity sets it to true so that this
     * fragment skips fitting its top bar under the system bar.
     */
    var inSubPage = false

    override fun initData(bundle: Bundle?) {
        // Resets the unread report push id to -1, both in memory and in MMKV. The red dot is then
        // cleared because the report is now open.
        CacheControl.noReadReportPushId = -1
        MMKVUtils.putLong(-1, "sleep_no_read_report_push_id", false)
        clearRedDot()
        UserControl.refreshUser()
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            MainSwitched::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { i: MainSwitched ->
            if (i.tab == R.id.navigation_report) {
                clearRedDot()
            }
        }
        "bsOut".equals("In", false)

        // A standalone host is expected to apply its own system bar inset instead.
        if (!inSubPage) {
            NewBarUtils.fitSystemBarWithMargin(0, _binding.llyTop)
        }

        // Initial label, shown until onPageSelected replaces it.
        _binding.tvScrollCurrent.text = topTexts[START_INDEX]

        // Each page receives this fragment as its UI proxy.
        val day = SleepReportDayFragment()
        day.iReportUIProxy = this
        val week = SleepReportWeekFragment()
        week.iReportUIProxy = this
        val month = SleepReportMonthFragment()
        month.uiProxy = this
        // List order is pager order (0 day, 1 week, 2 month). onPageSelected, the label click and
        // the tip handler look pages up by this position and cast them to ICheckScrollCurrent.
        fragments = arrayListOf(day, week, month)

        // Adapter for the tab strip: one title per entry in indicatorTexts, plus a shared
        // selection indicator.
        val click = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return indicatorTexts.size
            }

            override fun getIndicator(context: Context): LinePagerIndicator {
                return LinePagerIndicator(context).apply {
                    // A 30dp line with a 200px corner radius draws as a rounded pill behind the
                    // selected title, offset 3dp vertically, rather than as a thin underline.
                    lineHeight = DisplayUtil.dp2px(30f).toFloat()
                    roundRadius = 200f
                    yOffset = DisplayUtil.dp2px(3f).toFloat()
                    setColors(
                        ContextCompat.getColor(
                            context,
                            R.color.c5
                        )
                    )
                }
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = indicatorTexts[index]
                    textSize = 16f
                    setTextSize(16f)
                    gravity = Gravity.CENTER
                    setPadding(DisplayUtil.dp2px(12f), 0, DisplayUtil.dp2px(12f), 0)
                    minWidth = 60.dpToPxAppContext().toInt()
                    normalColor = ContextCompat.getColor(context, R.color.white)
                    selectedColor = ContextCompat.getColor(context, R.color.white)
                    // A tap only moves the pager. The page-change callback below then updates the
                    // tab strip and the label.
                    setOnClickListener {
                        _binding.vp.currentItem = index
                    }
                }
            }
        }
        _binding.topBar.navigator = CommonNavigator(this.hostActivity).apply {
            // With adjust mode off, tabs keep their own width instead of being stretched to share
            // the bar evenly.
            setAdjustMode(false)
            adapter = click
        }

        _binding.vp.apply {
            increaseTouchSlop()
            // A limit equal to the page count keeps every page alive, so switching tabs does not
            // recreate them.
            offscreenPageLimit = fragments.size
            // Passes a copy, so later changes to fragments do not alter the pager's own list.
            setupPager(this@SleepReportFragment, ArrayList(fragments))
            // Forwards every scroll, state and selection event to the tab strip so its indicator
            // follows the pager.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    _binding.topBar.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    _binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    _binding.topBar.onPageSelected(position)
                    // The label and the page refresh both use the selected position. A page that
                    // does not implement ICheckScrollCurrent would fail the cast with
                    // ClassCastException.
                    _binding.tvScrollCurrent.text = topTexts[position]
                    (fragments[position] as ICheckScrollCurrent).refreshCurrent()
                }
            })
        }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSleepReportBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Loaded here so it exists before initData indexes it.
        topTexts = CTX.appContext().resources.getStringArray(R.array.report_top_texts)
    }

    /**
     * The switch and main-tab observers deliver only while RESUMED, so events that arrive in the
     * background wait until the fragment resumes.
     */
    override fun onReady() {
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            SleepReportSwitch::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { t: SleepReportSwitch ->
            val pairs = arrayOf(
                Pair("From", t.from),
            )
            // Logs that the report was shown, together with the source carried by the event.
            EventReport.report("Report_Show", *pairs)
            // The chart update is posted to the pager's message queue, so it runs after the work
            // currently queued on the main thread.
            _binding.vp.post(SleepReportChartUpdater(_binding, this, t, 0))
        }

        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            MainSwitched::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { i: MainSwitched ->
            if (i.tab == R.id.navigation_report) {
                clearRedDot()
            }
        }

        // Tapping the label turns on the scroll check for the visible page only.
        _binding.tvScrollCurrent.onClick {
            (fragments[_binding.vp.currentItem] as ICheckScrollCurrent).setCheckEnabled(true)
        }

        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(
            this,
            SleepReportTipShowEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate
        ) { i: SleepReportTipShowEvent ->
            if (i.show) {
                // Turns the check on for the current page and explicitly off for every other page.
                // This observer uses CREATED, so it also delivers while the fragment is not
                // resumed.
                fragments.forEachIndexed { index: Int, fragment: Fragment ->
                    (fragment as ICheckScrollCurrent).setCheckEnabled(index == _binding.vp?.currentItem)
                }
            }
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Invisible rather than gone, so the label keeps its space in the layout while hidden.
        _binding.tvScrollCurrent.isInvisible = !isRefreshing
    }

    override fun refresh() {

    }
}
