/*
 * Builds one PagerArticlesFragment per ArticlesType and puts the type's id in its arguments under
 * the key "articlesType". Positions index the list directly, so this list must be in the same
 * order as the indicator's list for each tab to open its own page.
 */
package com.health.bloodsugar.ui.main.articles.widget

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.ui.main.articles.PagerArticlesFragment

class ArticlesPagerAdapter(
    activity: AppCompatActivity,
    private val articles: ArrayList<ArticlesType>
) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = articles.size

    override fun createFragment(position: Int): Fragment {
        val wallpaper = articles[position]
        val fragment = PagerArticlesFragment()
        fragment.arguments = Bundle().apply {
            putInt("articlesType", wallpaper.id)
        }
        return fragment
    }
}
