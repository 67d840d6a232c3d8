/*
 * Sends a step-progress push based on today's steps as a percentage of the cached step target. The
 * live step counter is read first, and the summed database records for today are used when it
 * reports 0. The percentage picks one of three bands: 10–50, 50–100 or 100 and above. Each band
 * keeps its own last-push time in MMKV, so each band can fire at most once per day. Building and
 * posting happen on the main dispatcher. A click switches the main screen to the health tab and
 * opens WalkActivity.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.anythink.basead.helper.g_2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.StepCountControl
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.PushControl
import com.health.bloodsugar.notify.item.StepPush
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.ui.walk.WalkActivity
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StepImpl : BaseImpl() {
    override fun getPushType(): PushType = PushType.SLEEP_STEP

    /**
     * Posts a MainSwitch event targeting navigation_health and returns true. When no top activity
     * is available, it does not open WalkActivity.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        g_2.postSwitchEvent(
            MainSwitch::class.java,
            "T::class.java.name",
            ApplicationScopeViewModelProvider.a() as EventBusCore,
            MainSwitch(R.id.navigation_health)
        )

        CtxActivityManger.getTopActivity()?.let {
            WalkActivity.start(it as AppCompatActivity, WalkActivity.Source.Push)
        }
        return true
    }

    /**
     * A false first value from the base precondition is returned unchanged. Every other skip
     * returns (false, false).
     */
    override suspend fun execute(source: PushSource, time: Long, ploy: Ploy): Pair<Boolean, Boolean> {
        val precondition = super.execute(source, time, ploy)
        if (!precondition.first) return precondition

        var stepCount = StepCountControl.getInstance().stepCount
        if (stepCount == 0) {
            // Sums the step field of every record for today's yyyy-MM-dd date. A null query result
            // gives 0.
            stepCount = SQLDatabase.getDatabase().walkDao
                .queryStep(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"))
                ?.sumOf { it.step } ?: 0
        }

        // 已经走路走了多少步
        val curStep = stepCount

        // 需要走的最少步数
        val targetStep = CacheControl.targetSteps
        // Example: 3000 steps with a 6000 target gives 50.0. With a target of 0, the float
        // division gives Infinity, or NaN when the step count is also 0. A NaN fails every band
        // check below and ends in the final else.
        val bfbStep = curStep.toFloat() / targetStep * 100

        // Runs below 10% before the band checks. That range then falls through to the final else
        // and returns without a push.
        if (bfbStep < 10) {
            CustomApp.flavorCommon.initLogin()
        }

        // Bands are half-open. For example, 49.9 maps to Step_10, 50.0 maps to Step_50, and 100.0
        // or more maps to Step_100.
        val stepPushType: PushControl.StepPushType
        if (bfbStep >= 10f && bfbStep < 50f) {
            // The key combines "Step_" with the enum name. It is read here and written below with
            // the same third argument, true.
            val keyLastStepPushDate = "Step_${PushControl.StepPushType.Step_10.name}"
            val lastPushDate = MMKVUtils.getLong(keyLastStepPushDate, true)
            // 如果是同一天就不再推送了
            if (g_2.isSameDay(NetTime, DateUtils, lastPushDate)) {
                return Pair(false, false)
            }

            stepPushType = PushControl.StepPushType.Step_10
        } else if (bfbStep >= 50f && bfbStep < 100f) {
            val keyLastStepPushDate = "Step_${PushControl.StepPushType.Step_50.name}"
            val lastPushDate = MMKVUtils.getLong(keyLastStepPushDate, true)
            // 如果是同一天就不再推送了
            if (g_2.isSameDay(NetTime, DateUtils, lastPushDate)) {
                return Pair(false, false)
            }

            stepPushType = PushControl.StepPushType.Step_50
        } else if (bfbStep >= 100) {
            val keyLastStepPushDate = "Step_${PushControl.StepPushType.Step_100.name}"
            val lastPushDate = MMKVUtils.getLong(keyLastStepPushDate, true)
            // 如果是同一天就不再推送了
            if (g_2.isSameDay(NetTime, DateUtils, lastPushDate)) {
                return Pair(false, false)
            }

            stepPushType = PushControl.StepPushType.Step_100
        } else {
            //其他区间不推送
            return Pair(false, false)
        }
        val keyLastStepPushDate = "Step_${stepPushType.name}"
        // The band's time is stored before anything is shown. If the code below throws, that band
        // stays suppressed for the rest of the day anyway.
        MMKVUtils.putLong(System.currentTimeMillis(), keyLastStepPushDate, true)


        // The notification building, posting and recordTime all run on the main thread. execute
        // returns only after this block finishes.
        withContext(Dispatchers.Main) {
            if (CustomApp.flavorCommon.isPushEnabled(PushType.SLEEP_STEP)) {
                val percent = bfbStep.toInt()
                // Branches are checked in order. By this point percent is at least 10, so 37 gives
                // App_PushSteps1 with "37%" and 75 gives App_PushSteps2. 50 is outside 51..99 and
                // gets App_PushSteps1 with "50%", while 100 or more gets App_PushSteps4.
                val content = when {
                    percent < 10 -> {
                        CTX.getApp().getString(R.string.App_StepsPush)
                    }

                    percent in 51..99 -> {
                        CTX.getApp().getString(R.string.App_PushSteps2)
                    }

                    percent < 100 -> {
                        CTX.getApp().getString(R.string.App_PushSteps1, "${percent}%")
                    }

                    else -> {
                        CTX.getApp().getString(R.string.App_PushSteps4)
                    }
                }

                val contentIntent = NotificationHelper.BtnAction(
                    AppHelper.getAppString(CTX, R.string.App_Continue, "getString(...)"),
                    null
                )
                val content_title = g_2.getStringResource(R.string.App_Step_Recording, "getString(...)")
                val nd = NotificationHelper.NotificationData(
                    name = content_title,
                    content = content,
                    btnAction1 = contentIntent,
                    icon = R.drawable.push_icon_step_count
                )

                // Assigns the inherited notification field that the !! in postNotification reads.
                notification =
                    NotificationHelper.buildNotification(
                        context = CTX.getApp(),
                        pushType = PushType.SLEEP_STEP,
                        notificationData = nd,
                        channelId = buildNotifyKey(false, true)
                    )

                NotificationHelper.postNotification(
                    CTX.getApp(),
                    pushType = PushType.SLEEP_STEP,
                    notification = notification!!
                )
            } else {
                // Passes the truncated percentage, for example 37 for 37.8, and uses StepPush's
                // own layout instead of NotificationHelper.
                StepPush(CTX.getApp(), bfbStep.toInt()).showNotification(
                    pushType = PushType.SLEEP_STEP,
                    source = source
                )
            }
            recordTime(ploy.ployId)
        }
        return Pair(true, true)
    }
}
