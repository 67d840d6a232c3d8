/*
 * Builds a tabbed sleep-audio screen: a ViewPager2 of child fragments with a MagicIndicator title
 * bar kept in step with it. Three tabs exist up front; initData then counts meditation and story
 * entries on a background thread, adds those tabs only when their lists are non-empty, always adds
 * a dream tab last, and builds the indicator and pager on the main thread. The categories and
 * fragments lists must stay aligned index for index, because titles, ad checks and pages are all
 * looked up by that shared index. As IAdCheck, this fragment is handed to the children and relays
 * ad checks to whichever page is currently shown.
 */
package com.health.bloodsugar.ui.sleep.music.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.business.meditation.ui.MeditationFragment
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.business.story.ui.StoryFragment
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentMusicMainBinding
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.init
import com.health.bloodsugar.network.entity.resp.MyMusicCategory
import com.health.bloodsugar.ui.dialog.MultiActionClickListener
import com.health.bloodsugar.ui.dream.DreamFragment
import com.health.bloodsugar.ui.sleep.mymusic.fragment.MyMusicFragment
import com.health.bloodsugar.ui.sleep.noise.fragment.WhiteNoiseFragment
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import com.ui.basers.util.DisplayUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MusicMainFragment : com.health.bloodsugar.ui.base.BaseFragment<com.health.bloodsugar.ui.base.BaseViewModel>(),
    com.health.bloodsugar.callback.IAdCheck {

    lateinit var mViewBind: com.health.bloodsugar.databinding.FragmentMusicMainBinding


    /**
     * Read lazily from the bundle written by newInstance under the same key; it is null when no
     * page was passed.
     */
    val locationPage: com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation? by lazy {
        arguments?.getSerializable("key_location_page") as com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation?
    }


    /**
     * Tab titles in pager order, starting with three entries; initData appends more, and every
     * append must be paired with a fragments append at the same index.
     */
    val categories = arrayListOf(
        com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory.MY_MUSIC,
        com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory.WHITE_NOISE,
        com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory.AIDS_MUSIC,
    )
    /**
     * Stays empty until initData replaces it, so index lookups before then have nothing to find.
     */
    var fragments: ArrayList<androidx.fragment.app.Fragment> = arrayListOf()

    /**
     * Returns true only when the tab whose title matches is the current page; for example, the
     * WHITE_NOISE title gives index 1 and is true only while page 1 is shown. An unmatched title
     * gives -1, which currentItem never equals, so the result is false.
     */
    override fun isAdAvailable(titleResId: Int): Boolean {
        return mViewBind.viewPager.currentItem == categories.indexOfFirst { it.titleRes == titleResId }
    }

    /**
     * The isInitialized guard skips calls that arrive before createView has set the binding; only
     * the current child is notified, and only if it implements IAdCheck.
     */
    override fun onAdChecked() {
        if (this::mViewBind.isInitialized) {
            fragments[mViewBind.viewPager.currentItem].let {
                if (it is IAdCheck) {
                    it.onAdChecked()
                }
            }
        }
    }

    /**
     * Keeps the binding in mViewBind, which every other method reads.
     */
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        return FragmentMusicMainBinding.inflate(inflater, container, false).let {
            mViewBind = it
            mViewBind.root
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Page index 1, the white noise tab in the fixed order, is handed by reference to
        // SetPagerPositionTask as the starting page.
        val position = Ref.IntRef()
        position.element = 1
        mViewBind.ivBack.apply {
            this.isVisible = true
            this.onClick {
                hostActivity.finish()
            }
        }

        val myMusicCategory: MyMusicCategory? = locationPage?.myMusicCategory
        val myMusicFragment = MyMusicFragment().apply {
            arguments = Bundle().apply {
                // The key is written only for a non-null category, so MyMusicFragment otherwise
                // receives an empty bundle.
                if (myMusicCategory != null) {
                    putSerializable("key_location_page2", myMusicCategory)
                }
            }
        }

        val source: String = com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment.DEFAULT_SOURCE
        val musicFragment: MusicFragment = MusicFragment.newInstance(
            source,
            locationPage?.musicCategory,
            locationPage?.let {
                // ext is parsed only when a music category is also set and ext has text;
                // non-numeric text makes toInt throw NumberFormatException.
                if (it.musicCategory != null && !it.ext.isNullOrEmpty()) {
                    return@let it.ext?.toInt()
                } else {
                    return@let null
                }
            })
        // Each child that takes an ad callback gets this fragment, so its checks pass through
        // isAdAvailable and onAdChecked here.
        musicFragment.adCheck = this@MusicMainFragment
        val noiseFragment: WhiteNoiseFragment = WhiteNoiseFragment.newInstance(
            source,
            locationPage?.noiseCategory
        )
        noiseFragment.parentAdCheck = this@MusicMainFragment
        // Same order as the first three categories, keeping indices 0 to 2 aligned.
        fragments = arrayListOf(
            myMusicFragment,
            noiseFragment,
            musicFragment,
        )
        // Repository reads run on IO inside lifecycleScope, so they are cancelled if the
        // fragment's lifecycle ends before they finish.
        lifecycleScope.launch(Dispatchers.IO) {
            var aidGuide = -1
            var sleepMeditation = -1
            var story = -1

            aidGuide = MeditationRepository.getMeditationList(
                MeditationRepository.MeditationCategory.GUIDE_MEDITATION,
            ).size

            // A non-empty guide list supplies the count and skips the sleep query; for example,
            // guide 0 and sleep 4 gives 4, while guide 3 gives 3 without a second query.
            if (aidGuide > 0) {
                sleepMeditation = aidGuide
            } else {
                sleepMeditation = MeditationRepository.getMeditationList(
                    MeditationRepository.MeditationCategory.SLEEP_MEDITATION,
                ).size
            }

            // Stories are prepared before the list size is read, so the count reflects the
            // prepared list.
            CustomApp.getFlavorCommon().prepareStories()
            story = StoryRepository.getStoryList().size

            // Views and both lists are touched only on the main thread.
            withContext(Dispatchers.Main) {
                // Category and fragment are appended in the same block so their indices stay
                // paired. With both lists non-empty there are six tabs: MY_MUSIC, WHITE_NOISE,
                // AIDS_MUSIC, MEDITATION, STORY, DREAM. With neither, there are four.
                if (sleepMeditation > 0) {
                    categories.add(com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory.MEDITATION)
                    val meditationSource: String =
                        com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment.DEFAULT_SOURCE
                    MeditationFragment.newInstance(
                        meditationSource
                    ).apply {
                        this.parentAdCheck = this@MusicMainFragment
                    }.let {
                        fragments.add(it)
                    }

                }
                if (story > 0) {
                    categories.add(com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory.STORY)
                    val storySource: String =
                        com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment.DEFAULT_SOURCE
                    StoryFragment.newInstance(storySource).apply {
                        this.adCheck = this@MusicMainFragment
                    }.let {
                        fragments.add(it)
                    }
                }
                // The dream tab is added unconditionally and is always last.
                categories.add(com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory.DREAM)

                val dreamSource = com.health.bloodsugar.ui.dream.DreamDetailActivity.Source.Aids
                val dreamFragment = DreamFragment.newInstance(dreamSource)
                dreamFragment.adCheckListener = this@MusicMainFragment
                fragments.add(dreamFragment)
                val mainIndicatorAdapter = object :
                    net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {


                    // Reads the list at call time, so the count includes every tab added above.
                    override fun getCount(): Int {
                        return categories.size
                    }

                    override fun getIndicator(context: Context): LinePagerIndicator {
                        return LinePagerIndicator(
                            context
                        ).apply {
                            // A 30dp-high line with a large corner radius draws a rounded pill
                            // behind the selected title, shifted 3dp by yOffset.
                            this.lineHeight = DisplayUtil.dp2px(30F).toFloat()
                            this.roundRadius = 200f
                            this.yOffset = DisplayUtil.dp2px(3F).toFloat()
                            this.setColors(ContextCompat.getColor(context, R.color.c5))
                        }
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        return SimplePagerTitleView(context).apply {
                            this.text = getString2(categories[index].titleRes)
                            this.textSize = 16f
                            this.gravity = Gravity.CENTER
                            val paddingValue = DisplayUtil.dp2px(12F)
                            this.setPadding(paddingValue, 0, paddingValue, 0)
                            // Normal and selected colours are the same, so only the indicator pill
                            // shows which tab is selected.
                            this.normalColor = ContextCompat.getColor(context, R.color.white)
                            this.selectedColor = ContextCompat.getColor(context, R.color.white)
                            // Taps are handled by MultiActionClickListener, which receives the
                            // binding, this tab's index and this fragment.
                            this.setOnClickListener(
                                MultiActionClickListener(
                                    mViewBind,
                                    index,
                                    this@MusicMainFragment,
                                    5,
                                )
                            )
                        }
                    }

                }
                val commonNavigator = CommonNavigator(hostActivity).apply {
                    // With adjust mode off, titles keep their own padded width and the bar can
                    // scroll instead of splitting the width evenly.
                    isAdjustMode = false
                    adapter = mainIndicatorAdapter
                }
                mViewBind.topBar.navigator = commonNavigator
                mViewBind.viewPager.apply {
                    this.increaseTouchSlop()
                    // Keeping as many offscreen pages as there are fragments stops ViewPager2 from
                    // destroying and recreating tabs as the user switches between them.
                    offscreenPageLimit =
                        fragments.size
                    // The pager receives a new list built from fragments, so later reassignment of
                    // the field does not change its pages.
                    init(
                        hostActivity,
                        ArrayList(fragments),
                    )
                    // All three callbacks are forwarded so the title bar follows swipes as well as
                    // taps.
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            mViewBind.topBar.onPageScrolled(
                                position,
                                positionOffset,
                                positionOffsetPixels
                            )
                        }

                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            mViewBind.topBar.onPageSelected(position)
                            // Inside apply, the receiver is a plain Fragment without onAdChecked,
                            // so the call resolves to this MusicMainFragment's onAdChecked, which
                            // forwards to the child now current.
                            fragments[position].apply {
                                onAdChecked()
                            }
                        }


                        override fun onPageScrollStateChanged(state: Int) {
                            super.onPageScrollStateChanged(state)
                            mViewBind.topBar.onPageScrollStateChanged(state)
                        }
                    })
                    // The jump to the starting page is posted 300ms after the pager is set up,
                    // instead of being made at once.
                    postDelayed(
                        SetPagerPositionTask(
                            this@MusicMainFragment,
                            mViewBind,
                            position,
                        ),
                        300L
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(page: com.health.bloodsugar.ui.sleep.music.activity.MusicPageLocation?) = MusicMainFragment().apply {
            arguments = Bundle().apply { putSerializable("key_location_page", page) }
        }
    }
}
