/*
 * Shows one article passed in as JSON: start serializes the article and its source, and initView
 * parses both, reports the view, takes over back presses, sets up the list and banner, and then
 * either renders the body or shows only the header while the view model loads the details.
 * Rendering happens in showArticle, which puts the whole body on a transparent TextView, waits for
 * its line layout, copies the text out in line blocks as list rows and then clears the view. Each
 * row is an ArticlesDetailsMulti whose itemType picks the layout that ContentAdapter binds. After
 * the rows are set, recommendations are loaded on the IO dispatcher from a copy of them.
 */
package com.health.bloodsugar.ui.main.articles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesData
import com.health.bloodsugar.databinding.ActivityArticleDetailsBinding
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.health.bloodsugar.utils.DisplayUtil
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import poly.ad.core.NativeType

/** One health article: header, body split into blocks, then recommended articles with ads. */
class ArticleDetailsActivity : BaseActivity<ArticlesViewModel>() {
    lateinit var binding: ActivityArticleDetailsBinding
    /**
     * Stays null until initView parses the JSON extra, and a null here makes initView close the
     * page.
     */
    var article: Articles? = null
    private var source = Source.Home
    val contentAdapter by lazy { ContentAdapter() }

    override fun createContentView(): View {
        binding = ActivityArticleDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing or malformed extra ends up null through runCatching instead of throwing, and
        // the null check below then finishes the activity before any event is reported.
        article = runCatching {
            GsonUtils.fromJson(intent.getStringExtra(KEY_ARTICLE), Articles::class.java)
        }.getOrNull()
        // A missing extra fails on !! and an unknown name fails in valueOf; runCatching catches
        // both and falls back to Home.
        source = runCatching { Source.valueOf(intent.getStringExtra(KEY_SOURCE)!!) }.getOrDefault(Source.Home)
        val current = article ?: return finish()
        EventReport.report("SciencePostDetail_Show", "source" to source.name)
        ArticlesData.saveReadId(current.id)
        // Back presses are taken over so that leaving goes through the interstitial with
        // ArticleBackAction; the back arrow's listener is given this same callback object.
        val back = onBackPressedDispatcher.addCallback(this) {
            showInterstitialAd("SciencePost_Back", ArticleBackAction(this@ArticleDetailsActivity))
        }
        binding.backImage.onClick(BackPressedClick(back))
        // The measuring TextView is drawn transparent, because showArticle fills it with the whole
        // body only to read its line layout.
        binding.contentText.setTextColor(ContextCompat.getColor(this, R.color.transparent))
        binding.contentList.layoutManager = LinearLayoutManager(this)
        binding.contentList.addItemDecoration(
            ArticleDetailsItemDecoration(this, DisplayUtil.dpToPx(16f), DisplayUtil.dpToPx(8f))
        )
        contentAdapter.bindRecyclerView(binding.contentList)
        contentAdapter.addChildClickViewIds(R.id.iv_image, R.id.tv_title, R.id.tv_sub_title)
        contentAdapter.setOnItemChildClickListener(ArticleDetailsItemClickListener(this, contentAdapter))
        AdControl.showBanner(binding.bannerAd, "SciencePostDetail")
        // The view model's articleFlow is collected for the life of the activity, and collection
        // starts before the detail load below is launched.
        lifecycleScope.launch { viewModel.articleFlow.collect(ArticleObserverCollector(this@ArticleDetailsActivity)) }
        // Blank content leaves the list with only the header row until loadDDetailsData runs on
        // IO; otherwise the body is laid out at once.
        if (current.content.isBlank()) {
            contentAdapter.setData(listOf(ArticlesDetailsMulti(TYPE_HEAD, current)))
            lifecycleScope.launch(Dispatchers.IO) { viewModel.loadDDetailsData(current.id) }
        } else {
            showArticle(current)
        }
    }

    /** Lays the body out off screen, cuts it into a 12-line block and 30-line blocks, then adds the recommendations. */
    fun showArticle(value: Articles) {
        val text = binding.contentText
        text.text = value.content
        // getLayout is null until the view has been measured and laid out, so the splitting waits
        // in a posted runnable that runs after that pass.
        text.post {
            val list = arrayListOf(ArticlesDetailsMulti(TYPE_HEAD, value))
            val layout = text.layout
            // Twelve lines or fewer, or no layout yet, keep the body as one trimmed block.
            if (layout == null || text.lineCount <= FIRST_LINES) {
                list += ArticlesDetailsMulti(TYPE_CONTENT, value, content = value.content.trim())
            } else {
                var start = 0
                var end = FIRST_LINES
                while (start < text.lineCount) {
                    val last = minOf(end, text.lineCount) - 1
                    // Cuts the laid-out text by line offsets, so each block ends where the
                    // TextView itself broke a line; only leading and trailing newlines are
                    // trimmed.
                    val part = layout.text.subSequence(layout.getLineStart(start), layout.getLineEnd(last))
                    list += ArticlesDetailsMulti(TYPE_CONTENT, value, content = part.toString().trim('\n'))
                    start = end
                    end += NEXT_LINES
                }
            }
            // Clears the measuring view so the body appears only through the list rows.
            text.text = ""
            contentAdapter.setData(list)
            // loadRecommend gets its own copy of the finished rows rather than the list just
            // handed to the adapter.
            lifecycleScope.launch(Dispatchers.IO) { loadRecommend(ArrayList(list)) }
        }
    }

    /** Rows of the detail list: header, body block, recommend title/article, or an ad slot named by adPos. */
    class ArticlesDetailsMulti(
        override val itemType: Int,
        val article: Articles? = null,
        val adPos: String = "",
        val content: String = "",
    ) : MultiItemEntity

    inner class ContentAdapter : BaseDataAdapter<ArticlesDetailsMulti>() {
        init {
            addItemType(TYPE_HEAD, R.layout.item_article_desc_head)
            addItemType(TYPE_CONTENT, R.layout.item_science_detail_content)
            addItemType(TYPE_RECOMMEND_TITLE, R.layout.item_recommend_title)
            addItemType(TYPE_RECOMMEND, R.layout.item_articles_recommend)
            addItemType(10121, R.layout.layout_native_1_placeholder)
            addItemType(10013, R.layout.layout_native_1_2_placeholder)
        }

        fun setData(list: List<ArticlesDetailsMulti>) = setList(list)

        /**
         * An empty adPos becomes null, so only rows given a slot name report a place id.
         */
        override fun getPlaceId(item: ArticlesDetailsMulti): String? = item.adPos.ifEmpty { null }

        override fun convert(holder: BaseViewHolder, item: ArticlesDetailsMulti) {
            // The base adapter's convert runs for every row first; rows without an article stop
            // there, and the recommend title row has no branch, so its layout is shown as
            // inflated.
            super.convert(holder, item)
            val article = item.article ?: return
            when (holder.itemViewType) {
                TYPE_HEAD -> {
                    holder.setText(R.id.tv_title, article.title)
                    // The header uses the cover twice: in the shimmer icon and, center-cropped and
                    // blurred, as the background.
                    holder.getView<CoverShimmerView>(R.id.iv_icon).loadCover(article.imgUrl)
                    Glide.with(context).load(article.imgUrl).transform(CenterCrop(), BlurTransformation())
                        .into(holder.getView(R.id.iv_bg))
                }
                TYPE_CONTENT -> holder.setText(R.id.tv_content, item.content)
                TYPE_RECOMMEND -> {
                    holder.getView<CoverShimmerView>(R.id.iv_image).loadCover(article.imgUrl)
                    holder.setText(R.id.tv_title, article.title)
                    // The sub-title shows the recommended article's content field.
                    holder.setText(R.id.tv_sub_title, article.content)
                }
            }
        }
    }

    companion object {
        private const val KEY_ARTICLE = "key_article"
        private const val KEY_SOURCE = "key_source"
        /**
         * Item type values only need to differ from each other and from the placeholder types,
         * since each addItemType call maps one type to one layout.
         */
        private const val TYPE_HEAD = 10060
        private const val TYPE_CONTENT = 500
        private const val TYPE_RECOMMEND_TITLE = 525
        private const val TYPE_RECOMMEND = 530
        private const val FIRST_LINES = 12
        private const val NEXT_LINES = 30

        /** Where the article was opened from; reported with the page. */
        enum class Source { Home, Info, News, Push, Recommend, Result, SciencePostDetail, Tracker }

        /**
         * The article travels as JSON and the source as its enum name, the forms initView parses
         * back; starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context, articles: Articles, source: Source) {
            val intent = Intent(context, ArticleDetailsActivity::class.java)
                .putExtra(KEY_ARTICLE, GsonUtils.toJson(articles))
                .putExtra(KEY_SOURCE, source.name)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
