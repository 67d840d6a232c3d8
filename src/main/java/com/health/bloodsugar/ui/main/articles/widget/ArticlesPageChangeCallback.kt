/*
 * Passes every ViewPager2 page event to binding.topBar after calling super, with the arguments
 * unchanged, so the tab strip follows both swipe progress and the settled page. It must be
 * registered on the pager in the same binding. Without it, swiping would change pages but leave
 * the tab highlight behind.
 */
package com.health.bloodsugar.ui.main.articles.widget

import androidx.viewpager2.widget.ViewPager2
import com.health.bloodsugar.databinding.LayoutArticlesPagerBinding

class ArticlesPageChangeCallback(private val binding: LayoutArticlesPagerBinding) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        binding.topBar.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        binding.topBar.onPageSelected(position)
    }
}
