/*
 * Shows one article passed in the intent as a scrolling list. afterInit lays the full text out
 * invisibly, and once layout is done fillContentItems cuts it into a first block of 12 lines and
 * further blocks of 30 lines. Each block becomes a list item after a type 510 header item.
 * Recommendations (type 530) whose ids are not in the read set are fetched in the background and
 * appended later. The companion flag useSharedTransition is set by start and read by onCreate,
 * initView and onBackPressed, and onCreate must request the window feature before super.onCreate.
 */
package com.health.bloodsugar.ui.horoscope

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.databinding.ActivityHoroscopeFaqDetailBinding
import com.health.bloodsugar.model.InfoDetailBean
import com.health.bloodsugar.network.entity.resp.Recommend
import com.health.bloodsugar.network.news.NewsApi
import com.health.bloodsugar.network.news.entity.NewsInfoReq
import com.health.bloodsugar.ui.adapter.BaseDataAdapter
import com.health.bloodsugar.ui.base.BaseActivity
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.ui.news.NewsDetailsActivity
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.ui.widget.CoverShimmerView
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.onClick
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HoroscopeArticleDetailActivity : BaseActivity<BaseViewModel>() {
    /**
     * Read lazily from the "data" extra. If it is null, initView finishes the activity, and the !!
     * in afterInit relies on that check.
     */
    val entity by lazy { intent.getSerializableExtra("data") as Recommend? }
    lateinit var mViewBind: ActivityHoroscopeFaqDetailBinding

    /**
     * Lazy, so the adapter, item decoration, footer and click listener are attached to the
     * recycler view only on first access, which happens in fillContentItems after the binding
     * exists.
     */
    private val detailAdapter by lazy {
        FaqDetailAdapter().apply {
            mViewBind.recyclerView.adapter = this
            val padding = DisplayUtil.dpToPx(14f)
            val halfPaddingY = padding / 2
            mViewBind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Every BaseViewHolder item gets 7dp above and below (half of 14dp). Only view
                    // types other than 6 and 530 also get 14dp side insets, so this decoration
                    // adds no side inset to recommendation cards.
                    mViewBind.recyclerView.findContainingViewHolder(view)?.let { viewHolder ->
                        if (viewHolder is BaseViewHolder
                            && 6 != viewHolder.itemViewType
                            && 530 != viewHolder.itemViewType
                        ) {
                            outRect.left = padding
                            outRect.right = padding
                        }
                        if (viewHolder is BaseViewHolder) {
                            outRect.top = halfPaddingY
                            outRect.bottom = halfPaddingY
                        }
                    }
                }
            })

            // An empty 50dp-high footer leaves blank space after the last item, including after
            // recommendations appended later.
            val footerView = View(this@HoroscopeArticleDetailActivity)
            val footParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dpToPx(50f)
            )
            footerView.layoutParams = footParams
            addFooterView(footerView, -1, 1)

            // Child clicks on cl_item, registered in the adapter's init, are handled by
            // FaqDetailItemClickListener.
            setOnItemChildClickListener(FaqDetailItemClickListener(this, this@HoroscopeArticleDetailActivity))
        }
    }

    override fun createContentView(): View {
        mViewBind = ActivityHoroscopeFaqDetailBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun afterInit() {
        val data = ArrayList<InfoDetailBean<Recommend>>()
        // The header item goes first, so every text block and recommendation follows it.
        data.add(InfoDetailBean(entity!!, 510))

        // The content layout is inflated without a parent, added to the root and given transparent
        // text. This lets it be measured and laid out to produce line positions without being
        // visible.
        val contentView = LayoutInflater.from(this).inflate(R.layout.item_science_detail_content, null)
        val tvContent = contentView.findViewById<TextView>(R.id.tv_content)
        tvContent.setTextColor(ContextCompat.getColor(this, R.color.transparent))
        mViewBind.rootView.addView(contentView)
        val text = entity!!.content
        tvContent.text = text
        // post runs after the next layout pass, so lineCount and layout are valid inside
        // fillContentItems, which also removes this view.
        tvContent.post {
            fillContentItems(contentView, data, tvContent)
        }
    }

    private fun fillContentItems(
        contentView: View,
        data: ArrayList<InfoDetailBean<Recommend>>,
        tvContent: TextView
    ) {
        entity?.run {
            val placeIdTop = if (type == 1) "place_native_FaqPostDetail_12lines" else "place_native_SleepArticlesDetail_12lines"
            val placeIdBottom = if (type == 1) "place_native_FaqPostDetail_30lines_XX" else "place_native_SleepArticlesDetail_30lines_XX"
            val lineCount = tvContent.lineCount
            // With fewer than 12 lines, the whole text becomes a single block.
            if (lineCount < 12) {
                val content = tvContent.text.toString()
                data.add(InfoDetailBean(this, content))
            } else {
                // 原文数据拆分
                var content = tvContent.layout.run {
                    getLineStart(0).let { start ->
                        getLineEnd(12 - 1).let { end ->
                            tvContent.layout.text.subSequence(start, end).toString()
                        }
                    }
                }
                // Passing "\n" twice removes up to two newlines at each end.
                content = stripAffixes(content, "\n", "\n")
                data.add(InfoDetailBean(this, content))

                val left = lineCount - 12
                val line30 = left / 30
                val remainder30 = left % 30
                val stopIndex = if (remainder30 > 0) line30 + 1 else line30
                for (i in 1..stopIndex) {
                    content = if (remainder30 > 0 && i == stopIndex) { // 剩余行数，全部取完
                        val start = tvContent.layout.run {
                            getLineStart(i * 30 - 30 + 12)
                        }
                        tvContent.layout.text.subSequence(start, tvContent.layout.text.length).toString()
                    } else {
                        tvContent.layout.run {
                            getLineStart(i * 30 - 30 + 12).let { start ->
                                getLineEnd(i * 30 - 1 + 12).let { end ->
                                    tvContent.layout.text.subSequence(start, end).toString()
                                }
                            }
                        }
                    }
                    content = stripAffixes(content, "\n", "\n")
                    data.add(InfoDetailBean(this, content))
                }
            }
        }

        // The measuring view is removed before the blocks are handed over. setNewInstance replaces
        // the adapter's list and is also the first access that builds the adapter.
        mViewBind.rootView.removeView(contentView)
        detailAdapter.setNewInstance(data)

        // get recommended list
        lifecycleScope.launch(Dispatchers.IO) {
            // The fetch runs on IO, and the adapter is only touched back on Main.
            val list = HoroscopeRepository.fetchRecommendList()
            withContext(Dispatchers.Main) {
                if (!list.isNullOrEmpty()) {
                    val data = ArrayList<InfoDetailBean<Recommend>>()
                    for (i in list) {
                        val id = HoroscopeRepository.buildId(i!!)
                        // Items whose id from buildId is already in readedIds are left out.
                        val containId = HoroscopeRepository.readedIds.contains(id)
                        if (!containId) {
                            data.add(InfoDetailBean(i, 530))
                        }
                    }
                    // addData appends the recommendations after the text blocks.
                    detailAdapter.addData(data)
                }
            }
        }

    }

    /**
     * For each string in order, removes at most one copy at the start and then one at the end. For
     * example, ("\n\n\nx", "\n", "\n") gives "\nx", and "\nabc\n" gives "abc". An empty string
     * comes back unchanged.
     */
    fun stripAffixes(content: String, vararg removeStr: String): String {
        var res = content
        for (str in removeStr) {
            if (res.startsWith(str)) {
                res = res.substring(str.length, res.length)
            }
            if (res.endsWith(str)) {
                res = res.substring(0, res.length - str.length)
            }
        }
        return res
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing entity ends the activity before any view setup.
        if (entity == null) {
            finish()
            return
        }
        if (useSharedTransition) {
            // Entering is postponed while the flag is set, and ArticleTransitionRunnable is posted
            // to run after the recycler view's next layout.
            postponeEnterTransition()
        }
        mViewBind.backButton.onClick { onBackPressed() }
        if (useSharedTransition) {
            val articleTransitionRunnable = ArticleTransitionRunnable(mViewBind, this)
            mViewBind.recyclerView.post(articleTransitionRunnable)
        }
    }

    override fun finishAfterTransition() {
        // RESULT_OK is set before the exit transition so the caller receives it.
        setResult(Activity.RESULT_OK)
        super.finishAfterTransition()
    }

    companion object {
        /**
         * Shared across instances. start sets it to true, and onCreate, initView and onBackPressed
         * branch on it.
         */
        var useSharedTransition = false
        fun start(context: BaseActivity<*>, entity: Recommend) {
            val intent = Intent(context, HoroscopeArticleDetailActivity::class.java)
            intent.putExtra("data", entity)
            useSharedTransition = true
            context.startActivity(intent)
        }
    }

    /**
     * Type 500 shows splitContent, type 510 is the header with title and images, and type 530 is a
     * recommendation card.
     */
    inner class FaqDetailAdapter : BaseDataAdapter<InfoDetailBean<Recommend>>() {
        init {
            addChildClickViewIds(R.id.cl_item)
            addItemType(500, R.layout.item_science_detail_content)
            addItemType(510, R.layout.item_sleep_faq_desc_head)
            addItemType(530, R.layout.item_sleep_faq_recomend)
        }

        override fun convert(holder: BaseViewHolder, item: InfoDetailBean<Recommend>) {
            super.convert(holder, item)
            if (holder.itemViewType == 500) {
                holder.setText(R.id.tv_content, item.splitContent)
            } else if (holder.itemViewType == 510) {
                holder.setText(R.id.tv_title, item.recommend?.title)

                // The header image is loaded twice. This first load takes the bitmap to set the
                // view's dimensionRatio from its pixel size, for example 1200x800 gives
                // "1200:800", so the cover keeps the image's aspect. The second load draws a
                // blurred, center-cropped copy into iv_bg.
                item.recommend?.imgUrl?.let { url ->
                    Glide.with(context).asBitmap().load(url).into(object :
                        CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val ratio = "${resource.width}:${resource.height}"
                            val ivIcon = holder.getView<CoverShimmerView>(R.id.iv_icon)
                            ivIcon.cover.setImageBitmap(resource)
                            (ivIcon.layoutParams as ConstraintLayout.LayoutParams).run {
                                dimensionRatio = ratio
                                ivIcon.layoutParams = this
                            }
                        }

                        // Left empty, so a bitmap already set on the cover is not cleared when
                        // Glide releases the request.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }
                item.recommend?.imgUrl?.let { url ->
                    Glide.with(context).load(url)
                        .transform(CenterCrop(), BlurTransformation())
                        .into(holder.getView<ImageView>(R.id.iv_bg))
                }

            } else if (holder.itemViewType == 530) {
                holder.setText(R.id.tv_title, item.recommend?.title)
                holder.setText(R.id.tv_content, item.recommend?.content)
                item.recommend?.imgUrl?.let { url ->
                    Glide.with(context).load(url)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.getView<CoverShimmerView>(R.id.iv_cover).cover)
                }
            }
        }

        /**
         * Each item's own placeID is handed to the base adapter.
         */
        override fun getPlaceId(item: InfoDetailBean<Recommend>): String? {
            return item.placeID
        }
    }

    /**
     * Suspends for the news request. Only when there is no exception and newsInfo is present does
     * it mark the recommendation as read and open NewsDetailsActivity. Any other outcome does
     * nothing.
     */
    suspend fun openNewsDetail(recommend: Recommend) {
        val req = NewsApi.requestWithSimpleApi {
            getNewsInfo(NewsInfoReq(recommend.id.toLong()))
        }
        if (req.exception == null) {
            req.data?.let { res ->
                if (res.data?.newsInfo != null) {
                    // Marked before navigating, so later recommendation lists filter it out
                    // through readedIds.
                    HoroscopeRepository.markAsRead(recommend)
                    NewsDetailsActivity.start(
                        this, res.data!!.newsInfo!!, NewsDetailsActivity.Companion.Source.NEWS
                    )
                }
            }
        }
    }

    override fun onBackPressed() {
        // With the flag set, leaving plays the reverse shared transition, which also sets
        // RESULT_OK.
        if (useSharedTransition) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (useSharedTransition) {
            // requestWindowFeature must be called before super.onCreate, because the window
            // feature has to be requested before any content is set.
            requestWindowFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        }
        super.onCreate(savedInstanceState)
    }
}
