/*
 * Chooses a news item to show as a push notification and caches push candidates locally.
 * loadPushNews first refreshes the push table from the server when the request time for that push
 * type is more than three hours old, storing only items found in neither the read-news table nor
 * the push table. It then picks a local candidate that has an image, marks it pushed, and loads
 * its preview image through Glide, plus commentator avatars for comment groups. fetchNewsInfo
 * returns a detail from the push table, or fetches it and records it in the news table. The two
 * request-time fields persist in MMKV after each refresh that stores new items.
 */
package com.health.bloodsugar.data

import android.graphics.Bitmap
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.health.bloodsugar.CTX
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.NewsEntity
import com.health.bloodsugar.dp.table.NewsPushEntity
import com.health.bloodsugar.network.news.entity.NewsInfo
import com.health.bloodsugar.notify.PushControl
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

/**
 *
 * @Desc 资讯推送内容管理类
 *
 */
object NewsPushData {

    /**
     * Time in milliseconds of the last health-news refresh that stored items, read from MMKV when
     * the object loads and written back together with MMKV in loadPushNews.
     */
    @JvmField
    internal var healthPushRequestTime = MMKVUtils.getLong("key_news_health_push_request_time", true)

    /**
     * Same as the health time but for hot news, so the two push types are throttled independently.
     */
    @JvmField
    internal var hotPushRequestTime = MMKVUtils.getLong("key_news_hot_push_request_time", true)

    /**
     * 获取新闻详情，先查本地推送缓存，没有则请求并保存到本地
     */
    suspend fun fetchNewsInfo(newsId: Long): NewsInfo? {
        // A hit in the push table returns its stored JSON without a network request.
        var newsEntity = SQLDatabase.getDatabase().newsPushDao.queryNewsEntity(newsId)
        if (null != newsEntity) {
            return GsonUtils.getGson().fromJson(newsEntity.newsContent, NewsInfo::class.java)
        }
        val news = NewsData.getNewsDetail(newsId)

        // On success the detail is saved as a NewsEntity stamped with the current time, in the
        // same news table that loadPushNews checks to skip items; a null response returns null and
        // saves nothing.
        return news?.apply {
            SQLDatabase.getDatabase().newsDao
                .insertOrUpdate(NewsEntity(newsId, GsonUtils.toJson(this.newsInfo), System.currentTimeMillis()))
        }?.newsInfo
    }

    /**
     * 获取需要推送的新闻
     */
    suspend fun loadPushNews(pushType: PushType): NewsInfo? {
        /**
         * 1. 检测下本地时间，三个小时从未更新调用更新
         */

        val requestTime =
            if (pushType == PushType.NewsHot) hotPushRequestTime else healthPushRequestTime

        //删除十天前的推送新闻
        SQLDatabase.getDatabase().newsPushDao
            .deleteByTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(10))


        // Example: if the last refresh was four hours ago, the difference exceeds three hours and
        // the server is queried; at two hours the local table is used as it is.
        if (System.currentTimeMillis() - requestTime > TimeUnit.HOURS.toMillis(3)) {

            var token = ""
            var repeatTime = 0
            val pushNewsInfo = mutableListOf<NewsPushEntity>()

            //为了避免无限循环，最多请求五次
            while (pushNewsInfo.isEmpty() && repeatTime < 5) {
                val response = if (pushType == PushType.NewsHealth) {
                    NewsData.getNewsList(NewsData.NewsType.Health, token)
                } else {
                    NewsData.getHotNewsList(token)
                }

                if (null != response) {

                    token = response.token


                    // Items already read or already in the push table are skipped, so the same id
                    // is not stored twice across pages or refreshes.
                    response.list?.forEach {
                        if (!SQLDatabase.getDatabase().newsDao
                                .hasNewsWithId(it.newsId) && !SQLDatabase.getDatabase()
                                .newsPushDao.hasNewsPushedWithId(it.newsId)
                        ) {
                            pushNewsInfo.add(
                                NewsPushEntity(
                                    it.newsId, false, pushType.notifyId, GsonUtils.toJson(it),System.currentTimeMillis()
                                )
                            )
                        }

                    }

                    if (pushNewsInfo.isNotEmpty()) {
                        SQLDatabase.getDatabase().newsPushDao.insertOrUpdate(*pushNewsInfo.toTypedArray())
                    }

                }

                repeatTime++
            }


            // The time is saved only when new items were stored, so an empty or failed refresh is
            // tried again on the next call instead of waiting three hours.
            if (pushNewsInfo.isNotEmpty()) {
                //如果到这一步说明请求到了资讯数据，保存本次请求新闻的时间
                if (pushType == PushType.NewsHot) {
                    hotPushRequestTime = System.currentTimeMillis()
                    MMKVUtils.putLong(hotPushRequestTime, "key_news_hot_push_request_time", true)
                } else {
                    healthPushRequestTime = System.currentTimeMillis()
                    MMKVUtils.putLong(healthPushRequestTime, "key_news_health_push_request_time", true)
                }
            }
        }



        /**
         * 2. 获取到需要推送的新闻
         */

        var testTime = 0

        var pushNews: NewsInfo? = null

        // Up to ten selection passes are made. A pass ends with pushNews still null when no stored
        // candidate is both unread and has an image, or when its preview image fails to load.
        while (null == pushNews && testTime < 10) {
            //1. 获取需要推送的新闻信息

            //有图且没有被阅读过的新闻优先，从本地数据库取数据

            val pushType1 = pushType.notifyId
            val localPushNews = SQLDatabase.getDatabase().newsPushDao.queryNewsEntity(pushType1)

            for (element in localPushNews) {
                val newsJson = element.newsContent
                val newsInfo = GsonUtils.getGson().fromJson(newsJson, NewsInfo::class.java)
                // An item read after it was stored is skipped, as is one without an image. The
                // first match in the returned order is taken and marked pushed before any of its
                // images are loaded.
                if (!SQLDatabase.getDatabase().newsDao.hasNewsWithId(element.newsId)) {
                    if (newsInfo.isHasImage) {
                        pushNews = newsInfo
                        element.isPushed = true
                        SQLDatabase.getDatabase().newsPushDao.insertOrUpdate(element)
                        break
                    }
                }
            }


            // When every candidate fails these checks, all of them are removed for this push type,
            // so later passes get an empty list.
            if (null == pushNews) {
                //没有可以推送的新闻，删除本地所有新闻
                SQLDatabase.getDatabase().newsPushDao.delete(*localPushNews.toTypedArray())
            } else {

                // Group type 4 carries a commentator list; each avatar is loaded in turn, and the
                // call blocks until that load finishes or fails.
                if (pushNews.groupType == 4) {
                    //当前是评论列表，下载评论信息
                    if (pushNews.commentCount > 0) {
                        if (!pushNews.commentatorList.isNullOrEmpty()) {
                            try {
                                for (item in pushNews.commentatorList) {
                                    try {
                                        val headImage: Bitmap =
                                            Glide.with(CTX.appContext()).asBitmap().load(item.photo)
                                                .override(200, 200).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                                .get()
                                        pushNews.commentBmp?.add(SoftReference(headImage))
                                    } catch (e: Exception) {
                                        logDebugWithTag(
                                            "Push新闻：" + item.photo + " 头像下载失败 " + e.message + " ",
                                            PushControl.TAG
                                        )
                                        // A failed avatar still adds an entry, keeping one slot
                                        // per commentator in list order.
                                        pushNews.commentBmp?.add(null)
                                    }
                                }
                            } catch (e: Exception) {
                                logDebugWithTag(
                                    "Push新闻：头像下载失败 " + e.message + " ",
                                    PushControl.TAG
                                )
                            }
                        }

                    }

                }

                // The preview image is required: if it fails to load, pushNews is cleared and the
                // loop tries again, while the item stays marked pushed.
                try {

                    //下载图片
                    val pushImage =
                        Glide.with(CTX.appContext()).asBitmap().load(pushNews.pushPreImage)
                            .submit(300, 300).get()
                    pushNews.imageBmp =SoftReference( pushImage)
                } catch (e: Exception) {
                    logDebugWithTag(
                        "Push新闻：图片下载失败 " + pushNews.pushPreImage + " tryCount:" + testTime,
                        PushControl.TAG
                    )
                    if (testTime <= 10) {
                        pushNews = null
                    }

                }


            }

            testTime++
        }

        return pushNews
    }
}
