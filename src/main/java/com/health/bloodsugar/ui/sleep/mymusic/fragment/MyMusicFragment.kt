/*
 * Shows two tabs, collected music and play history, in a ViewPager2 linked to a MagicIndicator top
 * bar. createView must run first, because initView reads the binding it creates. initView rebuilds
 * the tab and page lists and makes tapping a title select its page. It also forwards pager scroll
 * events to the top bar and finally jumps to the category passed in the arguments under
 * KEY_LOCATION_PAGE. isTransparent has to be set before initView runs to take effect.
 */
package com.health.bloodsugar.ui.sleep.mymusic.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.health.bloodsugar.databinding.FragmentMyMusicBinding
import com.health.bloodsugar.ext.dpToPxAppContext
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.setupPager
import com.health.bloodsugar.network.entity.resp.MyMusicCategory
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.util.DisplayUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyMusicFragment : BaseFragment<BaseViewModel>() {
    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: FragmentMyMusicBinding

    override fun onReady() {
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMyMusicBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    /**
     * Read from the arguments only once, on first access in initView; with no arguments or no
     * entry it is null and the pager stays on its first page.
     */
    val locationPage: Lazy<MyMusicCategory?> = lazy { arguments?.getSerializable(KEY_LOCATION_PAGE) as MyMusicCategory? }
    /**
     * Read only in initView: true gives a transparent top bar, false gives colour c1.
     */
    var isTransparent: Boolean = false


    companion object {
        /**
         * Bundle key under which a Serializable MyMusicCategory is expected.
         */
        const val KEY_LOCATION_PAGE = "key_location_page2"
    }

    override fun onResume() {
        super.onResume()
        // Reports the show event every time the fragment resumes, not only on first display.
        EventReport.reportEvent("Aids_MyMusic_Show")
    }

    /**
     * These starting entries are cleared and added again in initView, so the list order set there
     * is what counts.
     */
    private val categories = arrayListOf<MyMusicCategory>(MyMusicCategory.MY_COLLECT, MyMusicCategory.PLAY_HISTORY)
    private var fragments: ArrayList<Fragment> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.apply {
            if (isTransparent) {
                topBar.setBackgroundColor(Color.TRANSPARENT)
            } else {
                topBar.setBackgroundColor(getColor(R.color.c1))
            }
            // Clearing before adding keeps exactly two categories when initView runs again for a
            // new view; the order fixes the tab index: 0 is MY_COLLECT, 1 is PLAY_HISTORY.
            categories.clear()
            fragments.clear()
            categories.add(MyMusicCategory.MY_COLLECT)
            categories.add(MyMusicCategory.PLAY_HISTORY)
            // Builds one new page fragment per category: MY_COLLECT gives the collect page, and
            // any other value gives the history page.
            fragments = ArrayList(categories.map {
                if (it == MyMusicCategory.MY_COLLECT) MyMusicCollectFragment.newInstance()
                else MyMusicHistoryFragment.newInstance()
            })
            /*顶部指示器*/
            topBar.setNavigator(CommonNavigator(hostActivity).also {
                it.isAdjustMode = false
                it.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = categories.size

                    override fun getIndicator(context: Context): LinePagerIndicator {
                        val indicator = LinePagerIndicator(context)
                        // The indicator gets a height and offset but a transparent colour, so no
                        // line shows; only the title colours mark the selected tab.
                        indicator.lineHeight = DisplayUtil.dp2px(32f).toFloat()
                        indicator.yOffset = DisplayUtil.dp2px(2f).toFloat()
                        indicator.setColors(ContextCompat.getColor(context, R.color.transparent))
                        return indicator
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val titleView = SimplePagerTitleView(context)
                        // The title text is the string resource given by the category's strId, at
                        // the same index as its page.
                        titleView.text = getString2(categories[index].strId)
                        titleView.textSize = 14f
                        titleView.setPadding(12.dpToPxAppContext().toInt(), 0, 12.dpToPxAppContext().toInt(), 0)
                        titleView.normalColor = ContextCompat.getColor(context, R.color.t2)
                        titleView.selectedColor = ContextCompat.getColor(context, R.color.c5)
                        // Tapping a title only moves the pager; the page change callback below
                        // then updates the top bar.
                        titleView.setOnClickListener {
                            viewPager.currentItem = index
                        }
                        return titleView
                    }

                }
            })
            /*viewPage2与topBar联动*/
            viewPager.apply {
                increaseTouchSlop()
                // The limit equals the page count (2 here), so both pages stay created while
                // swiping.
                offscreenPageLimit = fragments.size
                setupPager(
                    this@MyMusicFragment,
                    ArrayList(fragments)
                )
                // Each pager event is forwarded to the top bar so the titles follow swipes as well
                // as taps.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        topBar.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        topBar.onPageSelected(position)
                    }
                })
            }
            /*跳转到指定的页*/
            val targetCategory = locationPage.value
            if (targetCategory != null) {
                // The page index is the category's position in categories; for example,
                // PLAY_HISTORY gives 1.
                viewPager.currentItem = categories.indexOf(targetCategory)
            }
        }
    }
}
