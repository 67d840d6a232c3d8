/*
 * Builds article notifications from one Articles item, on top of BaseNotification's layout
 * selection. Each of the four view builders inflates its own layout and passes fillArticleViews a
 * different crop size, corner radius and offset. fillArticleViews sets the title and, when a
 * usable bitmap is present, a cropped rounded copy of the image. createExtras puts only the
 * article id into the Bundle. BaseNotification later adds the push type, default pairs and style
 * to that same Bundle before it goes into the tap intent.
 */
package com.health.bloodsugar.notify.item

import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R

class ArticlesPush(
    context: Application,
    val articles: Articles
) : BaseNotification(context) {
    /**
     * Keeps its own copy of the context because the base class holds its context privately and a
     * plain constructor parameter cannot be reached from these methods.
     */
    private val context2 = context
    override fun createBigView(): RemoteViews {
        val layout = R.layout.notify_science_normal_31
        val views = RemoteViews(context2.packageName, layout)
        // The wide layout is cropped to the screen width minus 60dp and 180dp tall, with a 6dp
        // radius and no offset.
        fillArticleViews(views,ConvertUtils.dp2px(6f),0, DisplayUtil.getScreenWidth() - ConvertUtils.dp2px(60f),
            ConvertUtils.dp2px(180f)
        )
        return views
    }

    override fun createSmallView(): RemoteViews {
        val layout = R.layout.notify_science_64
        val views = RemoteViews(context2.packageName, layout)
        // The collapsed view uses a 94x64dp crop with a zero radius and zero offset.
        fillArticleViews(views,0,0,ConvertUtils.dp2px(94f),ConvertUtils.dp2px(64f))
        return views
    }

    override fun createHeadsUpView(): RemoteViews {
        val layout = R.layout.notify_science_head
        val views = RemoteViews(context2.packageName, layout)
        // The heads-up image is a 76x48dp crop with both radius and offset set to 6dp.
        fillArticleViews(views,ConvertUtils.dp2px(6f),ConvertUtils.dp2px(6f),ConvertUtils.dp2px(76f),ConvertUtils.dp2px(48f))
        return views
    }

    override fun createNormalView(): RemoteViews {
        val layout = R.layout.notify_science_normal
        val views = RemoteViews(context2.packageName, layout)
        fillArticleViews(views,ConvertUtils.dp2px(6f),
            0, DisplayUtil.getScreenWidth(), ConvertUtils.dp2px(180f)
        )
        return views
    }

    override fun createExtras(): Bundle {
        val bundle = Bundle()
        val d = articles
        // The id is stored as a string, so a missing id becomes "null". Tap handling reads it
        // under KEY_PUSH_CONTENT.
        bundle.putString("KEY_PUSH_CONTENT", d.id.toString())
        logDebugWithTag("ArticlesPush 1 articles id ${d.id} ${d.title}", "BooldLog")
        return bundle
    }

    private fun fillArticleViews(
        views: RemoteViews,
        radius: Int,
        offset: Int,
        width: Int,
        height: Int
    ) {

        val d = articles
        views.setTextViewText(R.id.tv_title, d.title)
        CustomApp.flavorCommon.initStatistics()
        // When the image is missing or its bitmap has been recycled, the image view is left unset
        // and only the title shows.
        val bitmap = d.imageBmp?.get()
        if (bitmap != null && !bitmap.isRecycled) {
            val processedBitmap = BitmapUtils.cropRoundedBitmap(
                bitmap,
                width,
                height,
                radius,
                offset
            )
            views.setImageViewBitmap(R.id.iv_image, processedBitmap)
        }
    }
}
