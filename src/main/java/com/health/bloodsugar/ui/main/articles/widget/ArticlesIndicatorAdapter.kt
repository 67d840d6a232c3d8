/*
 * Supplies a navigator's tab strip with one title per ArticlesType in the list and a single shared
 * line indicator in color c5. The navigator asks getCount for the number of tabs, calls
 * getIndicator once, and calls getTitleView for each index. Tapping a title sets
 * binding.viewPager2 to that index, so tabs move the pager while ArticlesPageChangeCallback
 * carries swipes back to the tab strip.
 */
package com.health.bloodsugar.ui.main.articles.widget

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutArticlesPagerBinding
import com.healthapplines.healthsense.bloodsugarhub.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ArticlesIndicatorAdapter(
    private val articles: ArrayList<ArticlesType>,
    private val binding: LayoutArticlesPagerBinding
) :
    CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // An empty list gives no tabs, and the navigator only asks for title views at indexes
        // below this count.
        return articles.size
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        // Converted from dp to pixels so the indicator keeps the same size at every screen
        // density.
        indicator.lineHeight = ConvertUtils.dp2px(35f).toFloat()
        indicator.roundRadius = 200.0f
        indicator.yOffset = ConvertUtils.dp2px(0f).toFloat()
        indicator.setColors(ContextCompat.getColor(context, R.color.c5))
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.text = articles[index].title
        simplePagerTitleView.textSize = 16f
        simplePagerTitleView.setPaddingRelative(
            ConvertUtils.dp2px(12f), 0,
            ConvertUtils.dp2px(12f), 0
        )
        simplePagerTitleView.normalColor =
            ContextCompat.getColor(context, R.color.t1)
        simplePagerTitleView.selectedColor =
            ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
        simplePagerTitleView.setOnClickListener {
            binding.viewPager2.currentItem = index
        }
        return simplePagerTitleView
    }

}
