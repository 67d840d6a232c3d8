/*
 * Shows a tabbed screen of article categories, with a MagicIndicator title bar above a ViewPager2
 * of fragments. Both are driven by one list of ArticlesType values built in initView. The UI
 * language and a FirebaseHelper flag decide whether the Recipe and News tabs exist, and the
 * requested type is moved to the front. Pager scroll and selection events are forwarded to the
 * title bar so the two stay in step. Each selection stores the type in
 * ArticlesFragment.currentTypeId and tells every ICheckAdShow fragment either to load its ad or to
 * hide.
 */
package com.health.bloodsugar.ui.main.articles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.ActivityArticlesBinding
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.main.record.ICheckAdShow
import com.health.bloodsugar.ui.news.NewsFragment
import com.health.bloodsugar.ui.news.NewsReadActivity
import com.health.bloodsugar.ui.recipe.RecipeFragment
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.NewBarUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setOnClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ArticlesActivity : BaseActivity<ArticlesViewModel>() {

    /**
     * Assigned in createContentView, so that must run before initView, which reads it throughout.
     */
    private lateinit var binding: ActivityArticlesBinding

    companion object {
        /**
         * The type travels only as its id under "keyArticlesType", which initView reads back.
         * FLAG_ACTIVITY_CLEAR_TOP removes any activities sitting above an existing instance of
         * this screen in the task.
         */
        fun start(context: Context, articlesType: ArticlesType = ArticlesType.News) {
            val intent = Intent(context, ArticlesActivity::class.java)

            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("keyArticlesType", articlesType.id)

            context.startActivity(intent)
        }
    }

    override fun observeNetworkState() {
        super.observeNetworkState()
    }

    override fun createContentView(): View {
        binding = ActivityArticlesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {

        NewBarUtils.fitSystemBarWithMarginDefault(binding.backImage)

        binding.backImage.setOnClick {
            finish()
        }

        // When the extra is absent, fromId receives 2.
        val currentType = ArticlesType.fromId(intent.getIntExtra("keyArticlesType", 2))

        // The insertion order here is the tab order, before the requested type is moved to the
        // front.
        val articlesType: MutableList<ArticlesType?> = ArrayList<ArticlesType?>()
        articlesType.add(ArticlesType.Pressure)
        articlesType.add(ArticlesType.Rate)
        articlesType.add(ArticlesType.Sugar)
        articlesType.add(ArticlesType.Water)
        articlesType.add(ArticlesType.Walk)
        // Recipe is offered only when the language code is exactly "en".
        if (LanguageUtils.getLanguageCode() == "en") {
            articlesType.add(ArticlesType.Recipe)
        }
        if (FirebaseHelper.isShowNews()) {
            articlesType.add(ArticlesType.News)
        }
        // The requested type always becomes the first tab
        articlesType.removeIf { t: ArticlesType? -> t === currentType }
        // For example, with Sugar requested, Pressure, Rate, Sugar, Water, Walk becomes Sugar,
        // Pressure, Rate, Water, Walk. A requested type that was not added, such as News while
        // isShowNews() is false, is still inserted here, because removeIf removed nothing.
        articlesType.add(0, currentType)

        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, titles keep their own widths instead of splitting the bar width
        // equally.
        commonNavigator.setAdjustMode(false)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return articlesType.size
            }

            override fun getIndicator(context: Context): LinePagerIndicator {
                val indicator = LinePagerIndicator(context)
                // A 35dp line with a 200px radius draws a pill behind the selected title rather
                // than a thin underline. The white selected text colour set below sits on top of
                // it.
                indicator.setLineHeight(ConvertUtils.dp2px(35f).toFloat())
                indicator.setRoundRadius(200f)
                indicator.setYOffset(ConvertUtils.dp2px(0f).toFloat())
                indicator.setColors(ContextCompat.getColor(context, R.color.c5))
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.setText(articlesType[i]!!.title)
                simplePagerTitleView.setTextSize(16f)
                simplePagerTitleView.setPaddingRelative(ConvertUtils.dp2px(12f), 0, ConvertUtils.dp2px(12f), 0)
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.t1))
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        sg.bigo.ads.R.color.white))
                // A title click only moves the pager. The bar itself is updated later, through the
                // onPageSelected forwarding below.
                simplePagerTitleView.setOnClickListener { binding.viewPager.currentItem = i }
                return simplePagerTitleView
            }
        })
        binding.topBar.setNavigator(commonNavigator)

        val viewPager = binding.viewPager

        // Keeping up to three pages on each side alive means those fragments stay in
        // supportFragmentManager.fragments, where onPageSelected can reach them.
        viewPager.setOffscreenPageLimit(3)
        viewPager.setAdapter(object : FragmentStateAdapter(this) {
            // Recipe, ALL and News each get a dedicated fragment. Every other type gets a
            // CommonArticlesFragment in ARTICLE mode, built from the same list index as its title.
            override fun createFragment(position: Int): Fragment {
                return if (articlesType[position] == ArticlesType.Recipe) {
                    RecipeFragment()
                } else if (articlesType[position] == ArticlesType.ALL) {
                    AllArticlesFragment()
                } else if (articlesType[position] == ArticlesType.News) {
                    NewsFragment("News_List_")
                } else {
                    CommonArticlesFragment.newInstance(
                        articlesType[position]!!, CommonArticlesFragment.Source.ARTICLE)
                }
            }

            override fun getItemCount(): Int {
                return articlesType.size
            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.topBar.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.topBar.onPageSelected(position)

                val articlesType1 = articlesType[position]!!
                // Fragments are compared against this shared id rather than against the page
                // position.
                ArticlesFragment.currentTypeId = articlesType1.id

                // Only the fragment of the selected type loads its ad; the others are hidden
                supportFragmentManager.fragments.forEach {
                    if (it is ICheckAdShow) {
                        val articlesType1 = it.getArticlesType()

                        // A match needs a non-null type on the fragment. It then gets loadAd
                        // followed by setAdVisible(false), while every other ICheckAdShow fragment
                        // gets onHidden.
                        if (articlesType1 != null && articlesType1.id == ArticlesFragment.currentTypeId) {
                            it.loadAd()
                            it.setAdVisible(false)
                        } else {
                            it.onHidden()
                        }
                    }

                }
            }
        })

        // Because currentType was inserted at position 0, indexOf returns 0 here.
        var currentIndex = articlesType.indexOf(currentType)
        if (currentIndex < 0) {
            currentIndex = 0
        }
        // The page is set 300 ms later, inside lifecycleScope, so the change is dropped if the
        // activity is destroyed first.
        lifecycleScope.launch {
            delay(300)
            binding.viewPager.currentItem = currentIndex
        }

    }

}
