package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.data.ArticlesType
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.NotificationHelper.NotificationData
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.HealthTestPush
import com.health.bloodsugar.notify.sleep.notify.item.TextCommonPush
import com.health.bloodsugar.ui.healthtest.HealthTestListActivity
import com.health.bloodsugar.ui.healthtest.HealthTestRepository
import com.health.bloodsugar.ui.healthtest.HealthTestTopicInfoActivity
import com.health.bloodsugar.utils.MMKVUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the health-test push: once in the generic style A while the quiz cache is empty, otherwise
 * for an unseen, untested quiz.
 */
class HealthTestImpl : BaseImpl() {
    // Whether the generic test push (style A) is still due; persisted in MMKV
    var styleA = MMKVUtils.get("HealthTestImpl_A_Style", true, true)

    override fun getPushType(): PushType {
        return PushType.SLEEP_HEALTH_TEST
    }

    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)

        val content = intent.getStringExtra("KEY_PUSH_CONTENT")

        postEvent(
            MainSwitch(
                R.id.navigation_home,
                ArticlesType.HealthTest
            )
        )

        CtxActivityManger.topActivity?.also { topActivity ->
            topActivity.startActivity(Intent(topActivity, HealthTestListActivity::class.java))

            // A blank extra or "-1" opens only the list; any other value is parsed as a quiz id.
            if (!TextUtils.isEmpty(content) && content?.toInt() != -1) {
                val id = content!!.toInt()

                val findTestBean =
                    HealthTestRepository.quizCache.quizList().find { it.id == id }

                // If the id is not in the cached quiz list, only the list is shown.
                findTestBean?.let { HealthTestTopicInfoActivity.start(topActivity, it, "Push") }
            }
        }
        return true
    }

    override suspend fun execute(source: PushSource, timeStamp: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val initResult = super.execute(source, timeStamp, ploy)
        // Returns early with the pre-check result when doExecute reports that no push should go
        // out.
        if(!initResult.first) return initResult

        CustomApp.getFlavorCommon().initHomeCards()

        // Style A needs both an empty quiz cache and the persisted flag, so it is sent at most
        // once.
        val abTest = HealthTestRepository.quizCache.items.isEmpty() && styleA
        if (abTest) {
            withContext(Dispatchers.Main) {

                val pushType = getPushType()

                if (CustomApp.getFlavorCommon().isPushEnabled(pushType)) {
                    val btnAction = NotificationHelper.BtnAction(
                        CTX.getAppContext().getString(R.string.App_Push_Test_Btn), null
                    )
                    val data = NotificationData(
                        CTX.getAppContext().getString(R.string.App_SleepQuiz1),
                        content = CTX.getAppContext().getString(R.string.App_Push_Test),
                        btnAction1 = btnAction,
                        icon = R.drawable.push_icon_health_test
                    )

                    val notification = NotificationHelper.buildNotification(
                        CTX.getAppContext(),
                        pushType,
                        data,
                        channelId = buildNotifyKey(false, true)
                    )
                    this@HealthTestImpl.notification = notification
                    NotificationHelper.postNotification(
                        CTX.getAppContext(),
                        pushType,
                        notification
                    )
                } else {
                    TextCommonPush(
                        CTX.getAppContext(), CTX.getAppContext()
                            .getString(R.string.App_Push_Test),
                        R.drawable.question,
                        CTX.getAppContext().getString(R.string.App_Push_Test_Btn)
                    ).showNotification(pushType, source, buildNotifyKey(false, true), null)
                }
                // Cleared in memory and in MMKV so that later runs and restarts skip style A.
                styleA = false
                MMKVUtils.put("HealthTestImpl_A_Style", false, true)
                recordTime(ploy.ployId)
            }
            return true to true
        }

        // Nothing is posted when no quiz is left that is both unshown and untested.
        val noShowAndNoTest = HealthTestRepository.getNoShowAndNoTest() ?: return false to true
        // Marked seen before the cover loads and the push posts, so this quiz is not picked again
        // even if a later step fails.
        HealthTestRepository.quizCache.markSeen(noShowAndNoTest.id.toString())

        // On failure the cover stays as it was and the push is sent without it
        try {
            // submit().get() blocks, so the cover is loaded here before switching to the main
            // thread. The 500x500 size limits the bitmap.
            val bitmap = Glide.with(CTX.getAppContext()).asBitmap().load(noShowAndNoTest.imgUrl)
                .submit(500, 500).get()
            // The soft reference can be cleared under memory pressure, so the cover read below may
            // be null.
            noShowAndNoTest.coverBmp = SoftReference(bitmap)
        } catch (e: Exception) {
        }

        withContext(Dispatchers.Main) {
            val pushType = getPushType()
            if (CustomApp.getFlavorCommon().isPushEnabled(pushType)) {
                val bundle = Bundle()
                // onIntentClick reads this id back from the same extra key.
                bundle.putString("KEY_PUSH_CONTENT", noShowAndNoTest.id.toString())

                val data = NotificationData(
                    title = noShowAndNoTest.title ?: "",
                    name = CTX.getAppContext().getString(R.string.App_SleepQuiz1),
                    content = noShowAndNoTest.content ?: "",
                    icon = R.drawable.push_icon_health_test,
                    btnAction1 = NotificationHelper.BtnAction(
                        CTX.getAppContext().getString(R.string.App_Push_Test_Btn), null
                    ),
                    cover = noShowAndNoTest.coverBmp?.get()
                )

                NotificationHelper.buildNotification(
                    CTX.getAppContext(),
                    pushType,
                    data,
                    bundle,
                    buildNotifyKey(false, true)
                ).also {
                    notification = it
                }.also {
                    NotificationHelper.postNotification(
                        CTX.getAppContext(),
                        pushType,
                        it
                    )
                }
            } else {
                HealthTestPush(CTX.getAppContext(), noShowAndNoTest).showNotification(
                    pushType,
                    source,
                    buildNotifyKey(false, true), null
                )
            }
            // A quiz push also clears style A, so the generic push never follows one.
            styleA = false
            MMKVUtils.put("HealthTestImpl_A_Style", false, true)
            recordTime(ploy.ployId)
        }
        return true to true
    }
}
