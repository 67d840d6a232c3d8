/*
 * Builds an article notification from a SleepArticles entry. Every layout shows the article title
 * and, when the article's bitmap is still present, a copy of it cropped to a size chosen for that
 * layout. Each create method computes a pixel width, height and two offsets from dp values or the
 * screen width, then delegates to bindArticle. The article id goes into the extras under
 * KEY_PUSH_CONTENT, and getTargetActivity returns null.
 */
package com.health.bloodsugar.notify.sleep.notify.item

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.ConvertUtils
import com.health.bloodsugar.ext.getScreenWidth
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.utils.BitmapUtils
import com.healthapplines.healthsense.bloodsugarhub.R

class SleepArticlesPush(
    private val context: Application,
    private val articles: SleepArticles
) : BaseNotification(context) {

    override fun createSmallView(): RemoteViews {
        // The thumbnail is 94 by 64 dp, and ConvertUtils.dp2px scales by screen density, giving
        // 188 by 128 px at density 2.
        val widthAndHeight = ConvertUtils.dp2px(94.0f) to ConvertUtils.dp2px(64.0f)
        val smallView = RemoteViews(context.packageName, R.layout.notify_info_small)
        bindArticle(smallView, 0, 0, widthAndHeight.first, widthAndHeight.second)
        return smallView
    }

    override fun createNormalView(): RemoteViews {
        val normalView = RemoteViews(context.packageName, R.layout.notify_info_normal)
        val width = context.getScreenWidth()
        val height = ConvertUtils.dp2px(180.0f)
        bindArticle(normalView, ConvertUtils.dp2px(12.0f), 0, width, height)
        return normalView
    }


    override fun createBigView(): RemoteViews {
        // The big image is 60 dp narrower than the screen, so a 1080 px screen at density 3 gives
        // 1080 - 180 = 900 px.
        val width = context.getScreenWidth() - ConvertUtils.dp2px(60.0f)
        val height = ConvertUtils.dp2px(180.0f)
        val sdkView = RemoteViews(context.packageName, R.layout.notify_info_normal_31)
        bindArticle(sdkView, ConvertUtils.dp2px(12.0f), 0, width, height)
        return sdkView
    }

    override fun createHeadsUpView(): RemoteViews {
        val widthAndHeight = ConvertUtils.dp2px(76.0f) to ConvertUtils.dp2px(48.0f)
        val headsUpView = RemoteViews(context.packageName, R.layout.notify_info_head)
        bindArticle(
            headsUpView,
            ConvertUtils.dp2px(6.0f),
            ConvertUtils.dp2px(6.0f),
            widthAndHeight.first,
            widthAndHeight.second
        )

        return headsUpView
    }

    override fun createExtras(): Bundle {
        return Bundle().apply {
            // The id is stored as a string, so whoever reads this Bundle must use getString.
            putString("KEY_PUSH_CONTENT", articles.id.toString())
        }
    }

    override fun getTargetActivity(): Class<out Activity>? {
        return null
    }

    /**
     * x and y are passed as the last two arguments of cropRoundedBitmap. The callers pass 0 and 0
     * for the small view, 12 dp and 0 for the normal and big views, and 6 dp and 6 dp for
     * heads-up.
     */
    fun bindArticle(views: RemoteViews, x: Int, y: Int, width: Int, height: Int) {
        views.apply {
            setTextViewText(R.id.tv_title, articles.title)
            // If get() returns null or the bitmap is recycled, no image is set and iv_image keeps
            // its layout default.
            articles.imageBmp?.get()?.let { bitmap ->
                if (!bitmap.isRecycled) {
                    setImageViewBitmap(
                        R.id.iv_image,
                        BitmapUtils.cropRoundedBitmap(bitmap, width, height, x, y)
                    )
                }
            }
        }
    }
}
