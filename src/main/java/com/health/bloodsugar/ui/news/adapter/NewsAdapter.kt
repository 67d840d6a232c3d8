/*
 * Feeds a RecyclerView with a news list that mixes news cards and ad placeholder rows, with an
 * optional header row first and an optional footer row last. Callers change dataList through
 * setNewsList, addNewsList or prependNews, and each of these notifies the RecyclerView.
 * getItemViewType maps a position to a view type from the header and footer views and the item's
 * type, and onCreateViewHolder builds the matching holder. onBindViewHolder fills only news cards
 * and sends their clicks to onItemChildClickListener. headerCount is kept apart from headerView,
 * so both must be set together for positions to line up.
 */
package com.health.bloodsugar.ui.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ui.basers.setOnClick
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.data.NewsData
import com.health.bloodsugar.network.news.entity.NewsInfo
import com.health.bloodsugar.ui.news.utils.NewsTimeFormatter
import com.healthapplines.healthsense.bloodsugarhub.R
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * Shows dataList items with an optional header at position 0 and an optional footer after the
 * items. headerCount is the offset from adapter positions to dataList indexes.
 */
class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Of these types, only the news type gets content in onBindViewHolder; placeholder, header and
     * footer rows keep what their layouts or views already hold.
     */
    private val VIEW_TYPE_NEWS = 1001
    private val VIEW_TYPE_PLACEHOLDER = 1002
    private val VIEW_TYPE_FOOTER = 1003
    private val VIEW_TYPE_PLACEHOLDER_ALT = 1004
    private val VIEW_TYPE_HEADER = 1005
    val dataList = ArrayList<NewsData.NewsLocalBean>()
    /**
     * Subtracted from every adapter position before indexing dataList. With headerCount 1,
     * position 3 reads dataList[2].
     */
    var headerCount = 0
    /**
     * Set once in init and applied to the root of every news card on each bind.
     */
    var bgRes: Int
    /**
     * These colors are read once from the application context; bind uses contentColor instead of
     * titleColor for the title once an item is read.
     */
    var titleColor = ContextCompat.getColor(CTX.getApplication(), R.color.t1)
    var contentColor = ContextCompat.getColor(CTX.getApplication(), R.color.t4)
    var subColor = ContextCompat.getColor(CTX.getApplication(), R.color.t2)
    /**
     * Lets code outside the adapter recognise footer rows while the constant itself stays private.
     */
    val footerViewType get() = VIEW_TYPE_FOOTER
    /**
     * Created by addFooterView on its first call; while it is non-null, getItemCount adds one row
     * and the last position becomes the footer.
     */
    var footerView: LinearLayout? = null
    /**
     * When non-null, position 0 is the header and getItemCount adds one row; this class never
     * assigns it.
     */
    var headerView: LinearLayout? = null

    init {
        // isPkgNam 的结果不影响占位背景
        CustomApp.get().isPkgNam
        bgRes = R.drawable.blood_sugar_img_77
    }

    /**
     * New rows start at the old size: with 10 items, adding 5 notifies positions 10 to 14. An
     * empty list inserts nothing.
     */
    fun addNewsList(list: List<NewsData.NewsLocalBean>) {
        val startPosition = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(startPosition, list.size)
    }

    /**
     * Existing items shift down by list.size, so any index held from before this call now points
     * at a different item.
     */
    fun prependNews(list: List<NewsData.NewsLocalBean>) {
        dataList.addAll(0, list)
        notifyItemRangeInserted(0, list.size)
    }

    /**
     * The first call wraps the view in a new vertical, full-width container; later calls clear
     * that container first, so it holds only the latest view.
     */
    fun addFooterView(view: View) {
        if (footerView == null) {
            footerView = LinearLayout(view.context).apply {
                orientation = LinearLayout.VERTICAL
            }
            footerView!!.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The footer follows every item, so with 10 items and no header it is inserted at
            // position 10.
            notifyItemInserted(dataList.size)
        } else {
            footerView!!.removeAllViews()
        }
        footerView?.addView(view)
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item animation.
     */
    fun setNewsList(list: List<NewsData.NewsLocalBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * For example, 10 items plus a header and a footer give 12 rows.
     */
    override fun getItemCount(): Int {
        var count = dataList.size
        if (footerView != null) {
            count += 1
        }
        if (headerView != null) {
            count += 1
        }
        return count
    }

    /**
     * The !! is reached only for header and footer types, which getItemViewType returns only while
     * those views are non-null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            HeaderHolder(headerView!!)
        } else if (viewType == VIEW_TYPE_FOOTER) {
            FooterHolder(footerView!!)
        } else if (viewType == VIEW_TYPE_PLACEHOLDER) {
            BaseViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_native_9_placeholder, parent, false)
            )
        } else if (viewType == VIEW_TYPE_PLACEHOLDER_ALT) {
            BaseViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_native_9_1_placeholder, parent, false)
            )
        } else {
            NewsHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
            )
        }
    }

    /**
     * The header check runs first, then the footer check, then the item type. With headerCount 1,
     * 10 items and both views, position 0 is the header, positions 1 to 10 read dataList[0] to
     * dataList[9], and position 11 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && headerView != null) {
            VIEW_TYPE_HEADER
        } else if (position >= dataList.size + headerCount && footerView != null) {
            VIEW_TYPE_FOOTER
        } else {
            // DATA uses the card layout, AD_Native9 uses layout_native_9_placeholder, and every
            // other type uses layout_native_9_1_placeholder.
            when (dataList[position - headerCount].type) {
                NewsData.NewsItemType.DATA -> VIEW_TYPE_NEWS
                NewsData.NewsItemType.AD_Native9 -> VIEW_TYPE_PLACEHOLDER
                else -> VIEW_TYPE_PLACEHOLDER_ALT
            }
        }
    }

    /**
     * adapterPosition here is the dataList index. Holders of any type other than news pass through
     * without binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapterPosition = position - headerCount
        if (holder.itemViewType == VIEW_TYPE_NEWS) {
            val newsHolder: NewsHolder = holder as NewsHolder
            val news: NewsData.NewsLocalBean = dataList[adapterPosition]
            // An item with no newsInfo skips the rest of binding, so none of its views are set.
            val info: NewsInfo = news.newsInfo ?: return
            
            // 设置占位背景
            newsHolder.rootView.setBackgroundResource(bgRes)
            
            // 处理有图片和无图片的显示
            val hasImage = info.isHasImage
            val noImageGroup = newsHolder.noImageGroup
            val imageGroup = newsHolder.imageGroup
            
            // Both requests load the same preview URL; the second blurs it with radius 25 and
            // sampling 2 to fill the background view.
            if (hasImage) {
                // 有图片：显示图片区域，隐藏文字区域
                imageGroup.visibility = View.VISIBLE
                noImageGroup.visibility = View.GONE
                
                Glide.with(newsHolder.imageView.context)
                    .load(info.listPreImage)
                    .into(newsHolder.imageView)
                
                // 同一张图片模糊后作为背景
                Glide.with(newsHolder.imageView.context)
                    .load(info.listPreImage)
                    .transform(
                        BlurTransformation(
                            25,
                            2
                        )
                    )
                    .into(newsHolder.placeholderBgView)
            } else {
                // 无图片：显示文字区域，隐藏图片区域
                imageGroup.visibility = View.GONE
                noImageGroup.visibility = View.VISIBLE
                
                // 设置占位图片（根据位置在三张占位图片中循环，缺省时使用默认图片）
                val placeholderIndex = newsHolder.adapterPosition % 3
                // The holder's adapter position picks one of three images, so position 7 gives
                // index 1. This position still counts the header, unlike the index used for
                // dataList.
                val placeholderRes = NewsData.placeholderImages[placeholderIndex] ?: R.drawable.blood_sugar_img_276
                newsHolder.contentBgView.setImageResource(placeholderRes)
                newsHolder.contentView.text = info.content
            }
            
            // 播放图标显示控制
            if (info.isHasMedia) {
                newsHolder.playIconView.visibility = View.VISIBLE
                val mediaIconRes: Int = info.mediaIconRes
                newsHolder.playIconView.setImageResource(mediaIconRes)
            } else {
                newsHolder.playIconView.visibility = View.GONE
            }
            
            newsHolder.titleView.text = info.title
            newsHolder.titleView.setTextColor(if (news.isRead) contentColor else titleColor)
            
            // A blank or empty mediaIcon falls back to a bundled drawable rather than asking Glide
            // for an empty URL.
            if (info.mediaIcon.isBlank().not()) {
                Glide.with(newsHolder.sourceIconView.context)
                    .load(info.mediaIcon)
                    .into(newsHolder.sourceIconView)
            } else {
                newsHolder.sourceIconView.setImageResource(R.drawable.blood_sugar_img_25)
            }
            newsHolder.sourceView.text = info.mediaName
            newsHolder.sourceView.setTextColor(subColor)
            // The formatter receives the view's context along with publishTime.
            newsHolder.timeView.text =
                NewsTimeFormatter.format(info.publishTime, newsHolder.timeView.context)
            newsHolder.timeView.setTextColor(subColor)
            // Rebound on every bind, so the click reports this bind's dataList index (header
            // excluded) and item.
            newsHolder.rootView.setOnClick {
                onItemChildClickListener?.onItemClick(adapterPosition, news)
            }
        }
    }

    /**
     * Each view is looked up once per holder. If item_news lacks any of these ids, the !! throws
     * as soon as the holder is built.
     */
    inner class NewsHolder(rootLayout: View) : RecyclerView.ViewHolder(rootLayout) {
        val rootLayout = rootLayout
        val rootView = rootLayout.findViewById<View>(R.id.root_view)!!
        val placeholderBgView = rootLayout.findViewById<ImageView>(R.id.iv_placeholder_bg)!!
        val imageView = rootLayout.findViewById<ImageView>(R.id.iv_image)!!
        val contentBgView = rootLayout.findViewById<ImageView>(R.id.iv_content_bg)!!
        val contentView = rootLayout.findViewById<TextView>(R.id.tv_content)!!
        val playIconView = rootLayout.findViewById<ImageView>(R.id.iv_play)!!
        val titleView = rootLayout.findViewById<TextView>(R.id.tv_title)!!
        val sourceIconView = rootLayout.findViewById<ImageView>(R.id.iv_source)!!
        val sourceView = rootLayout.findViewById<TextView>(R.id.tv_source)!!
        val timeView = rootLayout.findViewById<TextView>(R.id.tv_time)!!
        val noImageGroup = rootLayout.findViewById<Group>(R.id.gp_no_image)!!
        val imageGroup = rootLayout.findViewById<Group>(R.id.gp_image)!!
    }

    /**
     * These holders keep no fields; their rows show the header or footer container as it is.
     */
    inner class HeaderHolder(view: LinearLayout) : RecyclerView.ViewHolder(view)
    inner class FooterHolder(view: LinearLayout) : RecyclerView.ViewHolder(view)

    /**
     * While this is null, the safe call makes clicks on news cards do nothing.
     */
    var onItemChildClickListener: OnItemChildClickListener? = null

    /**
     * As a fun interface it can be set with a Kotlin lambda. position is the dataList index, not
     * the adapter position.
     */
    fun interface OnItemChildClickListener {
        fun onItemClick(position: Int, item: NewsData.NewsLocalBean)
    }
}
