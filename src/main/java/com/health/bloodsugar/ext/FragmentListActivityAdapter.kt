/*
 * Feeds a ViewPager2 hosted by an activity from a fixed fragment list: the page count is the list
 * size, and each position returns the instance stored at that index.
 */
package com.health.bloodsugar.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListActivityAdapter(activity: FragmentActivity,private val fragments: ArrayList<Fragment>) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
