/*
 * Binds a multi-type news detail list. Type 0 shows a text paragraph, type 1 loads an image as a
 * bitmap and sizes the view to that bitmap's aspect ratio, and type 2 is an ad placeholder that
 * gets vertical margins. Each image load's Glide target is stored in the view's tag, so a recycled
 * holder cancels its previous load before starting a new one.
 */
package com.health.bloodsugar.ui.news.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.data.NewsData
import com.healthapplines.healthsense.bloodsugarhub.R

class NewsContentAdapter : BaseMultiItemQuickAdapter<NewsData.NewsContentMulti, BaseViewHolder>(null) {

    init {
        // These numbers are the item types that convert branches on, so each one must match a
        // layout registered here.
        addItemType(0, R.layout.item_news_detail_content)
        addItemType(1, R.layout.item_news_details_image)
        addItemType(2, R.layout.layout_native_6_placeholder)
    }

    override fun convert(
        holder: BaseViewHolder, item: NewsData.NewsContentMulti
    ) {
        val multi = item
        if (holder.itemViewType == 0) {
            // text
            holder.setText(R.id.tv_content, multi.content)
        } else if (holder.itemViewType == 1) {
            // image
            val imageView = holder.getView<ImageView>(R.id.iv_image)
            (imageView.getTag(R.id.iv_image) as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
            // Blanks the view so the previous item's bitmap is not shown while the new one loads.
            imageView.setImageDrawable(null)
            val target = Glide.with(context).asBitmap() // 转换成bitmap对象
                .load(multi.content).into(object : CustomTarget<Bitmap>() {

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        // For a 1200x800 bitmap the ratio is "1200:800", and ConstraintLayout
                        // derives the view's other dimension from it.
                        val ratio = "${resource.width}:${resource.height}"
                        val layoutParams =
                            holder.getView<ImageView>(R.id.iv_image).layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.dimensionRatio = ratio
                        holder.getView<ImageView>(R.id.iv_image).layoutParams = layoutParams
                        holder.setImageBitmap(R.id.iv_image, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
            // This tag is what the next bind of this view reads to cancel this load.
            imageView.setTag(R.id.iv_image, target)

        } else if (holder.itemViewType == 2) {
            // AD
            holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The dp values are converted to pixels for the device density.
                topMargin = ConvertUtils.dp2px(10f)
                bottomMargin = ConvertUtils.dp2px(10f)
            }
        }
    }

}
