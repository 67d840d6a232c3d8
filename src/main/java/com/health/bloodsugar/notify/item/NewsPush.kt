/*
 * Builds news notification layouts from a NewsInfo, showing its title, a media badge and a rounded
 * crop of its image. Every builder funnels into bindNews with a different layout and crop box.
 * Extras carry the news id and the subPair map as JSON.
 */
package com.health.bloodsugar.notify.item

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.network.news.entity.NewsInfo
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.DisplayUtil
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R

class NewsPush(context: Application, private val news: NewsInfo, private val subPair: HashMap<String, String>) : BaseNotification(context) {

    private val context: Context = context

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_info_normal_31)
        // The big view crops to the screen width minus ConvertUtils.dp2px(60f). The normal view uses
        // the full screen width at the same height of 180.
        bindNews(remoteViews, ConvertUtils.dp2px(6f), 0, DisplayUtil.getScreenWidth() - ConvertUtils.dp2px(60f), ConvertUtils.dp2px(180f))
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_info_small)
        // The small view crops a 94 by 64 box starting at the origin.
        bindNews(remoteViews, 0, 0, ConvertUtils.dp2px(94f), ConvertUtils.dp2px(64f))
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_info_normal)
        bindNews(remoteViews, ConvertUtils.dp2px(6f), 0, DisplayUtil.getScreenWidth(), ConvertUtils.dp2px(180f))
        return remoteViews
    }

    /**
     * Each build of the extras also logs the id and title under the "BooldLog" tag.
     */
    override fun createExtras() = Bundle().apply {
        putString("KEY_PUSH_CONTENT", news.newsId.toString())
        putString("key_pairs", GsonUtils.getGson().toJson(subPair))
        logDebugWithTag("NewsPush id ${news.newsId} ${news.title}", "BooldLog")
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_info_head)
        // The heads-up view crops 76 by 48 starting at 6,6, with every value converted through
        // dp2px.
        bindNews(remoteViews, ConvertUtils.dp2px(6f), ConvertUtils.dp2px(6f), ConvertUtils.dp2px(76f), ConvertUtils.dp2px(48f))
        return remoteViews
    }

    /**
     * Unlike the hot-news variant, this binds only the title, the media badge and the image. A
     * null or recycled image is skipped, so the layout's default image stays.
     */
    private fun bindNews(remoteViews: RemoteViews, left: Int, top: Int, width: Int, height: Int) {
        remoteViews.setTextViewText(R.id.tv_title, news.title)
        remoteViews.setViewVisibility(R.id.iv_media, if (news.isHasMedia) View.VISIBLE else View.GONE)
        news.imageBmp?.get()?.let {
            // cropRoundedBitmap takes width and height before left and top, the reverse of
            // bindNews's parameter order.
            if (!it.isRecycled) remoteViews.setImageViewBitmap(R.id.iv_image, BitmapUtils.cropRoundedBitmap(it, width, height, left, top))
        }
    }
}
