/*
 * Posts a daily breathing-exercise push and routes taps on it into the breathing screens. execute
 * first runs the base check, then picks a breathing type from the day of the month and loads its
 * cover image. On the main thread it posts either a rich notification carrying the type's ordinal
 * under "KEY_PUSH_CONTENT" or a plain text push, and then records the send time. onIntentClick
 * reads that ordinal back to choose the screen that follows the introduction.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.breath.BreathRepository
import com.health.bloodsugar.business.breath.ui.BreatheIntroductionActivity
import com.health.bloodsugar.business.breath.ui.BreatheIntroductionDetailActivity
import com.health.bloodsugar.business.breath.ui.BreatheReadyActivity
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.TextCommonPush
import com.health.bloodsugar.utils.DateUtils
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The tag defaults to "InPushControl" and is returned as the log tag.
 */
class BreatheImpl(private val tag: String = "InPushControl") : BaseImpl() {
    override fun getLogTag() = tag

    override fun getPushType(): PushType = PushType.SLEEP_BREATHE
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        // This is the ordinal string stored by execute; when it is null, empty or "-1", only the
        // introduction screen is opened.
        val value = intent.getStringExtra("KEY_PUSH_CONTENT")
        val curActivity = CtxActivityManger.getTopActivity()
        curActivity?.apply {
            startActivity(Intent(this, BreatheIntroductionActivity::class.java))
            if (!TextUtils.isEmpty(value) && value?.toInt() != -1) {
                // The type is matched by comparing ordinal strings; if no type matches,
                // return@apply leaves with just the introduction started.
                var breatherType = BreathRepository.BreatherType.values().find {
                    value == it.ordinal.toString()
                } ?: return@apply
                // An available type becomes the current one and opens its detail screen on top of
                // the introduction; otherwise the ready screen opens.
                if (BreathRepository.isAvailable(breatherType)) {
                    //执行当前呼吸的
                    BreathRepository.setCurrentType(breatherType)
                    BreatheIntroductionDetailActivity.start(this, breatherType, true)
                } else {
                    BreatheReadyActivity.launch(this)
                }
            }
        }
        // Returns true even when there is no top activity and nothing was started.
        return true
    }

    /**
     * Returns a pair; when the base result's first value is false, that result is passed back
     * unchanged, otherwise true to true.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override suspend fun execute(curPushSource: PushSource, tag: Long, ploy: Ploy) =
        super.execute(curPushSource, tag, ploy).let { result ->
            if (!result.first) {
                //错误结果。
                return@let result
            }
            // Pick a breathing type based on the current day
            val breatherType =
                BreathRepository.BreatherType.values()[DateUtils.getDayOfMonth(System.currentTimeMillis()).rem(
                    BreathRepository.BreatherType.values().size
                ).toInt()]
            // The type index is the day of month modulo the type count; for example, day 17 with
            // five types gives index 2. The bitmap load is synchronous through get(), and any
            // exception leaves cover null, so the notification is built without a cover.
            val cover = run {
                try {
                    return@run Glide.with(CTX.getApp()).asBitmap().override(300, 300).load(breatherType.imageRes)
                        .submit(Int.MIN_VALUE, Int.MIN_VALUE).get()
                } catch (e: Exception) {

                }
                null
            }
            // Posting the notification and recording the time run on the main dispatcher.
            withContext(Dispatchers.Main) {
                // The flavor's push switch decides between the rich notification and the plain
                // TextCommonPush fallback.
                if (CustomApp.flavorCommon().isPushEnabled(getPushType())) {
                    val intent = Bundle()
                    intent.putString("KEY_PUSH_CONTENT", breatherType.ordinal.toString())
                    val main = R.string.App_Action
                    val botton1 = NotificationHelper.BtnAction(
                        (CTX.getApp().getString(main)), null
                    )
                    val title = CTX.getApp().getString(R.string.App_Meditation_2)
                    val content = CTX.getApp().getString(breatherType.nameRes)
                    val subtitle = CTX.getApp().getString(R.string.App_Push_Breathe)
                    val icon = R.drawable.push_icon_breathe
                    val data = NotificationHelper.NotificationData(
                        title,
                        content,
                        subtitle,
                        botton1,
                        cover = cover,
                        icon = icon
                    )
                    // The built notification is kept in the inherited field before posting; both
                    // branches use buildNotifyKey(true).
                    notification = NotificationHelper.buildNotification(
                        CTX.getApp(),
                        getPushType(),
                        data,
                        intent,
                        buildNotifyKey(true))
                    NotificationHelper.postNotification(
                        CTX.getApp(),
                        getPushType(),
                        notification!!
                    )
                } else {
                    val str0 = CTX.getApp().getString(R.string.App_Push_Breathe)
                    val str1 = CTX.getApp().getString(R.string.App_Action)
                    TextCommonPush(
                        CTX.getApp(), str0, R.drawable.svg_breathe_otus_3, str1
                    ).showNotification(
                        getPushType(),
                        curPushSource,
                        buildNotifyKey(true))
                }
                // The time is recorded against the ploy id in both branches.
                recordTime(ploy.ployId)
            }
            true to true
        }
}
