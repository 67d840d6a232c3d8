/*
 * Shows a sleep-science push for a single article and opens that article when the push is tapped.
 * execute runs the base checks and loads a push article. On the main thread it either builds and
 * posts its own notification or passes the article to ArticlesPush, then records the time for the
 * ploy. The article id that execute puts into the extras as a string is what onIntentClick reads
 * back. onIntentClick uses it to find the article and open its detail screen over the top
 * activity.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.data.ArticlesData
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.PushControl
import com.health.bloodsugar.notify.item.ArticlesPush
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.ui.main.articles.ArticleDetailsActivity
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.uiScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScienceImpl : BaseImpl() {
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        // The extra is the article id written as a decimal string by execute; a non-numeric value
        // would make toInt throw inside the coroutine.
        val s = intent.getStringExtra("KEY_PUSH_CONTENT")
        // The article list opens before the id is checked, so a push with no id still leads to the
        // list.
        CustomApp.flavorCommon.openArticle(ArticlesType.ALL)
        if (!TextUtils.isEmpty(s)) {
            uiScope.launch {
                val articles = ArticlesData.findArticleById(s!!.toInt())
                // The detail screen opens only when the article is found and an activity is on
                // top; otherwise only the list remains.
                val topActivity = CtxActivityManger.getTopActivity()
                if (articles != null) {
                    withContext(Dispatchers.Main) {
                        topActivity?.let {
                            ArticleDetailsActivity.start(it, articles, ArticleDetailsActivity.Companion.Source.Push)
                        }
                    }
                }
            }
        }
        // Reports the click as handled in every case, including an empty id.
        return true
    }

    override fun getPushType(): PushType = PushType.SLEEP_SCIENCE

    override suspend fun execute(
        pushSource: PushSource,
        ticket: Long,
        ploy: Ploy,
    ): Pair<Boolean, Boolean> {
        val pair = super.execute(pushSource, ticket, ploy)
        // A false first value from the base checks is returned unchanged, so no article is loaded.
        if (!pair.first) return pair
        val loadPushArticle = ArticlesData.loadPushArticle()
        if (loadPushArticle == null) {
            logDebugWithTag("articles null", PushControl.logTag)
            // The first value stays true and the second turns false, marking that nothing was
            // shown because no article was available.
            return true to false
        }
        withContext(Dispatchers.Main) {
            // Either build the notification here or hand it over to ArticlesPush
            if (CustomApp.flavorCommon.isPushEnabled(getPushType())) {
                val extras = Bundle()
                // onIntentClick parses this value back into an int.
                extras.putString("KEY_PUSH_CONTENT", loadPushArticle.id.toString())
                val textBtn: NotificationHelper.BtnAction = NotificationHelper.BtnAction(CTX.getApp().getString(R.string.App_ViewNow), null)
                val notificationData = NotificationHelper.NotificationData(
                    name = CTX.getApp().getString(R.string.App_Push_Tips),
                    title = loadPushArticle.title,
                    content = loadPushArticle.content,
                    btnAction1 = textBtn,
                    cover = loadPushArticle.imageBmp?.get(),
                    icon = com.haibin.calendarview.R.drawable.push_icon_science
                )
                // The result is kept in the inherited notification field, so the non-null
                // assertion on the next line holds right after this assignment.
                notification = NotificationHelper.buildNotification(
                    CTX.getApp(),
                    getPushType(),
                    notificationData,
                    extras,
                    buildNotifyKey(false, true)
                )
                NotificationHelper.postNotification(CTX.getApp(), getPushType(), notification!!)
            } else {
                val articlesPush = ArticlesPush(CTX.getApp(), loadPushArticle)
                articlesPush.showNotification(
                    getPushType(),
                    pushSource,
                    buildNotifyKey(false, true),
                    null
                )
            }
        }
        // This runs after either branch, and only once an article has been found.
        recordTime(ploy.ployId)
        return true to true
    }
}
