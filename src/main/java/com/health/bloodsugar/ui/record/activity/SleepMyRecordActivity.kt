/*
 * Shows a two-tab screen of the user's sleep recordings. Each tab is a SleepMyRecordFragment: one
 * built with PAGE_SIZE_ALL and one with PAGE_SIZE_FAVORITE, both inside a ViewPager2 under a
 * MagicIndicator tab strip. The strip and the pager stay in sync in both directions. Tapping a
 * title calls setCurrentItem on the pager, and the pager's page-change callback passes scroll
 * state, offset and selection on to topBar. Fragments and titles are matched by list index, so
 * their order must agree.
 */
package com.health.bloodsugar.ui.record.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.databinding.ActivitySleepMyRecordBinding
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.ext.increaseTouchSlop
import com.health.bloodsugar.ext.init
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.record.fragment.SleepMyRecordFragment
import com.health.bloodsugar.ui.widget.TextIndicatorItem2
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SleepMyRecordActivity  : BaseActivity<BaseViewModel>(){

    companion object {
        /**
         * These values go to SleepMyRecordFragment.newInstance and also equal the page positions:
         * index 0 is the full list and index 1 the favorites list.
         */
        const val PAGE_SIZE_ALL = 0
        const val PAGE_SIZE_FAVORITE = 1

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SleepMyRecordActivity::class.java))
        }
    }

    /**
     * Fragments are created once, when the activity instance is built. The pager shows them in
     * this order, and titles[index] must label fragments[index].
     */
    private val fragments = arrayListOf<Fragment>(
        SleepMyRecordFragment.newInstance(PAGE_SIZE_ALL), //所有
        SleepMyRecordFragment.newInstance(PAGE_SIZE_FAVORITE), //收藏
    )

    //导航条
    private val titles = listOf(
        getString2(R.string.App_All1), getString2(R.string.App_Collect))

    /**
     * Assigned only in createContentView. initView and every click or page callback read it, so
     * they all depend on createContentView having run first.
     */
    private lateinit var mViewBind: ActivitySleepMyRecordBinding

    override fun createContentView(): View {
        mViewBind=ActivitySleepMyRecordBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun isImmersive(): Boolean = true

    override fun isStatusBarDarkFont(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {

        // Because isImmersive returns true, the back bar goes through NewBarUtils so its margin
        // accounts for the system bar.
        NewBarUtils.fitSystemBarWithMarginDefault(mViewBind.llyBack)
        mViewBind.ivBack.onClick {
            onBackPressed()
        }

        //导航条
        val commonNavigator = CommonNavigator(this)
        // The same flag is passed to each TextIndicatorItem2 below, so the titles know the
        // navigator is in adjust mode.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from titles, not fragments. Adding a page therefore needs a new
            // title and a new fragment at the same index.
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // A 36dp line with a 200f corner radius is drawn as a rounded block behind the
                // selected title rather than a thin underline.
                indicator.lineHeight = 36.dpToPx()
                indicator.roundRadius = 200f
                indicator.yOffset = 0f
                indicator.setColors(ContextCompat.getColor(context, R.color.c5))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = TextIndicatorItem2(context, commonNavigator.isAdjustMode)
                pagerTitleView.setText(titles[index])
                pagerTitleView.setTextSize(16f)
                // The same 3dp value is used for the left and right margins, so two neighbouring
                // titles are 6dp apart.
                val padding=3f.dpToPx().toInt()
                pagerTitleView.selectBackground=R.drawable.bg_radius30_c5
                pagerTitleView.setMarginLeft(padding)
                pagerTitleView.normalBackground=R.drawable.bg_radius30_t7
                pagerTitleView.setMarginRight(padding)
                pagerTitleView.setTextColor(R.color.color_t1_white)
                pagerTitleView.normalColor = R.color.white
                pagerTitleView.selectColor = R.color.t1
                // A tap only moves the pager, with animation. The highlight then changes through
                // the pager callback below, the same path a swipe takes.
                pagerTitleView.onClick {
                    mViewBind.vp.setCurrentItem(index, true)
                }
                pagerTitleView.setBackground(R.color.transparent)

                return pagerTitleView
            }
        }
        mViewBind.topBar.navigator = commonNavigator


        mViewBind.vp.apply {
            increaseTouchSlop()
            //预缓存页数,进入会自动加载这些页数
            offscreenPageLimit = 2
            // A new ArrayList holding the same fragment instances is passed in, so init cannot add
            // to or remove from the activity's own list.
            init(this@SleepMyRecordActivity, ArrayList(fragments))
            // 设置 ViewPager 的页面切换监听器
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mViewBind.topBar.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Forwarding the offset lets the indicator follow the drag. For example,
                    // position 0 with offset 0.5 puts it halfway between the two tabs.
                    mViewBind.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mViewBind.topBar.onPageSelected(position)
                }
            })
        }

    }

}
