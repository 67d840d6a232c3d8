/*
 * Runs the water-drinking reminder push. `execute` first defers to the base class; if that passes,
 * it looks for an enabled water reminder time that falls today within the last 30 minutes and has
 * not been pushed yet. It then rotates to the next tip text, numbers the tip by today's water
 * records, and posts the notification on the main thread before recording the push. The tip
 * rotation is kept across calls in two MMKV keys. `onIntentClick` posts a tab-switch event and
 * opens `WaterActivity` only when a top activity exists.
 */
package com.health.bloodsugar.notify.sleep.notify.impl

import android.content.Intent
import com.common.android.flowbus.postEvent
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.SQLDatabase
import com.health.bloodsugar.event.MainSwitch
import com.health.bloodsugar.lifecycle.CtxActivityManger
import com.health.bloodsugar.notify.NotificationHelper
import com.health.bloodsugar.notify.item.WaterPush
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.Ploy
import com.health.bloodsugar.ui.main.drinkwater.WaterActivity
import com.health.bloodsugar.ui.main.drinkwater.model.WaterFromType
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WaterImpl : BaseImpl() {

    /**
     * The order of this list sets the tip rotation; resource entry names built from these IDs are
     * matched against the stored name, so reordering or renaming the strings changes which tip
     * comes next.
     */
    private val waterTipResIds: ArrayList<Int> = arrayListOf(
        R.string.App_Push_Water1,
        R.string.App_Push_Water2,
        R.string.App_Push_Water3,
        R.string.App_Push_Water4,
        R.string.App_Push_Water5,
        R.string.App_Push_Water6,
        R.string.App_Push_Water7,
        R.string.App_Push_Water8,
    )

    override fun onIntentClick(intent: Intent): Boolean {
        super.onIntentClick(intent)

        postEvent(MainSwitch(R.id.navigation_health))

        // Without a tracked top activity only the tab-switch event is posted.
        if (CtxActivityManger.getTopActivity() != null) {
            WaterActivity.start(WaterFromType.PUSH)
        }
        return true
    }

    override suspend fun execute(
        type: PushSource,
        lastTime: Long,
        meta: Ploy
    ): Pair<Boolean, Boolean> {
        // When the base check's first flag is false, its pair is returned unchanged and nothing
        // else runs.
        val value = super.execute(type, lastTime, meta) as Pair<Boolean, Boolean>

        if (value.first) {

            val times = CacheControl.waterTimes.filterNotNull()
            // A reminder qualifies only from its time up to 30 minutes later, e.g. an 08:00
            // reminder matches from 08:00 until just before 08:30.
            val interval = TimeUnit.MINUTES.toMillis(30)

            val lastPushTime = getLastPushTime(meta.ployId)
            val now = System.currentTimeMillis()
            // Only the hour and minute of each stored time are used, placed onto today's date;
            // `time > lastPushTime` keeps one slot from being pushed twice, and the first match in
            // list order wins.
            val waterTime = times.filter { wt ->
                val min1 = DateUtils.getMinute(wt.time)
                val hour1 = DateUtils.getHourOfDay(Date(wt.time))
                val time = DateUtils.getTimeAtHourMinute(
                    now,
                    hour1,
                    min1,
                    true,
                    0
                )

                wt.isOpen && (now >= time && now < time + interval) && time > lastPushTime
            }.firstOrNull()


            // If no reminder matches, the result is (false, false) and nothing is shown or
            // recorded.
            val min = DateUtils.getMinute(waterTime?.time ?: return Pair(false, false))
            val hour = DateUtils.getHourOfDay(Date(waterTime.time))
            val executeTime =
                DateUtils.getTimeAtHourMinute(
                    now,
                    hour,
                    min,
                    true,
                    0
                )

            //按上次展示的资源名取下一条提示文案
            val nameList = ArrayList<String>()
            for (i in waterTipResIds) {
                val resourceName = CTX.appContext.resources.getResourceEntryName(i)

                nameList.add(resourceName)
            }

            val releaseTime = MMKVUtils.getLong("waterTipContent_date", false)
            // The index after the stored name: an unknown or empty stored name gives `indexOf` -1,
            // so +1 yields 0; the modulo wraps, e.g. stored App_Push_Water8 at index 7 gives 8 % 8
            // = 0.
            val idx = max(
                nameList.indexOf(
                    MMKVUtils.getStringOrDefault(
                        "waterTipContent",
                        "",
                        false
                    )
                ) + 1,
                0
            ) % nameList.size
            // Within the same day as the last tip, index 0 is bumped to 1, so a wrap continues at
            // the second tip; on a new day the rotation restarts at 0.
            val realIdx = if (DateUtils.isSameDay(System.currentTimeMillis(), releaseTime)) {
                if (idx == 0) {
                    idx + 1
                } else {
                    idx
                }
            } else {
                0
            }
            // Covers the bump to 1 when the list has a single entry.
            val currentIdx = if (realIdx >= nameList.size) {
                0
            } else {
                realIdx
            }

            val name = if (nameList.isNotEmpty()) {
                nameList[currentIdx]
            } else {
                ""
            }
            // The name and time saved here are what the next call reads to pick its tip.
            MMKVUtils.putString("waterTipContent", name, false)
            MMKVUtils.putLong(System.currentTimeMillis(), "waterTipContent_date", false)

            //取今天的饮水记录
            val dateTime = DateUtils.formatMillis(
                System.currentTimeMillis(),
                DateUtils.DATE_FORMAT_YMD
            )
            // Today's records are queried by a formatted date string; their count plus one fills
            // the tip's format argument, e.g. 2 records give "3".
            val list = SQLDatabase.getDatabase().waterDao.querySomeDay(dateTime)

            // 展示今天的第几次饮水
            val suffix = "${list.size + 1}"
            var tip = ""
            if (waterTipResIds.isNotEmpty()) {
                val resources = CTX.appContext.resources
                tip = resources.getString(waterTipResIds[currentIdx], suffix)
            }

            // The flavor's push setting chooses the path: NotificationHelper builds the
            // notification, keeps it in `notification` and posts it, or WaterPush shows it
            // instead.
            withContext(Dispatchers.Main) {
                if (CustomApp.getFlavorCommon().isPushEnabled(PushType.SLEEP_WATER)) {
                    val btnAction = NotificationHelper.BtnAction(
                        CTX.appContext.getString(
                            R.string.App_PushWater3
                        )
                    )

                    val notificationData = NotificationHelper.NotificationData(
                        title = CTX.appContext.getString(R.string.App_TakeWater),
                        content = tip,
                        btnAction1 = btnAction,
                        icon = R.drawable.push_icon_drink_water
                    )
                    val builtNotification = NotificationHelper.buildNotification(
                        context = CTX.appContext,
                        pushType = PushType.SLEEP_WATER,
                        notificationData = notificationData,
                        channelId = buildNotifyKey(false, true)
                    )
                    notification = builtNotification
                    NotificationHelper.postNotification(CTX.appContext, PushType.SLEEP_WATER, builtNotification)
                } else {
                    WaterPush(
                        context = CTX.appContext,
                        content = tip
                    ).showNotification(
                        PushType.SLEEP_WATER,
                        type,
                        buildNotifyKey(false, true),
                        null
                    )
                }

            }
            // The slot's scheduled time for today is recorded, not the current time, so a later
            // check in the same 30-minute window finds `time > lastPushTime` false.
            recordPush(meta.ployId, executeTime)
            return Pair(true, false)
        } else {
            return value
        }
    }

    override fun getPushType(): PushType = PushType.SLEEP_WATER

    override fun isGoingToBed(): Boolean = true
}
