/*
 * Shows one news item. initView reads the item from the intent's JSON and finishes at once when it
 * cannot be parsed. It then wires the back handling, the web view and the recommendation list, and
 * asks the view model for the full item and the recommendations. showNewsInfo builds a small HTML
 * page and loads it. When the web view reports that it is ready, a runnable is posted to the
 * scroll view. Opening this screen from a BaseActivity and leaving it both pass through an
 * interstitial ad first.
 */
package com.health.bloodsugar.ui.news

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.databinding.ActivityNewsDetailsWebBinding
import com.health.bloodsugar.network.news.entity.NewsInfo
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.news.adapter.NewsRecommendAdapter
import com.health.bloodsugar.ui.news.utils.NewsTimeFormatter
import com.health.bloodsugar.ui.news.widget.WebCallBack
import com.health.bloodsugar.utils.NewBarUtils
import com.ui.basers.onClick
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** One news item: its text in a web view, a link to the source page, then recommended news. */
class NewsDetailsActivity : BaseActivity<NewsViewModel>() {
    lateinit var binding: ActivityNewsDetailsWebBinding
    val vm: NewsViewModel get() = viewModel
    val recommendAdapter = NewsRecommendAdapter()
    private var news: NewsInfo? = null

    override fun createContentView(): View {
        binding = ActivityNewsDetailsWebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerActivity(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or malformed extra becomes null instead of throwing.
        news = runCatching { GsonUtils.fromJson(intent.getStringExtra(KEY_NEWS), NewsInfo::class.java) }.getOrNull()
        val info = news ?: return finish()
        EventReport.report("News_Detail_Show", "source" to intent.getStringExtra(KEY_SOURCE))
        NewBarUtils.fitSystemBarWithMarginDefault(binding.llTitle)
        // The back callback shows an interstitial ad before finishing, and the toolbar back icon
        // runs the same callback.
        val back = onBackPressedDispatcher.addCallback(this) {
            showInterstitialAd("News_Back") { finish() }
        }
        binding.ivBack.onClick { back.handleOnBackPressed() }
        binding.tvMediaUrl.text = info.mediaName
        binding.viewWeb.tvSeeFull.onClick { NewsOriginalActivity.start(this, info.linkUrl) }
        binding.viewWeb.webview.setProgressListener(object : WebCallBack {
            override fun isReady() {
                binding.viewScroll.post(NewsTaskRunnable(this@NewsDetailsActivity, 1))
            }

            override fun onProgress(percent: Int) {
                // A full progress count goes through the same path as isReady.
                if (percent >= 100) isReady()
            }
        })
        recommendAdapter.itemChildClickListener = RecommendItemClickListener(this)
        binding.rvRecommend.layoutManager = LinearLayoutManager(this)
        binding.rvRecommend.adapter = recommendAdapter
        AdControl.showBanner(binding.bannerAd, "News_Detail")
        lifecycleScope.launch { observeNewsInfo() }
        // The request names no news, so the news being read is left out here.
        lifecycleScope.launch { vm.recommendList.map { l -> l.filter { it.newsInfo?.newsId != info.newsId } }.collect(RecommendCollector(this@NewsDetailsActivity)) }
        vm.loadNewsInfo(info)
        vm.loadInitialRecommend()
    }

    /** Shows the news text; the full page stays one tap away. */
    fun showNewsInfo(info: NewsInfo) {
        news = info
        val time = NewsTimeFormatter.format(info.publishTime, this)
        // The title, media name and time are placed into the markup as given, and the viewport tag
        // sizes the page to the screen width.
        val html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>" +
                "<h2>${info.title}</h2><p>${info.mediaName.orEmpty()} $time</p>${info.content.orEmpty()}</body></html>"
        // The loading marks stay visible until refreshDetail hides them.
        binding.viewWeb.groupLoading.visibility = View.VISIBLE
        binding.viewWeb.tvNewsDesc.text = info.mediaName
        // linkUrl is the base URL, so relative links in the content resolve against the source
        // page.
        binding.viewWeb.webview.loadDataWithBaseURL(info.linkUrl, html, "text/html", "UTF-8", null)
    }

    /** The page has loaded: hide the loading marks. */
    fun refreshDetail() {
        binding.viewWeb.groupLoading.visibility = View.GONE
    }

    /** Shows the recommendation heading; with no article text the list is scrolled into view. */
    fun scrollToRecommend() {
        binding.llRecommendTitle.visibility = View.VISIBLE
        // Scrolls only when the article has no text, so the recommendations are not left below an
        // empty page.
        if (news?.content.isNullOrBlank()) binding.viewScroll.smoothScrollTo(0, binding.llRecommendTitle.top)
    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy.
        binding.viewWeb.webview.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_NEWS = "key_news"
        private const val KEY_SOURCE = "key_source"

        /** Where the news was opened from. */
        enum class Source { INFO, NEWS, WEATHER }

        fun start(context: Context, newsInfo: NewsInfo, source: Source) {
            val intent = Intent(context, NewsDetailsActivity::class.java)
                .putExtra(KEY_NEWS, GsonUtils.toJson(newsInfo))
                .putExtra(KEY_SOURCE, source.name)
            // Starting an activity from a context that is not an activity needs
            // FLAG_ACTIVITY_NEW_TASK. A BaseActivity shows its interstitial ad first and starts
            // the screen from the ad's callback.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (context is BaseActivity<*>) {
                context.showInterstitialAd("News_Open") { context.startActivity(intent) }
            } else {
                context.startActivity(intent)
            }
        }
    }
}
