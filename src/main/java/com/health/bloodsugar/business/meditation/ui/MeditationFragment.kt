/*
 * Shows meditation content as swipeable tabs, one tab per meditation category that has content.
 * initData queries the repository for the guide and sleep categories on the IO dispatcher and
 * keeps only the non-empty ones. It then switches to the main thread to build the tab navigator
 * and one MeditationListFragment per kept category, and links the pager to the top bar. The
 * categories list, the fragments list and the pager position all share the same index. Ad checks
 * pass through this fragment: the parent answers availability, and only the page currently shown
 * is told to re-check.
 */
package com.health.bloodsugar.business.meditation.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentMeditationBinding
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.setupPager
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainCategory
import com.health.bloodsugar.ui.sleep.music.fragment.MusicFragment
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MeditationFragment : BaseFragment<BaseViewModel>(), IAdCheck {
    companion object {
        @JvmStatic
        fun newInstance(source: String) = MeditationFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }

    /**
     * Assigned in createView, so code that can run before the view exists must check isInitialized
     * first.
     */
    private lateinit var mViewBind: FragmentMeditationBinding

    /**
     * Read only once, when the loaded data reaches the main thread, so it must be set before
     * initData's load finishes.
     */
    var transparentBackground = false

    /**
     * When this is null, isAdAvailable always answers false.
     */
    var parentAdCheck: IAdCheck? = null

    private val mSource by lazy { arguments?.getString("source") ?: MusicFragment.DEFAULT_SOURCE }

    /**
     * Replaced once, after loading; index i is the page for categories[i].
     */
    private var fragments = arrayListOf<Fragment>()

    /**
     * Filled in a fixed order: guide first, then sleep, each only if its list is non-empty.
     */
    private val categories = arrayListOf<MeditationRepository.MeditationCategory>()

    override fun onAdChecked() {
        if (!::mViewBind.isInitialized) return
        // Guards the indexing below, since the pages do not exist until loading completes.
        if (fragments.isEmpty()) return
        val fragment = fragments[mViewBind.vp.currentItem]
        (fragment as? IAdCheck)?.onAdChecked()
    }

    /**
     * Example: with categories [GUIDE, SLEEP] and the pager on item 1, the SLEEP strId gives index
     * 1 and returns true. A strId not in the list gives -1, which never matches, so it returns
     * false.
     */
    override fun isAdAvailable(strId: Int): Boolean {
        return parentAdCheck?.run {
            val category = MusicMainCategory.MY_MUSIC
            // A page may show an ad only if the parent reports availability for this fixed id.
            if (isAdAvailable(R.string.App_Test7)) {
                val currentItem = mViewBind.vp.currentItem
                currentItem == categories.indexOfFirst { it.strId == strId }
            } else {
                false
            }
        } ?: false
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMeditationBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        if (activity is MusicMainActivity) {
            activity.reportEvent("Aid_Meditation_Show")
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both repository queries run off the main thread; all view work waits for the Main switch
        // below.
        lifecycleScope.launch(Dispatchers.IO) {
            logDebugWithTag("getMeditationList============meditation", "BooldLog")
            // Only categories that have content get a tab
            MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION).apply {
                if (size > 0) {
                    categories += MeditationRepository.MeditationCategory.GUIDE_MEDITATION
                }
            }
            MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.SLEEP_MEDITATION).apply {
                if (size > 0) {
                    categories += MeditationRepository.MeditationCategory.SLEEP_MEDITATION
                }
            }
            withContext(Dispatchers.Main) {
                mViewBind.topBar.apply {
                    // Lets a host with its own background show through the tab bar.
                    if (transparentBackground) setBackgroundColor(Color.TRANSPARENT)
                    else setBackgroundColor(getColor(R.color.c1))

                    val navigator = CommonNavigator(hostActivity)
                    // With adjust mode off, tabs keep their natural widths instead of splitting
                    // the bar evenly.
                    navigator.isAdjustMode = false
                    navigator.adapter = object : CommonNavigatorAdapter() {
                        override fun getCount(): Int = categories.size

                        override fun getIndicator(context: Context): LinePagerIndicator =
                            LinePagerIndicator(context).apply {
                                this.lineHeight = ConvertUtils.dp2px(32f).toFloat()
                                // The indicator is transparent, so the selected tab is marked only
                                // by its title colour.
                                setColors(ContextCompat.getColor(context, R.color.transparent))
                            }

                        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                            SimplePagerTitleView(context).apply {
                                setText(categories[index].title)
                                textSize = 14f
                                setNormalColor(ContextCompat.getColor(context, R.color.t1))
                                setSelectedColor(ContextCompat.getColor(context, R.color.c5))
                                // A tap only moves the pager; the page callback below then updates
                                // the bar and runs onAdChecked.
                                setOnClickListener { mViewBind.vp.currentItem = index }
                            }
                    }
                    setNavigator(navigator)

                    // Each child gets its category ordinal, its page position and the source. It
                    // also gets this fragment as adCallback, so it asks isAdAvailable here.
                    fragments = ArrayList<Fragment>(categories.mapIndexed { index: Int, category: MeditationRepository.MeditationCategory ->
                        MeditationListFragment().apply {
                            arguments = Bundle().apply {
                                putInt("category", category.ordinal)
                                putInt("position", index)
                                putString("source", this@MeditationFragment.mSource)
                            }
                            adCallback = this@MeditationFragment
                        }
                    })

                    mViewBind.vp.apply {
                        increaseTouchSlop()
                        // Keeps every page alive. coerceAtLeast(1) covers the case with no
                        // categories, because ViewPager2 rejects a limit of 0.
                        offscreenPageLimit = fragments.size.coerceAtLeast(1)
                        // Passes a copy, so the adapter does not share the fragments list object.
                        setupPager(this@MeditationFragment, ArrayList(fragments))
                        // Forwards pager scroll state, scroll offsets and selection to the top bar
                        // so the tabs follow swipes.
                        registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                            override fun onPageScrollStateChanged(state: Int) {
                                super.onPageScrollStateChanged(state)
                                mViewBind.topBar.onPageScrollStateChanged(state)
                            }

                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                                mViewBind.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                            }

                            override fun onPageSelected(position: Int) {
                                super.onPageSelected(position)
                                mViewBind.topBar.onPageSelected(position)
                                // After the page changes, the newly shown page is asked to
                                // re-check its ad.
                                onAdChecked()
                            }
                        })
                    }
                    // With one category or none there is nothing to switch between, so the bar is
                    // hidden.
                    visibility = if (categories.size > 1) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
