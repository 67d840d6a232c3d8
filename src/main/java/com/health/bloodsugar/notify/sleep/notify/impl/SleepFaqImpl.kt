/*
 * Delivers a sleep FAQ article as a push notification and opens that article's detail screen when
 * the notification is tapped. execute first defers to the base class's gate. It then takes an FAQ
 * article from SleepArticlesRepository and adds its id to the repository's shown list. On the main
 * thread it either builds and posts its own notification or hands the article to
 * SleepArticlesPush, depending on the flavor's push setting. The article id travels in the
 * notification extras under "KEY_PUSH_CONTENT", and onIntentClick reads that key back to look the
 * article up again.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.anythink.basead.helper.g_2
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.NewsShowSource
import com.health.bloodsugar.network.entity.resp.SleepArticles
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.SleepArticlesPush
import com.health.bloodsugar.ui.sleep.article.SleepArticlesRepository
import com.health.bloodsugar.ui.sleep.article.SleepFaqDetailActivity
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.ioScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepFaqImpl : BaseImpl() {
    override fun getPushType(): PushType {
        return PushType.SLEEP_ARTICLE_FAQ
    }

    /**
     * The Pair from super.execute is returned unchanged when its first value is false. Every path
     * in this method that reaches the end returns (true, true); the early exits return the base
     * result or (false, false).
     */
    override suspend fun execute(source: PushSource, triggerTime: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val result = super.execute(source, triggerTime, ploy)
        if (!result.first) return result

        val articles = SleepArticlesRepository.getPushData(isFaq = true)
        // With no FAQ article available, the push is abandoned before the shown list or the ploy
        // time is touched.
        if (articles == null) {
            logDebugWithTag("articles null ${getPushType().name}", "InPushControl")
            return Pair(false, false)
        }
        // Remember the article so it is not pushed again
        val currentList = SleepArticlesRepository.showedIds.toMutableList().apply {
            add(articles.id.toString())
        }
        // The list is copied, extended and assigned back to the property instead of being changed
        // in place.
        SleepArticlesRepository.showedIds = currentList
        // Building and posting the notification runs on the main dispatcher, while the rest of
        // this suspend function stays on the caller's context.
        withContext(Dispatchers.Main) {
            if (CustomApp.getFlavorCommon().isPushEnabled(PushType.SLEEP_ARTICLE_FAQ)) {
                val extra = Bundle().apply {
                    // The id is stored as a String, and onIntentClick parses it back with toInt,
                    // so both sides must keep this key and this format.
                    putString("KEY_PUSH_CONTENT", articles.id.toString())
                }
                val notificationData = NotificationHelper.NotificationData(
                    name = g_2.getStringResource(R.string.App_Push_Tips, "getString(...)"),
                    title = articles.title,
                    content = articles.content,
                    btnAction1 = NotificationHelper.BtnAction(
                        AppHelper.getAppString(CTX, R.string.App_ViewNow, "getString(...)"),
                        null
                    ),
                    icon = R.drawable.push_icon_sleep_article,
                    cover = articles.imageBmp?.get()
                )
                // The result is kept in the inherited notification field, and the !! below depends
                // on this assignment happening just before the post.
                notification = NotificationHelper.buildNotification(
                    context = CTX.getApplication(),
                    pushType = PushType.SLEEP_ARTICLE_FAQ,
                    notificationData = notificationData,
                    putInto = extra,
                    channelId = buildNotifyKey(false, true)
                )
                NotificationHelper.postNotification(
                    context = CTX.getApplication(), pushType = PushType.SLEEP_ARTICLE_FAQ,
                    notification = notification!!)
            } else {
                // When the flavor reports this push type as not enabled, the older
                // SleepArticlesPush path shows the article on the same channel key instead.
                SleepArticlesPush(CTX.getApplication(), articles,).showNotification(
                    pushType = PushType.SLEEP_ARTICLE_FAQ,
                    source = source,
                    channelId = buildNotifyKey(false, true)
                )
            }
        }
        // The ploy's time is recorded only after one of the two branches has shown the article.
        recordTime(ploy.ployId)
        return Pair(true, true)
    }

    /**
     * The FAQ article list opens on every tap, whether or not an id came with the intent. The
     * lookup then runs on ioScope, and the detail screen opens only when the article is found and
     * the top activity is an AppCompatActivity. The method returns true in every case.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val param = intent.getStringExtra("KEY_PUSH_CONTENT")
        CustomApp.getFlavorCommon().openArticle(ArticlesType.Faq)
        if (!TextUtils.isEmpty(param)) {
            ioScope.launch {
                // This parses the id string that execute wrote into the extras.
                val data: SleepArticles? = SleepArticlesRepository.getArticleById(param!!.toInt())
                val activity = CtxActivityManger.getTopActivity() as? AppCompatActivity
                if (data != null && activity != null) {
                    SleepFaqDetailActivity.start(
                        activity,
                        data,
                        NewsShowSource.Push
                    )
                }
            }
        }
        return true
    }
}
