/*
 * Shows a recommended-news list that mixes news rows, ad placeholders and empty-state rows, plus
 * an optional footer view after the last item. setItems replaces the whole list and refreshes
 * every row. getItemCount adds one slot when footerView is set, and getItemViewType maps that
 * extra position to the footer and every other position to its item's type. onCreateViewHolder
 * inflates a layout for each type, and onBindViewHolder fills only news rows and ad margins. Taps
 * on a news row are passed to itemChildClickListener with the row's position and bean.
 */
package com.health.bloodsugar.ui.news.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.data.NewsData
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.setClickListener

class NewsRecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These adapter view types are separate from NewsData.NewsItemType; getItemViewType translates
     * between them.
     */
    private val TYPE_DATA = 1001

    private val TYPE_AD = 1002

    private val TYPE_FOOTER = 1003

    private val TYPE_EMPTY = 1004

    /**
     * 尾部添加view
     */
    var footerView: LinearLayout? = null

    /**
     * Positions below items.size index straight into this list; only the footer lies past its end.
     */
    val items = ArrayList<NewsData.NewsLocalBean>()


    /**
     * Replaces the whole content, and notifyDataSetChanged rebinds every row without computing a
     * diff.
     */
    fun setItems(newsBeanList: List<NewsData.NewsLocalBean>) {
        items.clear()
        items.addAll(newsBeanList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With 5 items and a footer, the count is 6.
        return if (footerView == null) {
            items.size
        } else {
            items.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 items and a footer, position 5 is the footer. Any item type other than DATA or
        // EMPTY is shown as an ad.
        return if (position >= items.size && footerView != null) {
            TYPE_FOOTER
        } else {
            if (items[position].itemType == NewsData.NewsItemType.DATA) {
                TYPE_DATA
            } else if(items[position].itemType == NewsData.NewsItemType.EMPTY){
                TYPE_EMPTY
            } else {
                TYPE_AD
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == TYPE_DATA) {
            val viewHolder = holder as NewsRecommendHolder
            val bean = items[position]
            val contentBean = bean.newsInfo
            if (contentBean != null) {
                // The container is hidden when there is no image, so the row collapses to text
                // only.
                if (contentBean.isHasImage) {
                    viewHolder.imageContainer.visibility = View.VISIBLE
                    val imageView = viewHolder.imageView
                    Glide.with(imageView.context).load(contentBean.listPreImage).into(imageView)
                } else {
                    viewHolder.imageContainer.visibility = View.GONE
                }
                viewHolder.titleText.text = contentBean.title
                val content = contentBean.content
                viewHolder.contentText.text = content

                // The position captured here is the one from this bind, and it is passed to the
                // listener together with the bean.
                setClickListener(viewHolder.viewRoot, listener = {
                    itemChildClickListener?.onChildClick(position, bean)
                })
            }

        } else if (holder.itemViewType == TYPE_AD) {
            // Ad rows get 8dp start and end margins, which requires the layout params to be
            // MarginLayoutParams.
            holder.itemView.layoutParams =
                (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = ConvertUtils.dp2px(8f)
                    marginEnd = ConvertUtils.dp2px(8f)
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_FOOTER) {
            // footerView is non-null here because getItemViewType returns the footer type only
            // while it is set.
            viewHolder = FooterHolder(footerView!!)
        } else if (viewType == TYPE_AD) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_native_1_placeholder, parent, false)
            viewHolder = BaseViewHolder(itemView)

        }else if(viewType == TYPE_EMPTY){
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_recommend_empty, parent, false)
            // Empty rows use an inflated layout with no binding.
            viewHolder = BaseViewHolder(itemView)

        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_news_recommend, parent, false)
            viewHolder = NewsRecommendHolder(itemView)
        }
        return viewHolder
    }


    inner class FooterHolder(itemView: LinearLayout) : RecyclerView.ViewHolder(itemView)

    /**
     * Looks up the child views once when the holder is created, so binding does not repeat
     * findViewById.
     */
    inner class NewsRecommendHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemRoot: View
        val viewRoot: View
        val titleText: TextView
        val contentText: TextView
        val imageView: ImageView
        val imageContainer: FrameLayout

        init {
            itemRoot = view
            // If the layout lacks any of these ids, the !! makes holder creation throw.
            viewRoot = view.findViewById(R.id.view_root)!!
            imageContainer = view.findViewById(R.id.fl_image)!!
            imageView = view.findViewById(R.id.iv_image)!!
            contentText = view.findViewById(R.id.tv_content)!!
            titleText = view.findViewById(R.id.tv_title)!!
        }
    }

    /**
     * Set by the host screen; while it is null, taps on rows do nothing.
     */
    var itemChildClickListener: OnItemChildClickListener?  = null

    interface OnItemChildClickListener {
        fun onChildClick(position: Int, bean: NewsData.NewsLocalBean)
    }
}
