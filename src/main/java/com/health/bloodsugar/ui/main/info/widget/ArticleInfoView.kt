/*
 * Shows a horizontal list of up to eight articles for one topic, with a native ad slot after every
 * third article when ads may be shown there. bind sets the title and ad place prefix, loads
 * articles on the IO dispatcher, builds MultiItem rows, then on the main thread installs the
 * layout manager, decoration and adapter and posts an ArticleListUpdate with the rows. showAd
 * fills an ad slot by layout position, and only while that slot's holder is laid out. A holder's
 * itemView.tag set to true marks a slot already filled, and it is cleared when the child detaches,
 * so bind must run before showAd can find any data.
 */
package com.health.bloodsugar.ui.main.info.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import articleinfo.ArticleListUpdate
import articleinfo.VisibleAdLoader

import com.ui.basers.setOnSingleClickListener

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.health.bloodsugar.ad.AdControl
import com.health.bloodsugar.callback.ScrollStateCallback
import com.health.bloodsugar.data.ArticlesData
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.databinding.LayoutArticleInfoBinding
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.ui.main.articles.ArticlesActivity
import com.healthapplines.healthsense.bloodsugarhub.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import poly.ad.core.ADType
import poly.ad.core.NativeType

class ArticleInfoView : ConstraintLayout {

    /**
     * Set in bind to a ScrollStateCallback over the list and a VisibleAdLoader for this view.
     */
    private var scrollCallback: ScrollStateCallback? = null
    val binding = LayoutArticleInfoBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each ad slot item view that showAd has started filling, in the order it started them.
     */
    val adItemViews = arrayListOf<View>()
    /**
     * Lazy, so every bind reuses one adapter; child clicks go to an ArticleItemClickListener given
     * this adapter and the context.
     */
    private val dataAdapter by lazy { DataAdapter().also { it.setOnItemChildClickListener(ArticleItemClickListener(it, context)) } }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // articlesType is read at click time, so a later bind changes which list opens.
        binding.tvMore.setOnSingleClickListener {
            ArticlesActivity.start(context, articlesType)
        }
    }

    var articlesType: ArticlesType = ArticlesType.Rate
    /**
     * Prefix of the ad place name; bind replaces it per type, and the slot number is appended,
     * e.g. "Information_HR_" + 2.
     */
    var adPlace = "Information_BP_"

    fun showAd(position: Int) {
        if (position > dataAdapter.itemCount - 1) {
            return
        }
        // Turns the layout position into a data index by removing header rows; header positions
        // give a negative index and stop here.
        val autoPlayPosition = position - dataAdapter.headerLayoutCount
        if (autoPlayPosition < 0) {
            return
        }
        val autoPlayData = dataAdapter.data[autoPlayPosition]
        if (autoPlayData.nativeType == null) {
            return
        }
        // Only holders currently laid out are returned, so a slot that is not laid out gives null
        // and showAd returns.
        val holder = binding.rvData.findViewHolderForLayoutPosition(position)
        var alreadyShowed: BaseViewHolder? = null
        if (holder is BaseViewHolder) {
            alreadyShowed = holder
        }
        // A tag of true means this holder already had an ad requested, which prevents a second
        // request while it stays attached.
        if (alreadyShowed == null || alreadyShowed.itemView.tag == true) {
            return
        }

        val loadingView = alreadyShowed.getView<View>(R.id.placeholderAd)
        // Goes on when a native ad is ready, or when the placeholder is already visible even if
        // none is ready.
        if (!AdControl.isReady(ADType.NATIVE) && loadingView.visibility != View.VISIBLE) {
            return
        }
        // Tagged before showNative so another showAd call for this position during loading returns
        // early.
        alreadyShowed.itemView.tag = true
        alreadyShowed.getView<View>(R.id.placeholderAd).visibility = View.VISIBLE
        adItemViews.add(alreadyShowed.itemView)
        // The native type is the NativeType whose ordinal equals the view type (Native10 for rows
        // made by bind), and first() throws if none matches; the place is prefix plus slot number;
        // the lambda hides the item's first child.
        AdControl.showNative(
            alreadyShowed.getView<ViewGroup>(R.id.rl_ad),
            NativeType.values().filter { it.ordinal == alreadyShowed.itemViewType }
                .first(),
            adPlace + autoPlayData.position,
            {
                (alreadyShowed.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
            },
            NativeAdLoadCallback(alreadyShowed)
        )
    }

    /**
     * Can be called again; each call reloads the data and replaces the adapter contents.
     */
    fun bind(lifecycleScope: LifecycleCoroutineScope, articlesType: ArticlesType) {
        this.articlesType = articlesType
//        是否显示广告
        val isAdShow = false

        when (articlesType) {
            ArticlesType.Rate -> {
                binding.tvTitle.text = context.getString(R.string.blood_sugar_HeartRate)
                adPlace = "Information_HR_"
            }

            ArticlesType.Pressure -> {
                binding.tvTitle.text = context.getString(R.string.blood_sugar_bloodpressure)
                adPlace = "Information_BP_"
            }

            ArticlesType.Sugar -> {
                binding.tvTitle.text = context.getString(R.string.blood_sugar_bloodsugar)
                adPlace = "Information_BS_"
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {

            // The fetch runs off the main thread; a null result is handled later as no articles.
            var articles = ArticlesData.getArticles(arrayListOf(articlesType.id).toTypedArray())
            // Keeps at most eight, e.g. eleven articles become the first eight.
            if ((articles?.size ?: 0) > 8) {
                articles = ArrayList(articles!!.take(8))
            }
            val data = ArrayList<MultiItem>()
            // every third article is followed by a native ad slot
            var adIndex = 0
            // With eight articles and every check passing, the rows are A A A Ad1 A A A Ad2 A A,
            // ten in all. canShow is asked per slot, and adIndex only grows when a slot is added,
            // so slot numbers stay consecutive.
            articles?.forEachIndexed { i, itm ->
                data.add(MultiItem(article = itm))
                if ((i + 1) % 3 == 0) {
                    if (AdControl.canShow(ADType.NATIVE, adPlace)) {
                        data.add(
                            MultiItem(
                                nativeType = NativeType.Native10,
                                position = ++adIndex
                            )
                        )
                    }
                }
            }

            // Visibility and list changes happen on the main thread; null or empty results hide
            // the whole view.
            withContext(Dispatchers.Main) {
                if (articles != null) {
                    if (articles.size > 0) {
                        visibility = VISIBLE
                        binding.rvData.layoutManager = CustomLayoutManager(context)
                        // Added only once, so repeated binds don't stack spacing.
                        if (binding.rvData.itemDecorationCount <= 0) {
                            binding.rvData.addItemDecoration(SpaceItemDecoration())
                        }

                        binding.rvData.adapter = dataAdapter
                        // Rows go in through a posted ArticleListUpdate, which runs on a later
                        // main-loop pass after the adapter is attached.
                        binding.rvData.post(ArticleListUpdate(this@ArticleInfoView, data))
                        if (isAdShow) {
                            binding.rvData.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                                override fun onInterceptTouchEvent(
                                    rv: RecyclerView,
                                    e: MotionEvent
                                ): Boolean {
                                    // Asks the parent not to intercept touches so horizontal drags
                                    // stay with the list; returning false still lets the list
                                    // handle them.
                                    binding.rvData.parent.requestDisallowInterceptTouchEvent(true)
                                    return false
                                }

                                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                                    // No-op
                                }

                                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                                    // No-op
                                }

                            })
                        }
                    } else {
                        visibility = GONE
                    }
                } else {
                    visibility = GONE
                }
            }
        }

        scrollCallback = ScrollStateCallback(
            binding.rvData,
            VisibleAdLoader(this),
        )
        binding.rvData.addOnScrollListener(scrollCallback!!.newScrollCallback())
        binding.rvData.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewAttachedToWindow(view: View) {
                // Item is attached to the window
            }

            // Clearing the tag lets showAd fill the slot again when its holder is reattached or
            // reused.
            override fun onChildViewDetachedFromWindow(view: View) {
                view.tag = null
            }
        })
    }

    /**
     * A row is either an article or an ad slot. itemType is the NativeType ordinal for slots and
     * 100 for articles, and these values must match the layouts registered in DataAdapter.
     */
    data class MultiItem(
        val nativeType: NativeType? = null,
        val article: Articles? = null,
        val position: Int = 0,
    ) : MultiItemEntity {

        override val itemType: Int
            get() = nativeType?.ordinal ?: 100
    }

    /**
     * Starts with no data; rows arrive through the ArticleListUpdate posted by bind.
     */
    class DataAdapter : BaseMultiItemQuickAdapter<MultiItem, BaseViewHolder>(null) {

        init {
            // Clicks on root_view in any row reach the child click listener.
            addChildClickViewIds(R.id.root_view)
            addItemType(100, R.layout.item_article_info)
            addItemType(NativeType.Native10.ordinal, R.layout.layout_native_10_placeholder)
        }

        /**
         * Only article rows are bound here; ad slot rows keep the placeholder layout until showAd
         * fills them.
         */
        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            item.article?.also { article ->
                holder.setText(R.id.tv_name, article.title)

                // The shimmer starts for each bind, and the holder is passed to ImageLoadListener
                // along with the icon view as the Glide target.
                val shimmerItem = holder.getView<ShimmerFrameLayout>(R.id.shimmer_item)
                shimmerItem.visibility = View.VISIBLE
                shimmerItem.startShimmer()

                Glide.with(context)
                    .load(article.imgUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(ImageLoadListener(holder, holder.getView<ImageView>(R.id.iv_icon)))
            }
        }
    }

    /**
     * Gives every item a 12dp left gap and the last item a 12dp right gap too, so both edges and
     * every gap are 12dp wide.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Overwritten on every call, and only read inside getItemOffsets.
         */
        private var position = RecyclerView.NO_POSITION

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            position = parent.getChildAdapterPosition(view)

            if (position == 0) {
                // first
                outRect.left = com.blankj.utilcode.util.SizeUtils.dp2px(
                    12F
                )
            } else {
                // between
                outRect.left = com.blankj.utilcode.util.SizeUtils.dp2px(
                    12F
                )
            }

            // state.itemCount - 1 is the last adapter position, which gets the closing gap.
            if (position == state.itemCount - 1) {
                // last
                outRect.right = com.blankj.utilcode.util.SizeUtils.dp2px(12F)
            }
        }
    }

    /**
     * A horizontal, non-reversed list whose item widths come from the list's own width.
     */
    class CustomLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            // Every child width is overwritten to (list width − SizeUtils.dp2px(36F)) × 0.46. For a list
            // 1080 wide where SizeUtils.dp2px(36F) is 108, that gives (972 × 0.46) = 447, so about two items
            // show at once. Returning true accepts the changed params.
            lp?.apply { width = (this@CustomLayoutManager.width.minus(SizeUtils.dp2px(36F)) * 0.46).toInt() }
            return true
        }

        /**
         * Only defers to the default bounds.
         */
        override fun getDecoratedBoundsWithMargins(view: View, outBounds: Rect) {
            super.getDecoratedBoundsWithMargins(view, outBounds)
        }

        /**
         * Lays out items up to one full list width beyond the visible area, so nearby slots have
         * holders that findViewHolderForLayoutPosition can return.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            return width
        }
    }
}
