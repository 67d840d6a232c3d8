/*
 * Sends a sleep-article push and handles taps on it. execute runs only if the base check passes.
 * It takes the next article from SleepArticlesRepository and adds the article's id to the shown-id
 * history, both in memory and in MMKV. On the main thread it then posts either a
 * NotificationHelper notification or a SleepArticlesPush, depending on the flavor's push flag. The
 * article id is carried in the bundle under "KEY_PUSH_CONTENT", and onIntentClick reads it back to
 * open the detail screen.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.ui.basers.appScope
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.model.NewsShowSource
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.SleepArticlesPush
import com.health.bloodsugar.ui.sleep.article.SleepArticlesRepository
import com.health.bloodsugar.ui.sleep.article.SleepFaqDetailActivity
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepArticlesImpl : BaseImpl() {

    override suspend fun execute(source: PushSource, nowTime: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        // The base result is returned unchanged when its first element is false, so none of the
        // steps below run.
        val success = super.execute(source, nowTime, ploy)
        if (!success.first) {
            return success
        }
        val nowArticles =
            SleepArticlesRepository.getPushData(false)
        if (nowArticles == null) {
            logDebugWithTag("articles null ${getPushType().name}", "InPushControl")
            // With no article available, nothing is recorded and recordTime is skipped.
            return false to false
        }

        //增加本次发送记录
        val newHis = SleepArticlesRepository.showedIds.toMutableList().apply {
            add(nowArticles.id.toString())
        }
        // The id is recorded before either posting branch runs. The in-memory list and the
        // persisted list under the same key are updated together so they stay equal.
        SleepArticlesRepository.showedIds = newHis
        MMKVUtils.putList("SleepRepository_Showed_List", newHis, true)
        // Building and posting the notification happen on the main dispatcher; the history update
        // above stays on the caller's context.
        withContext(Dispatchers.Main) {
            if (CustomApp.getFlavorCommon().isPushEnabled(getPushType())) {
                val bundle = Bundle()
                // The id is stored as a string; onIntentClick parses it back with toInt.
                bundle.putString("KEY_PUSH_CONTENT", nowArticles.id.toString())
                val action = NotificationHelper.BtnAction(CTX.getApp().getString(R.string.App_ViewNow), null)
                val data = NotificationHelper.NotificationData(
                    CTX.getApp().getString(R.string.App_Push_Tips),
                    nowArticles.title,
                    nowArticles.content,
                    action,
                    icon = R.drawable.push_icon_sleep_article,
                    cover = nowArticles.imageBmp?.get()
                )
                val notification = NotificationHelper.buildNotification(
                    CTX.getApp(),
                    getPushType(),
                    data,
                    bundle,
                    buildNotifyKey(true)
                )
                // Keeps the built notification in the inherited field before it is posted.
                this@SleepArticlesImpl.notification = notification
                NotificationHelper.postNotification(CTX.getApp(), getPushType(), notification)
            } else {
                SleepArticlesPush(CTX.getApp(), nowArticles).showNotification(
                    getPushType(),
                    source,
                    buildNotifyKey(true),
                    null
                )
            }
        }

        // The time is recorded only on this path, after either branch has run.
        recordTime(ploy.ployId)
        return true to true
    }

    override fun getPushType(): PushType {
        return PushType.SLEEP_ARTICLE
    }

    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        val params: String? = intent.getStringExtra("KEY_PUSH_CONTENT")
        // The sleep article list opens on every tap, even without an id; the detail screen is
        // added only when an id is present.
        CustomApp.getFlavorCommon().openArticle(ArticlesType.Sleep)
        if (!TextUtils.isEmpty(params)) {
            appScope.launch {
                // The top activity is checked inside the coroutine because it is needed as the
                // host for SleepFaqDetailActivity.
                if (CtxActivityManger.getTopActivity() == null) return@launch
                val articles = SleepArticlesRepository.getArticleById(params!!.toInt())
                if (articles != null) {
                    SleepFaqDetailActivity.start(
                        CtxActivityManger.getTopActivity() as AppCompatActivity,
                        articles,
                        NewsShowSource.Push
                    )
                }
            }
        }
        // Returns true on every call, whether or not an article was found.
        return true
    }
}
