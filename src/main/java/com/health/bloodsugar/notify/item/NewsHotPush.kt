/*
 * Builds hot-news notification layouts from a NewsInfo: its title, comment count, a media badge, a
 * cropped rounded cover image and a commenter avatar. All four layout builders share bindNews and
 * differ only in their layout and crop rectangle. Extras carry the news id and the subPair map as
 * JSON.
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
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R

/**
 * 热点新闻通知
 */
class NewsHotPush(context: Application, private val news: NewsInfo, private val subPair: HashMap<String, String>) :
    BaseNotification(context) {

    private val context: Context = context

    override fun createBigView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_hot_normal_31)
        // The big and normal views crop 99 by 62 with a left offset of 6, the small view 94 by 64
        // from the origin, and the heads-up view 65 by 48 from offset 6,6. Each value goes through
        // ConvertUtils.dp2px.
        bindNews(remoteViews, left = ConvertUtils.dp2px(6f), top = 0, width = ConvertUtils.dp2px(99f), height = ConvertUtils.dp2px(62f))
        return remoteViews
    }

    override fun createSmallView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_hot_small)
        bindNews(remoteViews, left = 0, top = 0, width = ConvertUtils.dp2px(94f), height = ConvertUtils.dp2px(64f))
        return remoteViews
    }

    override fun createNormalView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_hot_normal)
        bindNews(remoteViews, left = ConvertUtils.dp2px(6f), top = 0, width = ConvertUtils.dp2px(99f), height = ConvertUtils.dp2px(62f))
        return remoteViews
    }

    /**
     * KEY_PUSH_CONTENT holds newsId as a string, and each call also writes a debug log of the id
     * and title under the "BooldLog" tag.
     */
    override fun createExtras() = Bundle().apply {
        putString("KEY_PUSH_CONTENT", news.newsId.toString())
        putString("key_pairs", GsonUtils.getGson().toJson(subPair))
        logDebugWithTag("NewsHotPush id ${news.newsId} ${news.title}", "BooldLog")
    }

    override fun createHeadsUpView(): RemoteViews {
        val remoteViews = RemoteViews(context.packageName, R.layout.notify_news_hot_head)
        bindNews(remoteViews, left = ConvertUtils.dp2px(6f), top = ConvertUtils.dp2px(6f), width = ConvertUtils.dp2px(65f), height = ConvertUtils.dp2px(48f))
        return remoteViews
    }

    /**
     * The crop box arrives as left, top, width, height, but cropRoundedBitmap takes width, height,
     * left, top, so keep that order when editing the call.
     */
    private fun bindNews(remoteViews: RemoteViews, left: Int, top: Int, width: Int, height: Int) {
        remoteViews.setTextViewText(R.id.tv_title, news.title)
        // commentCount is shown through toString with no formatting, so 1200 appears as "1200".
        remoteViews.setTextViewText(R.id.tv_comment_count, news.commentCount.toString())
        remoteViews.setViewVisibility(R.id.iv_media, if (news.isHasMedia) View.VISIBLE else View.GONE)
        // The bitmaps sit behind references whose get() may return null. A null or recycled bitmap
        // is skipped because a recycled bitmap can't be drawn, which leaves whatever image the
        // layout defines.
        news.imageBmp?.get()?.let {
            if (!it.isRecycled) remoteViews.setImageViewBitmap(R.id.iv_image, BitmapUtils.cropRoundedBitmap(it, width, height, left, top))
        }
        // The avatar is set as is, with no crop or rounding.
        news.commentHeadBmp?.get()?.let {
            if (!it.isRecycled) remoteViews.setImageViewBitmap(R.id.iv_avatar, it)
        }
    }
}
