/*
 * Shows four music categories as swipeable pages, with a row of clickable titles kept in step with
 * the pager. initData builds the title navigator and creates one MusicListFragment per category,
 * passing on the source and location id from the arguments. It then forwards the pager's scroll
 * and selection callbacks to the title bar and jumps to the requested category. Each list page
 * gets this fragment as its adCheck. This fragment asks its own adCheck about ads and passes ad
 * checks on to the visible page. createView must inflate mViewBind before initData runs.
 */
package com.health.bloodsugar.ui.sleep.music.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.health.bloodsugar.callback.IAdCheck
import com.health.bloodsugar.databinding.FragmentMusicBinding
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.setupPager
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.sleep.music.activity.MusicMainActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.util.DisplayUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MusicFragment : BaseFragment<BaseViewModel>(), IAdCheck {
    companion object {
        const val DEFAULT_SOURCE = "source_aids"
        const val HOME_SLEEP_SOURCE = "source_home_sleep"

        @JvmStatic
        fun newInstance(
            source: String,
            category: MusicCategory? = null,
            locationId: Int? = null
        ) = MusicFragment().apply {
            // locationId is written only when non-null, while category is written even when null.
            arguments = Bundle().apply {
                putString("source", source)
                putSerializable("category", category)
                locationId?.let {
                    putInt("key_location_id", it)
                }
            }
        }
    }

    /**
     * Read only inside initData, so it must be set before that runs to affect the top bar colour.
     */
    var transparentBackground = false
    lateinit var mViewBind: FragmentMusicBinding
    /**
     * Queried only by isAdAvailable, where a null value makes the answer false.
     */
    var adCheck: IAdCheck? = null // 广告
    /**
     * Order here fixes page index, title order, the index lookup in isAdAvailable and the initial
     * page chosen from category.
     */
    private val categories = arrayListOf(
        MusicCategory.SOOTHING,
        MusicCategory.ASMR,
        MusicCategory.NOISE,
        MusicCategory.CLASSICAL,
    )

    /**
     * Empty until initData fills it, which is why onAdChecked checks for an empty list.
     */
    private var fragments = ArrayList<MusicListFragment>()
    private val category by lazy {
        arguments?.getSerializable("category") as MusicCategory?
    }
    private val mSource by lazy {
        arguments?.getString("source") ?: DEFAULT_SOURCE
    }


    /**
     * Reaches only the page currently shown, and only once the binding exists and the pages are
     * built. It also runs from onPageSelected, so each newly shown page re-checks.
     */
    override fun onAdChecked() {
        if (this::mViewBind.isInitialized) {
            if (fragments.isEmpty()) return
            val fragment = fragments[mViewBind.viewPager.currentItem]
            if (fragment is IAdCheck) {
                fragment.onAdChecked()
            }
        }
    }

    /**
     * Example: if type equals the strId of ASMR, the index is 1, so this is true only while page 1
     * is shown and adCheck allows the fixed home music ad. If no category matches, indexOfFirst
     * gives -1, which never equals a page index. A null adCheck short-circuits to false before
     * mViewBind is touched.
     */
    override fun isAdAvailable(type: Int): Boolean {
        return (adCheck?.isAdAvailable(R.string.App_Home_Aids_Music) ?: false)
                && mViewBind.viewPager.currentItem == categories.indexOfFirst { it.strId == type }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        mViewBind = FragmentMusicBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, but only when hosted by MusicMainActivity.
        if (requireActivity() is MusicMainActivity) {
            (requireActivity() as MusicMainActivity).reportEvent("Aid_HealingMusic_Show")
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (transparentBackground) {
            mViewBind.topBar.setBackgroundColor(Color.TRANSPARENT)
        } else {
            mViewBind.topBar.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.c1))
        }

        val commonNavigator = CommonNavigator(hostActivity)
        commonNavigator.isAdjustMode = false
        val commonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return categories.size
            }

            override fun getIndicator(context: Context): LinePagerIndicator {
                val indicator = LinePagerIndicator(context)
                // A 32dp-tall line drawn in a transparent colour, 2dp off the bottom.
                indicator.lineHeight = DisplayUtil.dpToPx(32f).toFloat()
                indicator.yOffset = DisplayUtil.dpToPx(2f).toFloat()
                indicator.setColors(ContextCompat.getColor(context, R.color.transparent))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                title.text = categories[index].title
                title.textSize = 14f
                title.setNormalColor(ContextCompat.getColor(context, R.color.t2))
                title.setSelectedColor(ContextCompat.getColor(context, R.color.c5))
                title.setOnClickListener {
                    // Tapping a title animates to that page, and the pager callback below then
                    // updates the title bar and logs the event.
                    mViewBind.viewPager.setCurrentItem(index, true)
                }
                return title
            }
        }
        commonNavigator.adapter = commonNavigatorAdapter
        mViewBind.topBar.navigator = commonNavigator

        fragments = categories
            .map {
                MusicListFragment.newInstance(
                    mSource,
                    it,
                    arguments?.getInt("key_location_id") ?: 0
                ).apply {
                    adCheck = this@MusicFragment
                }
            }.let {
                ArrayList(it)
            }

        mViewBind.viewPager.apply {
            increaseTouchSlop()
            // A limit equal to the page count keeps all four pages alive while swiping between
            // them.
            offscreenPageLimit = fragments.size
            setupPager(this@MusicFragment, ArrayList(fragments))
            // Mirrors every scroll state, offset and selection into the title bar so it tracks
            // swipes as well as taps.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mViewBind.topBar.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    mViewBind.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mViewBind.topBar.onPageSelected(position)
                    // CLASSICAL and any other category log nothing.
                    when (categories[position]) {
                        MusicCategory.SOOTHING -> {
                            EventReport.logEvent("Aid_HealingMusic_Relaxing_Click")
                        }

                        MusicCategory.ASMR -> {
                            EventReport.logEvent("Aid_HealingMusic_ASMR_Click")
                        }

                        MusicCategory.NOISE -> {
                            EventReport.logEvent("Aid_HealingMusic_Focus_Click")
                        }

                        MusicCategory.CLASSICAL -> {

                        }

                        else -> {}
                    }
                    onAdChecked()

                }
            })
        }
        // Set after the callback is registered, so jumping to the requested category goes through
        // onPageSelected like a swipe.
        category?.let {
            mViewBind.viewPager.currentItem = categories.indexOf(it)
        }
    }

}
