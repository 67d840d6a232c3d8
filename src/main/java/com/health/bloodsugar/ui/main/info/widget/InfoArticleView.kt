/*
 * Shows a list of health articles with native ad rows mixed in, and opens an article's detail
 * screen when its row is tapped. `loadArticles` picks an ad placement prefix and loads articles on
 * the IO dispatcher. It then inserts ad slot items, replaces `items` on the main thread, and
 * attaches `dataAdapter` to the RecyclerView. `showAdForPosition` fills ad rows as they attach,
 * and also when `load` is called for rows already on screen. The view tag of each row records
 * whether that row already holds an ad.
 */
package com.health.bloodsugar.ui.main.info.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.data.ArticlesData
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutInfoArticlesBinding
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class InfoArticleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutInfoArticlesBinding = LayoutInfoArticlesBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Rows from the latest load, replaced as a whole on the main thread after each fetch finishes.
     */
    val items = arrayListOf<MultiItem>()

    /**
     * A row holds either an article (`nativeType` null) or an ad slot; `position` is the 1-based
     * ad slot number that gets appended to the placement name.
     */
    data class MultiItem(val nativeType: NativeType? = null, val article: Articles? = null, val position: Int = 0): MultiItemEntity {
        override val itemType: Int
            get() {
                // Article rows map to view type 100, and ad rows map to their `NativeType`
                // ordinal, which must be one of the types registered in `DataAdapter`.
                return nativeType?.ordinal ?: 100
            }
    }

    class DataAdapter : BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder>(null){
        init {
            addChildClickViewIds(R.id.root_view)
            addItemType(100, R.layout.item_info_article)
            // view types of the native ad placeholders (NativeType ordinals)
            addItemType(4, R.layout.layout_native_2_placeholder)
            addItemType(0, R.layout.layout_native_1_placeholder)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            CustomApp.flavorCommon.nativeAdType()
            // Ad rows carry no article and get no binding here; their content is filled later by
            // `showAdForPosition`.
            item.article ?: return
            holder.setText(R.id.tv_name, item.article.title)
            try {
                holder.setText(R.id.tv_content, item.article.content)
            } catch (e: Exception) {
            }
            // `Color.parseColor` throws on a malformed string; the catch leaves the background
            // unchanged in that case.
            if (!TextUtils.isEmpty(item.article.bgColor)) {
                try {
                    if (!TextUtils.isEmpty(item.article.bgColor)) {
                        holder.setBackgroundColor(R.id.ivBg, Color.parseColor(item.article.bgColor))
                    }
                } catch (e: Exception) {
                }
            }
            // The shimmer runs while the image request starts; each Glide callback below decides
            // when it stops.
            holder.getView<ShimmerFrameLayout>(R.id.shimmer_item).visibility = View.VISIBLE
            holder.getView<ShimmerFrameLayout>(R.id.shimmer_item).startShimmer()

            Glide.with(context).load(item.article.imgUrl).transition(
                DrawableTransitionOptions.withCrossFade()
            )
                .into(object : ImageViewTarget<Drawable>(holder.getView(R.id.iv_icon)) {
                    override fun setResource(resource: Drawable?) {
                        holder.setImageDrawable(R.id.iv_icon, resource)
                    }

                    // Shows the row and stops the shimmer as soon as the request begins, not only
                    // when the image arrives.
                    override fun onLoadStarted(placeholder: Drawable?) {
                        super.onLoadStarted(placeholder)
                        holder.setVisible(R.id.cl_root, true)
                        holder.getView<ShimmerFrameLayout>(R.id.shimmer_item).stopShimmer()
                        holder.getView<ShimmerFrameLayout>(R.id.shimmer_item).visibility = View.GONE
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        super.onResourceReady(resource, transition)
                        holder.setVisible(R.id.cl_root, true)
                        holder.getView<ShimmerFrameLayout>(R.id.shimmer_item).stopShimmer()
                        holder.getView<ShimmerFrameLayout>(R.id.shimmer_item).visibility = View.GONE
                    }

                    // A failed image hides the row content and leaves the shimmer state as it was.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        holder.setVisible(R.id.cl_root, false)
                    }
                })
        }

    }

    /**
     * Created on first use, so the footer and click listener are added only once, however many
     * times articles are loaded.
     */
    val dataAdapter: DataAdapter by lazy {
        DataAdapter().apply {
            addFooterView(Space(context).apply {
                // A full-width spacer 85 dp tall at the end of the list.
                this.layoutParams = ViewGroup.LayoutParams(-1, ConvertUtils.dp2px(85f))

            })
            // Ad rows have no article, so taps on them do nothing.
            setOnItemChildClickListener { _, _, position ->
                val article = getItem(position).article ?: return@setOnItemChildClickListener
                ArticleDetailsActivity.start(context, article, ArticleDetailsActivity.Companion.Source.Info)
            }
        }
    }

    /**
     * Prefix of the ad placement name; a slot becomes e.g. "Information_HR_2". Any article type
     * other than the four handled below keeps the previous value.
     */
    var adPlace: String = "Information_BP_"

    var articlesType = ArticlesType.Rate

    fun loadArticles(lifecycleScope: LifecycleCoroutineScope, articlesType: ArticlesType, visible: ((Boolean) -> Unit)?){
        items.clear()
        this.articlesType = articlesType
        // The prefix is chosen before the coroutine starts, so `AdControl.canShowAd` below checks
        // the prefix for this load.
        if (articlesType == ArticlesType.ALL){
            adPlace = "Information_All_"
        }else if (articlesType == ArticlesType.Rate){
            adPlace = "Information_HR_"
        }else if (articlesType == ArticlesType.Pressure){
            adPlace = "Information_BP_"
        }else if (articlesType == ArticlesType.Sugar){
            adPlace = "Information_BS_"
        }
        // Loading runs on the IO dispatcher; `items` and the views are touched only after
        // switching back to Main.
        lifecycleScope.launch(Dispatchers.IO){
            val articles = when(articlesType){
                ArticlesType.ALL -> {
                    // articles of the app's own record type come first, the other types follow
                    ArrayList<Articles>().apply {
                        // If the record type matches none of the three branches, ALL produces an
                        // empty non-null list.
                        if (CustomApp.flavorCommon.recordType() == ArticlesType.Pressure.recordType) {
                            val blooded = ArticlesData.loadArticlesByType(listOf(1).toTypedArray())
                            if (blooded != null) addAll(blooded)
                            val other = ArticlesData.loadArticlesByType(listOf(2, 3).toTypedArray())
                            if (other != null) addAll(other)
                        } else if (CustomApp.flavorCommon.recordType() == ArticlesType.Rate.recordType) {
                            val rate = ArticlesData.loadArticlesByType(listOf(2).toTypedArray())
                            if (rate != null) addAll(rate)
                            val other = ArticlesData.loadArticlesByType(listOf(1, 3).toTypedArray())
                            if (other != null) addAll(other)
                        } else if (CustomApp.flavorCommon.recordType() == ArticlesType.Sugar.recordType) {
                            val glu = ArticlesData.loadArticlesByType(listOf(3).toTypedArray())
                            if (glu != null) addAll(glu)
                            val other = ArticlesData.loadArticlesByType(listOf(1, 2).toTypedArray())
                            if (other != null) addAll(other)
                        }
                    }
                }
                else -> {
                    // This may be null, which hides the whole view below.
                    ArticlesData.loadArticlesByType(listOf(articlesType.typeId).toTypedArray())
                }
            }

            val arrayList = arrayListOf<MultiItem>()
            var adCount = 0

            // a native ad slot after the first article and then after every sixth one
            articles?.forEachIndexed { index, it ->
                arrayList.add(MultiItem(article = it))
                // Example: with 13 articles, indices 0, 6 and 12 qualify. If every check passes,
                // ad slots 1, 2 and 3 follow articles 1, 7 and 13; a refused slot does not use up
                // a number.
                if (index % 6 == 0){
                    if (AdControl.canShowAd(ADType.NATIVE, adPlace)){
                        adCount++
                        CustomApp.flavorCommon.nativeAdType()
                        arrayList.add(MultiItem(NativeType.Native2, position = adCount))
                    }
                }

            }

            withContext(Dispatchers.Main){
                items.clear()
                items.addAll(arrayList)
                // A null result hides the view without calling `visible`. An empty list leaves
                // visibility unchanged and reports false.
                if (articles != null) {
                    if (articles.isNotEmpty()) {
                        this@InfoArticleView.visibility = View.VISIBLE
                        binding.rvData.layoutManager = LinearLayoutManager(context)
                        binding.rvData.adapter = dataAdapter
                        // Posted to the RecyclerView's queue, so it runs on a later main-thread
                        // pass after the adapter is set.
                        binding.rvData.post(ArticleListRefresher(this@InfoArticleView))
                    }
                    visible?.invoke(articles.isNotEmpty())
                } else {
                    this@InfoArticleView.visibility = View.GONE
                }
            }
        }

        // Each call to `loadArticles` registers another listener on the same RecyclerView.
        binding.rvData.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
                // `getChildAdapterPosition` can return NO_POSITION (-1), which the index range
                // check in `showAdForPosition` rejects.
                showAdForPosition(binding.rvData.getChildAdapterPosition(view))
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // Clearing the tag lets a recycled or re-attached row request an ad again.
                view.tag = null
            }

        })
    }

    /**
     * Item views that have been handed to `AdControl.showNative`.
     */
    private val adViews = arrayListOf<View>()

    /** Fills the ad rows now on screen. */
    fun load() {
        // Covers rows attached before the attach listener was added, or before an ad became ready.
        for (i in 0 until binding.rvData.childCount) {
            showAdForPosition(binding.rvData.getChildAdapterPosition(binding.rvData.getChildAt(i)))
        }
    }

    private fun showAdForPosition(dataPosition: Int) {
        // This is the last data row's adapter position. Example: 15 rows plus a footer give an
        // itemCount of 16, so this is 16 - 1 - 1 = 14, and the footer at 15 is skipped.
        val itemCount = dataAdapter.itemCount - 1 - if (dataAdapter.hasFooterLayout()) {
            1
        } else 0
        if (dataPosition > itemCount) {
            return
        }
        // There is no header, so adapter positions equal data indices.
        val index = dataPosition + 0
        if (index in 0 until dataAdapter.data.size) {
            val multiItem = dataAdapter.data[index]
            if (multiItem.nativeType == null){
                return
            }
            // The holder is looked up by layout position; a row not yet laid out returns early and
            // is retried on a later attach or `load` call.
            val holder = (binding.rvData.findViewHolderForLayoutPosition(dataPosition) ?: return) as? BaseViewHolder ?: return
            // A true tag means this row already requested an ad while attached, which prevents
            // duplicate requests.
            if (holder.itemView.tag == true) return
            val placeholderAd = holder.getView<View>(R.id.placeholderAd)
            // A visible placeholder means an ad was started for this row before, so it is refilled
            // even if no new ad is ready.
            if (AdControl.isAdReady(ADType.NATIVE) || placeholderAd.visibility == View.VISIBLE) {
                holder.itemView.tag = true
                holder.getView<View>(R.id.placeholderAd).visibility = View.VISIBLE
                adViews.add(holder.itemView)
                // The ad format is the `NativeType` whose ordinal equals the row's view type. The
                // placement name combines `adPlace` with the slot number.
                AdControl.showNative(holder.getView(R.id.rl_ad),
                    NativeType.values().filter {
                        it.ordinal == holder.itemViewType
                    }.first(), "$adPlace${multiItem.position}", {
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                }, object : SimpleAdShowCallBack(){
                    // Restores the row's first child, which the lambda above hides, and removes
                    // the row's vertical padding.
                    override fun onAdDismissed() {
                        holder.itemView.apply {
                            setPadding(paddingLeft, 0, paddingRight, 0)
                        }
                        (holder.itemView as ViewGroup).getChildAt(0).visibility = View.VISIBLE
                    }

                    override fun onAdClosed(
                        platform: Platform,
                        adId: String,
                        cpmPrice: Double,
                        isBidding: Boolean,
                        adType: ADType?
                    ) {
                        super.onAdClosed(platform, adId, cpmPrice, isBidding, adType)
                        // A closed ad also hides the placeholder, so the check above needs a ready
                        // ad before this row is filled again.
                        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
                    }
                }
                )
            }
        }
    }
}
