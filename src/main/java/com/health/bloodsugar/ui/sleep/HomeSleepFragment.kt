/*
 * Drives a sleep home screen: a header with a time-of-day greeting, the stored bedtime and wake-up
 * alarm times with the sleep span between them, and a tab bar over a ViewPager2 of content pages.
 * initView builds three fixed pages at once, then checks meditation and story content on an IO
 * coroutine and, back on Main, appends the optional pages plus the dream page, builds the tab
 * navigator and picks the start page. categories and fragments are parallel lists, so index i
 * means the same tab in the titles, the pager and isAdAvailable. Children ask this fragment,
 * through IAdCheck, whether their tab is the visible one, and onAdChecked passes the check down to
 * the visible child. Time texts are redrawn on resume and whenever a DateFormatChangeEvent
 * arrives.
 */
package com.health.bloodsugar.ui.sleep

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.business.meditation.ui.MeditationFragment
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.business.story.ui.StoryFragment
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentHomeSleepBinding
import com.health.bloodsugar.event.DateFormatChangeEvent
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.init
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.dialog.MultiActionClickListener
import com.health.bloodsugar.ui.dream.DreamDetailActivity
import com.health.bloodsugar.ui.dream.DreamFragment
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity
import com.health.bloodsugar.ui.sleep.monitor.SleepMonitorActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation
import com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment
import com.health.bloodsugar.ui.sleep.mymusic.fragment.MyMusicFragment
import com.health.bloodsugar.ui.sleep.noise.fragment.WhiteNoiseFragment
import com.health.bloodsugar.ui.sleep.tutorial.SleepTutorialActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.StTimeUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import com.ui.basers.util.DisplayUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeSleepFragment : BaseFragment<HomeSleepViewModel>(), IAdCheck {
    /**
     * Read lazily from the arguments and null when none was passed; then the children get null
     * sub-categories and the pager starts on index 2.
     */
    private val locationPage by lazy { arguments?.getSerializable("key_location_page") as MusicPageLocation? }

    /**
     * Forwards only to the child at the pager's current index, and only if it implements IAdCheck;
     * the isInitialized guard skips calls that come before createView has inflated the binding.
     */
    override fun onAdChecked() {
        if (this::mViewBind.isInitialized) {
            val fragment = fragments[mViewBind.vp.currentItem]
            if (fragment is IAdCheck) {
                fragment.onAdChecked()
            }
        }
    }

    /**
     * tag is a title string resource; the answer is true only when the category with that titleRes
     * is on screen. Example: WHITE_NOISE's titleRes maps to index 1, so the result is true only
     * while vp.currentItem is 1, and an unknown tag gives false.
     */
    override fun isAdAvailable(tag: Int): Boolean {
        val currentIndex = mViewBind.vp.currentItem
        val category = categories.find { it.titleRes == tag } ?: return false
        return currentIndex == categories.indexOf(category)
    }

    private lateinit var mViewBind: FragmentHomeSleepBinding
    private var pendingPage: Int? = null
    private var currentPage = 0
    /**
     * Replaced in initView and then appended to on the main thread; must stay in the same order as
     * categories.
     */
    var fragments = arrayListOf<Fragment>()
    /**
     * Starts with the three fixed tabs; initView resets it to these three before appending, so a
     * rebuilt view does not keep optional tabs added on an earlier pass.
     */
    private val categories = arrayListOf(
        MusicMainCategory.MY_MUSIC,
        MusicMainCategory.WHITE_NOISE,
        MusicMainCategory.AIDS_MUSIC
    )
    /**
     * One instance for the fragment's life, added to the app bar in initView and removed in
     * onDestroyView, so a destroyed view does not keep calling back into it.
     */
    private val offsetListener = HomeSleepOffsetListener(this)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentHomeSleepBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).observeEvent(this, DateFormatChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate) {
            updateTimeTexts()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewBind.ablTop?.removeOnOffsetChangedListener(offsetListener)
    }

    /**
     * Alarm times may have changed in SleepAlarmSettingActivity, so the texts are rebuilt on every
     * resume. The time checks run in order night, morning, afternoon, and any time matching none
     * of them uses App_Sleep_afternoon_hello.
     */
    override fun onResume() {
        super.onResume()
        updateTimeTexts()
        val i = when {
            StTimeUtil.isNight(System.currentTimeMillis()) -> R.string.App_Sleep_evening_hello
            StTimeUtil.isMorning(System.currentTimeMillis()) -> R.string.App_Sleep_morning_hello
            StTimeUtil.isAfternoon(System.currentTimeMillis()) -> R.string.App_Sleep_pm_hello
            else -> R.string.App_Sleep_afternoon_hello
        }
        mViewBind.tvWelcome.text = resources.getString(i)
    }

    override fun initView(bundle: Bundle?) {
        val binding = mViewBind
        // Both the header and the tab bar are pushed down by the status bar height so they sit
        // below it.
        binding.rlHeader.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = NewBarUtils.getStatusBarHeight(requireContext())
            layoutParams = params
        }
        binding.topBar.apply {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = NewBarUtils.getStatusBarHeight(requireContext())
            layoutParams = params
        }
        binding.rlBedTimeSetting.onClick {
            EventReport.reportEvent("Sleep_NewHome_SleepTime_Click")
            SleepAlarmSettingActivity.start(hostActivity, SleepAlarmSettingActivity.ClockType.Sleep)
        }
        binding.rlWakeupTimeSetting.onClick {
            EventReport.reportEvent("Sleep_NewHome_GetUp_Click")
            SleepAlarmSettingActivity.start(hostActivity, SleepAlarmSettingActivity.ClockType.WakeUp)
        }
        binding.ivSleepTutorial.onClick {
            EventReport.reportEvent("Me_Tutorial_Click")
            SleepTutorialActivity.launch(requireContext(), "SleepTracking")
        }
        binding.tvPrepareSleep.onClick {
            // Starts the monitor from whatever activity CtxActivityManger reports on top, not from
            // hostActivity, and does nothing when it returns null.
            CtxActivityManger.getTopActivity()?.run {
                SleepMonitorActivity.start(this as AppCompatActivity, SleepMonitorActivity.OpenFrom.HomeSleep)
            }
        }
        // The same source tag goes to every child page so each knows it is shown inside this
        // screen.
        val source = MusicFragment.HOME_SLEEP_SOURCE
        val myMusicFragment = MyMusicFragment().apply {
            // The sub-category is put under key_location_page2 only when the deep link carries
            // one; otherwise the child gets an empty bundle.
            arguments = Bundle().also {
                this@HomeSleepFragment.locationPage?.myMusicCategory?.let { location ->
                    it.putSerializable("key_location_page2", location)
                }
            }
            isTransparent = true
        }
        val musicFragment = MusicFragment.newInstance(
            source,
            locationPage?.musicCategory,
            null
        ).apply {
            // Each ad-aware child is handed this fragment so its ad decisions go through
            // isAdAvailable; transparent backgrounds let the header background show through.
            adCheck = this@HomeSleepFragment
            transparentBackground = true
        }
        val whiteNoiseFragment = WhiteNoiseFragment.newInstance(source, locationPage?.noiseCategory).apply {
            parentAdCheck = this@HomeSleepFragment
            transparentBackground = true
        }
        // Reset before building fragments so the two lists start aligned at indices 0 to 2.
        categories.clear()
        categories.addAll(listOf(MusicMainCategory.MY_MUSIC, MusicMainCategory.WHITE_NOISE, MusicMainCategory.AIDS_MUSIC))
        fragments = arrayListOf(
            myMusicFragment,
            whiteNoiseFragment,
            musicFragment
        )
        // Repository queries run on IO. Meditation counts as present if either the guide or the
        // sleep list is non-empty; checkStoryAvailable returns before the story list is read.
        lifecycleScope.launch(Dispatchers.IO) {
            val existGuideMeditation = MeditationRepository.getMeditationList(
                    MeditationRepository.MeditationCategory.GUIDE_MEDITATION
            ).isNotEmpty() || MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.SLEEP_MEDITATION).isNotEmpty()
            CustomApp.flavorCommon.checkStoryAvailable()
            val existStory = StoryRepository.getStoryList().isNotEmpty()
            // Views and both lists are only touched on Main. Tabs are appended in the order
            // meditation, story, dream, so there are 4 to 6 pages; with meditation but no stories
            // the tabs are MY_MUSIC, WHITE_NOISE, AIDS_MUSIC, MEDITATION, DREAM.
            withContext(Dispatchers.Main) {
                if (existGuideMeditation) {
                    categories.add(MusicMainCategory.MEDITATION)
                    val meditationFragment = MeditationFragment().apply {
                        arguments = Bundle().apply {
                            putString("source", source)
                        }
                        parentAdCheck = this@HomeSleepFragment
                        transparentBackground = true
                    }
                    fragments.add(meditationFragment)
                }
                if (existStory) {
                    categories.add(MusicMainCategory.STORY)
                    val storyFragment = StoryFragment().apply {
                        arguments = Bundle().apply {
                            putString("source", source)
                        }
                        adCheck = this@HomeSleepFragment
                    }
                    fragments.add(storyFragment)
                }
                categories.add(MusicMainCategory.DREAM)
                val fragment = DreamFragment.newInstance(DreamDetailActivity.Source.HomeSleep)
                fragment.adCheckListener = this@HomeSleepFragment
                fragments.add(fragment)
                val commonNavigator = CommonNavigator(hostActivity).apply {
                    // With adjust mode off, titles keep their own width and the bar can scroll
                    // instead of splitting the width evenly.
                    isAdjustMode = false
                    adapter = object : CommonNavigatorAdapter() {
                        override fun getCount() = categories.size
                        // A 30dp-high line with a 200 radius draws a pill behind the selected
                        // title, shifted by 3dp.
                        override fun getIndicator(context: Context) =
                            LinePagerIndicator(context).apply {
                                lineHeight = DisplayUtil.dpToPx(30f).toFloat()
                                roundRadius = 200f
                                yOffset = DisplayUtil.dpToPx(3f).toFloat()
                                setColors(ContextCompat.getColor(context, R.color.c5))
                            }

                        // Normal and selected colours are both white, so only the indicator marks
                        // the selected tab; click handling is given to MultiActionClickListener
                        // with the tab's index.
                        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                            val colorTransitionPagerTitleView = SimplePagerTitleView(context).apply {
                                text = getString2(categories[index].titleRes)
                                textSize = 16f
                                gravity = Gravity.CENTER
                                setPadding(DisplayUtil.dpToPx(12f), 0, DisplayUtil.dpToPx(12f), 0)
                                normalColor = ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
                                selectedColor = ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
                                setOnClickListener(MultiActionClickListener(binding, index, this@HomeSleepFragment, 4))
                            }
                            return colorTransitionPagerTitleView
                        }
                    }
                }
                binding.topBar.navigator = commonNavigator
                binding.vp.increaseTouchSlop()
                // Keeping every page offscreen means no child is destroyed and rebuilt while
                // swiping.
                binding.vp.offscreenPageLimit = fragments.size
                // The pager gets a copy of the list, so later changes to fragments do not alter
                // the pager's own list.
                binding.vp.init(hostActivity, ArrayList(fragments))
                // Pager events are forwarded to the tab bar so its indicator tracks swipes;
                // selecting a page also re-runs onAdChecked so the newly visible child can act.
                binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        binding.topBar.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        binding.topBar.onPageSelected(position)
                        fragments[position]
                        this@HomeSleepFragment.onAdChecked()
                    }
                })
                // Starts on the deep link's main category, else on index 2, which is AIDS_MUSIC;
                // indexOf yields -1 when that category has no tab.
                val v = locationPage?.let { categories.indexOf(it.mainCategory) } ?: 2
                binding.vp.currentItem = v
            }
        }
        // Added synchronously, before the IO coroutine has built any tabs.
        binding.ablTop?.addOnOffsetChangedListener(offsetListener)
    }

    /**
     * Only the hour and minute of each stored alarm time are used; timeFormat24h equal to 0
     * selects 12-hour text with an AM or PM suffix.
     */
    fun updateTimeTexts() {
        val sleepTimeHour = DateUtils.getHourOfDay(Date(CacheControl.sleepSleepAlarmTime))
        val sleepTimeMinute = DateUtils.getMinute(Date(CacheControl.sleepSleepAlarmTime))
        val wakeupTimeHour = DateUtils.getHourOfDay(Date(CacheControl.sleepWakeupAlarmTime))
        val wakeupTimeMinute = DateUtils.getMinute(Date(CacheControl.sleepWakeupAlarmTime))
        val sleepSuffix = if (CacheControl.timeFormat24h == 0) {
            if (sleepTimeHour >= 12) " PM" else " AM"
        } else ""
        val wakeupSuffix = if (CacheControl.timeFormat24h == 0) {
            if (wakeupTimeHour < 12) " AM" else " PM"
        } else ""
        // Traces in 12-hour mode: hour 0 gives "12", 7 gives "07", 12 gives "12", 13 gives "1"; in
        // 24-hour mode 7 gives "07" and 13 gives "13".
        val sleepTimeHourText = when {
            sleepTimeHour < 10 -> {
                if (CacheControl.timeFormat24h != 0 || sleepTimeHour != 0) "0${sleepTimeHour}" else (sleepTimeHour + 12).toString()
            }

            CacheControl.timeFormat24h == 0 && sleepTimeHour > 12 -> (sleepTimeHour - 12).toString()
            else -> sleepTimeHour.toString()
        }
        // Minutes below 10 get a leading zero, so 5 becomes "05".
        val sleepTimeMinuteText = if (sleepTimeMinute < 10) "0$sleepTimeMinute" else sleepTimeMinute.toString()
        
        val wakeupTimeHourText = when {
            wakeupTimeHour < 10 -> {
                if (CacheControl.timeFormat24h != 0 || wakeupTimeHour != 0) "0${wakeupTimeHour}" else (wakeupTimeHour + 12).toString()
            }

            CacheControl.timeFormat24h == 0 && wakeupTimeHour > 12 -> (wakeupTimeHour - 12).toString()
            else -> wakeupTimeHour.toString()
        }
        val wakeupTimeMinuteText = if (wakeupTimeMinute < 10) "0$wakeupTimeMinute" else wakeupTimeMinute.toString()
        mViewBind.tvSleepTime.text = "$sleepTimeHourText:$sleepTimeMinuteText$sleepSuffix"
        mViewBind.tvWakeupTime.text = "$wakeupTimeHourText:$wakeupTimeMinuteText$wakeupSuffix"
        var duration = 0
        // Minutes are subtracted with a borrow: if the difference is negative, 60 is added and one
        // hour is taken off the hour difference.
        var durationMinute = wakeupTimeMinute - sleepTimeMinute
        if (durationMinute < 0) {
            durationMinute += 60
            duration = 1
        }
        var durationHour = wakeupTimeHour - sleepTimeHour - duration
        // A wake-up time earlier in the day than the bedtime means the next day, so 24 hours are
        // added. Example: bedtime 23:30, wake-up 7:15 gives minutes 15-30=-15, then 45 with a
        // borrow; hours 7-23-1=-17, then +24 gives 7h 45m. Equal times give 0h 0m.
        if (wakeupTimeHour < sleepTimeHour || (wakeupTimeHour == sleepTimeHour && wakeupTimeMinute < sleepTimeMinute)) {
            durationHour += 24
        }
        // The format string gets the hour count first and the minute count second, both as
        // strings.
        mViewBind.tvDiffTime.text = String.format(getString2(R.string.App_Sleep_Content49), durationHour.toString(), durationMinute.toString())
    }
}
