/*
 * Shows article categories as a row of pill-shaped tabs above a ViewPager2, with one
 * InfoSubFragment per category. The tabs and the pager are both built from articleTypes, so their
 * indexes match. Tapping a tab sets the pager page, and the pager's callbacks send scroll and
 * selection back to the tab bar. Each page selection writes the chosen type's typeId to
 * ArticlesFragment.currentTypeId. If that page's sub fragment has a view with no articles, the
 * selection also starts a refresh, using the fragment reference kept in subFragments.
 */
package com.health.bloodsugar.ui.main.info

import androidx.core.content.ContextCompat
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.FragmentInfoBinding
import com.health.bloodsugar.ext.dpToPx
import com.health.bloodsugar.ext.dpToPxAppContext
import com.health.bloodsugar.ext.getColor
import com.health.bloodsugar.ui.base.BaseFragment
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.main.articles.ArticlesFragment
import com.health.bloodsugar.ui.widget.TextIndicatorItem2
import com.health.bloodsugar.utils.NewBarUtils
import com.health.bloodsugar.utils.logD
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.click
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import java.util.HashMap

class InfoFragment : BaseFragment<BaseViewModel>() {
    /**
     * Non-null only between createView and onDestroyView. Code here reads it through ?.let, so it
     * does nothing outside that window.
     */
    var binding: FragmentInfoBinding? = null
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The order sets both the tab index and the page index. Index 0 and size - 1 also get the
     * wider outer padding.
     */
    val articleTypes =
        arrayListOf(
            ArticlesType.ALL,
            ArticlesType.Pressure,
            ArticlesType.Rate,
            ArticlesType.Sugar,
        )

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewReady() {
    }

    /**
     * Filled by createFragment and keyed by page position. Each creation overwrites the entry for
     * that position. An entry can hold a fragment whose binding is null, which the page-selected
     * handler checks.
     */
    val subFragments = HashMap<Int, InfoSubFragment>()
    override fun initView(savedInstanceState: Bundle?) {
        binding?.let { binding: FragmentInfoBinding ->
            val topBar = binding.topBar
            NewBarUtils.fitSystemBarWithMarginDefault(topBar)
            // Adjust mode is off, and the same flag is passed to each TextIndicatorItem2.
            topBar.navigator = CommonNavigator(mActivity).apply {
                this.isAdjustMode = false
                this.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = articleTypes.size

                    override fun getIndicator(context: Context): LinePagerIndicator {
                        return LinePagerIndicator(context).apply {
                            // The line indicator is painted transparent, so the selected tab shows
                            // only through its background and text colors.
                            setColors(ContextCompat.getColor(context, R.color.transparent))
                        }
                    }

                    override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                        val textIndicatorItem = TextIndicatorItem2(context, this@apply.isAdjustMode)
                        val type = articleTypes[i]
                        textIndicatorItem.setText(type.title)
                        textIndicatorItem.setVgSelect = true
                        // 设置文字大小
                        textIndicatorItem.setTextSize(16f)
                        // Each tab gets a 3dp margin on both sides, so neighbouring tabs are 6dp
                        // apart.
                        val margin: Int = 3f.dpToPxAppContext().toInt()
                        textIndicatorItem.minWidth = 80.dpToPx().toInt()
                        // Start and end padding depend on position. With four types, i=0 gives
                        // 18dp/4dp, i=3 gives 4dp/18dp, and i=1 or i=2 give 4dp/4dp. With a single
                        // type, i=0 matches the first branch in both whens and gets 18dp/4dp.
                        textIndicatorItem.setPaddingRelative(
                            when (i) {
                                0 -> ConvertUtils.dp2px(18f)
                                articleTypes.size - 1 -> ConvertUtils.dp2px(4f)
                                else -> ConvertUtils.dp2px(4f)
                            },
                            0,
                            when (i) {
                                0 -> ConvertUtils.dp2px(4f)
                                articleTypes.size - 1 -> ConvertUtils.dp2px(18f)
                                else -> ConvertUtils.dp2px(4f)
                            },
                            0,
                        )
                        textIndicatorItem.selectBackground = R.drawable.bg_radius30_c5
                        textIndicatorItem.setMarginLeft(margin)
                        textIndicatorItem.normalBackground = R.drawable.bg_radius30_c3
                        textIndicatorItem.setMarginRight(margin)
                        textIndicatorItem.setTextColor(R.color.color_t1_white)
                        textIndicatorItem.normalColor = R.color.t1
                        textIndicatorItem.selectColor = R.color.white
                        // A tap only moves the pager, with smooth scrolling. The tab bar then
                        // follows through the forwarded page callbacks.
                        textIndicatorItem.click {
                            binding.vp.setCurrentItem(i, true)
                        }
                        textIndicatorItem.setBackground(R.color.transparent)
                        return textIndicatorItem
                    }
                }
            }

            // Each page gets its type in a Bundle under "key_Type", which is the key
            // InfoSubFragment reads.
            val adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = articleTypes.size

                override fun createFragment(position: Int): Fragment {
                    val type = articleTypes[position]
                    return InfoSubFragment().apply {
                        val bundle = Bundle()
                        bundle.putSerializable("key_Type", type)
                        this.arguments = bundle
                    }.also {
                        subFragments[position] = it
                    }
                }
            }
            binding.vp.adapter = adapter
            // Forwarding all three callbacks keeps the tab bar in step with swipes as well as
            // taps.
            binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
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
                    val type = articleTypes[position]
                    // Updated on every selection, before any refresh check.
                    ArticlesFragment.currentTypeId = type.typeId
                    // If the page's fragment has not been created or has no view, nothing happens
                    // here.
                    subFragments[position]?.let { subF ->
                        subF.binding?.let { binding ->
                            logD("==checkRefreshData==", "BooldLog")
                            // Load the page's articles if it has none yet
                            val requestData = binding.viewInfo.items.isEmpty()
                            if (requestData) {
                                subF.binding?.let {
                                    // The spinner is shown and the error layout hidden before
                                    // refresh, the same way InfoSubFragment.initView starts its
                                    // first load.
                                    it.swipeRefresh.isRefreshing = true
                                    it.flNetError.visibility = View.GONE
                                    subF.refresh(it)
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
