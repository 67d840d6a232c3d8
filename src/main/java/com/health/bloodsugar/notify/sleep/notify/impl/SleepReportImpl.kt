package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.GsonUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.dp.table.SleepEntity
import com.health.bloodsugar.event.SleepReportTipShowEvent
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.item.BaseNotification
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.InPushControl
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.notify.sleep.notify.item.SleepReportPush
import com.health.bloodsugar.notify.sleep.notify.item.SleepReportRecordPush
import com.health.bloodsugar.ui.sleep.alarm.SleepRecordingPushActivity
import com.health.bloodsugar.ui.sleep.alarm.SleepReportPushActivity
import com.health.bloodsugar.ui.sleep.snore.SleepConfigRepository
import com.health.bloodsugar.utils.BitmapUtils
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.DeviceUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepReportImpl(val tag: String = "InPushControl") : BaseImpl() {

    var pushedReportIds: List<Long>

    /**
     * Rebuilds the pushed ids from an index count plus one JSON entry per index. Empty entries are
     * skipped. On any exception the ids parsed so far are kept.
     */
    init {
        //读取锁定时间记录
        MMKVUtils.getLong("SleepReportImpl_Lock_Time", true)
        val localIds = ArrayList<Long>()
        try {
            val size =
                MMKVUtils.getInt("SleepReportImpl_Report_Id_array_index", true)
            for (i in 0 until size) {
                val json = MMKVUtils.getString("SleepReportImpl_Report_Id" + i, true)
                if (!TextUtils.isEmpty(json)) {
                    val gson = GsonUtils.getGson()
                    val type = object : TypeToken<Long>() {}.type
                    val item = gson.fromJson<Long>(json, type)
                    localIds.add(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pushedReportIds = localIds
    }

    override fun isGoingToBed(): Boolean = true

    /**
     * Every source except ActionUnlock is blocked. For an unlock, the push is blocked once more
     * than one minute has passed since useTime, so an unlock 90 s ago is blocked.
     */
    override fun isExtraBlocked(pushSource: PushSource, config: Ploy, useTime: Long): Boolean {
        if (pushSource != PushSource.ActionUnlock) {
            return true
        } else {
            val timeDifference = System.currentTimeMillis() - useTime
            return !(timeDifference <= TimeUnit.MINUTES.toMillis(1))
        }
    }

    override fun getLogTag(): String = tag

    override fun getPushType(): PushType = PushType.SLEEP_REPORT

    /**
     * The parent check runs first, and its pair is returned unchanged when it fails. This returns
     * false to false when there is no unread report, no report today, or the report was already
     * pushed. It returns true to true once a push has been started.
     */
    override suspend fun execute(source: PushSource, useTime: Long, plot: Ploy): Pair<Boolean, Boolean> {
        //父类校验
        val execute = super.execute(source, useTime, plot) as Pair<Boolean, Boolean>
        if (!execute.first) {
            return execute
        }
        //当前无未读报告
        if (CacheControl.noReadReportPushId < 0) {
            return false to false
        }
        val currentTime = System.currentTimeMillis()
        val startOfDay = DateUtils.getStartOfDay(currentTime)
        val endOfDay = DateUtils.getEndOfDay(currentTime)

        //查询当天的睡眠报告
        val list = SQLDatabase.getDatabase().sleepDao.queryLatestSleepDataByEndTime(startOfDay, endOfDay)
        // Only the first row is checked. If its id was already pushed, the whole run stops even
        // when other rows exist. The returns inside let and run leave execute itself.
        val find1 = list.firstOrNull()?.let {
            if (pushedReportIds.contains(it.id)) {
                logDebugWithTag("该睡眠报告 ID：${it.id} 推送过了， ${getPushType().name}", getLogTag())
                return false to false
            }
            return@let it
        } ?: run {
            logDebugWithTag("没有睡眠报告 ${getPushType().name}", getLogTag())
            return false to false
        }
        // Notification building and posting below run on the main thread.
        withContext(Dispatchers.Main) {
            runAction(true, plot, find1, source)
        }

        return true to true
    }

    /**
     * 推送方式
     */
    private suspend fun runAction(
        testFullScreen: Boolean,
        plot: Ploy,
        report: SleepEntity,
        source: PushSource,
    ) {
        // The type follows the last one shown and the click times. A stored type of 0 gives a
        // recording push. After a report push the report click time is reset, so the next push is
        // always a recording push. After a recording push the next one is a report push, unless
        // the recording push was clicked later than any report push.
        var showType = PushType.SLEEP_REPORT
        //根据上次展示的类型和点击时间决定推送类型
        if (MMKVUtils.getInt("SleepReportImpl_Show_Type", true) == 0) {
            showType = PushType.SLEEP_RECORDING
        } else if (MMKVUtils.getLong(
                "SleepReportImpl_Click_Record_Time",
                true
            ) == 0L && MMKVUtils.getLong(
                "SleepReportImpl_Click_Report_Time",
                true
            ) == 0L && MMKVUtils.getInt(
                "SleepReportImpl_Show_Type",
                true
            ) == PushType.SLEEP_REPORT.notifyId
        ) {
            showType = PushType.SLEEP_RECORDING
        } else if (MMKVUtils.getLong(
                "SleepReportImpl_Click_Record_Time",
                true
            ) > MMKVUtils.getLong(
                "SleepReportImpl_Click_Report_Time",
                true
            )
        ) {
            showType = PushType.SLEEP_RECORDING
        }

        //报告推送
        if (showType == PushType.SLEEP_REPORT) {
            showReport(testFullScreen, plot, report, source)
            return
        }

        //录音推送
        //声音类型列表
        val myCons = SleepConfigRepository.getSnoreLabels()

        //所有的记录
        val records = SQLDatabase.getDatabase().sleepDao.queryReport()

        //最新的记录
        val latest = records.firstOrNull() ?: run {
            showReport(testFullScreen, plot, report, source)
            return
        }

        //录音记录总数
        var hasRecordCount = 0

        //统计每种声音类型的录音数量
        myCons?.forEach {
            val find = SleepConfigRepository.getSnoreRecords(latest.id, it.type)
            it.count = find.size
            hasRecordCount += it.count
        }
        // Labels with aiFlag 1 stay even with no recordings. Only labels with a count above zero
        // are picked below or listed in the text.
        val recordFindLast = myCons?.filter {
            it.aiFlag == 1 || it.count > 0
        }
        //没有可显示的声音类型，显示日报报告
        if (recordFindLast.isNullOrEmpty()) {
            showReport(testFullScreen, plot, latest, source)
            return
        }

        //没有录音，显示日报报告
        if (hasRecordCount == 0) {
            showReport(testFullScreen, plot, latest, source)
            return
        }

        //找到声音类型
        val myCon = recordFindLast.firstOrNull {
            it.count > 0
        }
        // Fallback bitmap used when the label has no cached icon and loading its URL fails.
        val snoreTemp = CTX.getApp().getDrawable(R.drawable.push_snoring)?.run {
            BitmapUtils.drawableToBitmap(this)
        }

        //声音类型文案列表
        val soundTypeList = ArrayList<String>()
        recordFindLast.forEach {
            //数量不为0才显示
            if (it.count > 0) {
                soundTypeList.add(it.soundTypeText + "(" + it.count + ")")
            }
        }

        //重置未读报告推送 ID
        CacheControl.noReadReportPushId = -1
        MMKVUtils.putLong(CacheControl.noReadReportPushId, "sleep_no_read_report_push_id", false)


        //显示录音推送
        val showBitmap: (Bitmap?) -> Unit = showBitmap@{ it: Bitmap? ->
            GlobalScope.launch {
                if (CustomApp.flavorCommon().isPushEnabled(showType)) {
                    CustomApp.flavorCommon().initExport()

                    notification = NotificationHelper.buildNotification(
                        CTX.getApp(),
                        showType,
                        NotificationHelper.NotificationData(
                            CTX.getApp().getString(R.string.App_Sleep6),
                            content = CTX.getApp().getString(
                                R.string.App_Listen_To_Sleep_Recording_Remind,
                                hasRecordCount.toString()
                            ),
                            icon = R.drawable.push_icon_sleep_recording,
                            btnAction1 = NotificationHelper.BtnAction(
                                CTX.getApp().getString(R.string.App_Push_Record_Listener),
                                null
                            ),
                            fullScreenActivity = SleepRecordingPushActivity::class.java),
                        channelId = getNotifyTag(this@SleepReportImpl)
                    )
                    sendNotification(plot, true, false)

                    val pushNotification = NotificationHelper.buildNotification(
                        CTX.getApp(),
                        showType,
                        NotificationHelper.NotificationData(
                            CTX.getApp().getString(R.string.App_Sleep6),
                            content = CTX.getApp().getString(
                                R.string.App_Listen_To_Sleep_Recording_Remind,
                                hasRecordCount.toString()
                            ),
                            icon = R.drawable.push_icon_sleep_recording,
                            btnAction1 = NotificationHelper.BtnAction(
                                CTX.getApp().getString(R.string.App_Push_Record_Listener),
                                null
                            ),
                            fullScreenActivity = SleepRecordingPushActivity::class.java),
                        channelId = buildNotifyKey(true, true)
                    )
                    NotificationHelper.notifyRepeatedly(
                        CTX.getApp(),
                        showType,
                        notification!!,
                        pushNotification,
                        SleepRecordingPushActivity::class.java
                    )
                } else {
                    SleepReportRecordPush(
                            CTX.getApp(),
                            it,
                            hasRecordCount,
                            soundTypeList
                        ).showNotification(
                        PushType.SLEEP_RECORDING,
                        source,
                        channelId = getNotifyTag(this@SleepReportImpl),
                        hangStyle = testFullScreen)
                }
            }
        }

        withContext(Dispatchers.Main) {
            // A cached icon is used first. Otherwise the label icon is loaded from iconUrl, and on
            // failure the bundled snoring drawable is used. No notification is shown until one of
            // these paths calls showBitmap.
            if (myCon?.iconBmp?.get() != null) {
                showBitmap.invoke(myCon?.iconBmp?.get() ?: snoreTemp)
            } else {
                Glide.with(CTX.getApp()).asBitmap().load(myCon?.iconUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            showBitmap.invoke(resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            showBitmap.invoke(snoreTemp)
                        }
                    })
            }
            // Stored for the type decision on the next run, together with the cleared click time.
            MMKVUtils.putInt(
                PushType.SLEEP_RECORDING.notifyId,
                "SleepReportImpl_Show_Type",
                true
            )//用于修改推送类型
            recordTime(plot.ployId)
            //重置点击时间戳
            MMKVUtils.putLong(0, "SleepReportImpl_Click_Record_Time", true)
        }
    }

    /**
     * 日报数据
     */
    private suspend fun showReport(
        testFullScreen: Boolean,
        plot: Ploy,
        report: SleepEntity,
        source: PushSource,
    ) {
        val sleepClassifyEventList =
            SQLDatabase.getDatabase().sleepDao.querySleepClassifyEvent(report.id)
        withContext(Dispatchers.Main) {
            var scoreTemp = 0

            sleepClassifyEventList.forEach {
                scoreTemp += it.confidence
            }
            // With no classify events this is 0/0, which is NaN, and the score becomes 0. For
            // example, confidences 80, 90 and 70 give 240 / 3 = 80.
            val averageScore = scoreTemp * 1f / sleepClassifyEventList.size
            // Clamped to 0 when the end time is not after the start time.
            val duration = (report.endTime - report.startTime).let {
                if (it > 0)
                    it
                else 0
            }
            val score = averageScore.toInt()

            (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                SleepReportTipShowEvent(false),
                SleepReportTipShowEvent::class.java.name
            )

            // For example, 27,000,000 ms gives 7 h and 1,800,000 ms left, which is 30 min.
            val hour = duration / (1000 * 60 * 60)         // 小时
            val minute = (duration % (1000 * 60 * 60)) / (1000 * 60)    // 分钟

            if (CustomApp.flavorCommon().isPushEnabled(PushType.SLEEP_REPORT)) {
                // The full-screen activity is passed only when the device allows full-screen
                // intents. Otherwise it is null.
                val contentActivity = if (DeviceUtils.canShowFullScreen(CTX.getApp())) {
                    SleepReportPushActivity::class.java
                } else {
                    null
                }

                notification = NotificationHelper.buildNotification(
                    CTX.getApp(),
                    PushType.SLEEP_REPORT,
                    NotificationHelper.NotificationData(
                        CTX.getApp().getString(R.string.App_Sleep_Content50),
                        content = CTX.getApp().getString(
                            R.string.App_Sleep_Content35,
                            DateUtils.formatMillis(
                                report.startTime, "MM-dd"
                            )
                        ),
                        btnAction1 = NotificationHelper.BtnAction(
                            CTX.getApp().getString(R.string.App_ViewNow),
                            null
                        ),
                        icon = R.drawable.push_icon_sleep_report_daily,
                        fullScreenActivity = contentActivity
                    ),
                    channelId = buildNotifyKey(false, true)
                )
                sendNotification(plot, true, false)

                val pushNotification = NotificationHelper.buildNotification(
                    CTX.getApp(),
                    PushType.SLEEP_REPORT,
                    NotificationHelper.NotificationData(
                        CTX.getApp().getString(R.string.App_Sleep_Content50),
                        content = CTX.getApp().getString(
                            R.string.App_Sleep_Content35,
                            DateUtils.formatMillis(
                                report.startTime, "MM-dd"
                            )
                        ),
                        btnAction1 = NotificationHelper.BtnAction(
                            CTX.getApp().getString(R.string.App_ViewNow),
                            null
                        ),
                        icon = R.drawable.push_icon_sleep_report_daily,
                        fullScreenActivity = contentActivity
                    ),
                    channelId = buildNotifyKey(true, false)
                )
                NotificationHelper.notifyRepeatedly(
                    CTX.getApp(),
                    PushType.SLEEP_REPORT,
                    notification!!,
                    pushNotification,
                    contentActivity
                )
            } else {
                SleepReportPush(
                        CTX.getApp(),
                        score,
                        CTX.getApp().getString(
                            R.string.App_Sleep_Content49,
                            hour.toString(), minute.toString()
                        )
                    ).showNotification(
                    PushType.SLEEP_REPORT,
                    source,
                    buildNotifyKey(false, true),
                    hangStyle = testFullScreen)
            }


            //重置未读报告推送 ID
            CacheControl.noReadReportPushId = -1
            MMKVUtils.putLong(CacheControl.noReadReportPushId, "sleep_no_read_report_push_id", false)
            recordTime(plot.ployId)
            // The list is copied, extended and saved under the same key prefix that init reads
            // back. This keeps a report from being pushed twice, even across restarts.
            pushedReportIds = pushedReportIds.toMutableList().apply {
                add(report.id)
            }.apply {
                MMKVUtils.putList("SleepReportImpl_Report_Id", this, true)
            }
            logDebugWithTag("该睡眠报告 ID：${report.id}", getLogTag())
            MMKVUtils.putInt(
                PushType.SLEEP_REPORT.notifyId,
                "SleepReportImpl_Show_Type",
                true
            )//用于修改推送类型
            //重置点击时间戳
            MMKVUtils.putLong(0, "SleepReportImpl_Click_Report_Time", true)
        }
    }

    /**
     * The report click time is stored only when the intent's JSON push type matches SLEEP_REPORT.
     * A missing extra or any other type stores the record click time. This always returns true.
     */
    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)
        CustomApp.flavorCommon().initCrashReporting()

        val impTypeString: String? = intent.getStringExtra("key_push_type")
        val impType = impTypeString?.let { GsonUtils.getGson().fromJson(impTypeString, PushType::class.java) }

        if (impType != null && impType.notifyId == PushType.SLEEP_REPORT.notifyId) {
            MMKVUtils.putLong(
                System.currentTimeMillis(),
                "SleepReportImpl_Click_Report_Time",
                true
            )
        } else {
            MMKVUtils.putLong(
                System.currentTimeMillis(),
                "SleepReportImpl_Click_Record_Time",
                true
            )
        }
        return true
    }
}
