/*
 * Picks and shows one media-style push (sleep report, horoscope luck, story play or answer) and
 * remembers which ones went out in a persisted daily record. Each check method can restrict itself
 * to an hour window. It refuses if its type's notifyId is already in curDayPushInfo.idList,
 * records the id, and reassigns curDayPushInfo so the setter writes it to MMKV. It then switches
 * to the main dispatcher to report an event, clear every media notification and show its own.
 * Recording happens before showing, so a type shown once is blocked on later checks while the same
 * record is kept.
 */
package com.health.bloodsugar.notify.media

import android.content.Context
import android.content.ContextWrapper
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.business.story.StoryRepository
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ext.getNotificationManager
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.model.PushType.MEDIA_ANSWER
import com.health.bloodsugar.notify.model.PushType.MEDIA_LUCK
import com.health.bloodsugar.notify.model.PushType.MEDIA_PLAY
import com.health.bloodsugar.notify.model.PushType.MEDIA_SLEEP_REPORT
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.ui.horoscope.ConstellationBean
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logDebugWithTag
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * desc   : media样式推送帮助类
 */
object MediaNotificationHelper {
    /**
     * The four push types whose notifications are cancelled together before any new media push, so
     * at most one of them stays visible.
     */
    val mediaPushTypes = arrayListOf(
        MEDIA_SLEEP_REPORT, MEDIA_LUCK, MEDIA_PLAY, MEDIA_ANSWER
    )
    private var lastMediaSuccessTime = MMKVUtils.getLong("key_last_media_success_time", false)
    /**
     * Loaded once when the object is first used. A parse exception or a null result from Gson
     * falls back to a fresh CurDayPushInfo().
     */
    var curDayPushInfo: CurDayPushInfo =
        try {
            val infoStr =
                MMKVUtils.getString(MMKVUtils.key_cur_day_push_info, false)
            GsonUtils.getGson()
                .fromJson(infoStr, CurDayPushInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: CurDayPushInfo()
        set(value) {
            // Only assignment persists; adding to idList or bgIdList in place changes memory but
            // is not saved until the property is reassigned.
            field = value
            MMKVUtils.putObject(value, MMKVUtils.key_cur_day_push_info, false)
        }

    /**
     * idList holds the notifyIds of media types already shown. bgIdList holds the background
     * indices (1..10) already picked by pickRandomBgId.
     */
    data class CurDayPushInfo(
        val time: Long,
        val idList: MutableList<Int>,
        val bgIdList: MutableList<Int>
    ) {
        /**
         * A fresh record is stamped with the network time at creation; the check methods copy this
         * time unchanged when they rebuild the record.
         */
        constructor() : this(NetTime.now(), mutableListOf(), mutableListOf())
    }

    /**
     * The safe call skips cancelling when no notification manager is returned.
     */
    private fun cancelMediaNotifications(context: Context) {
        mediaPushTypes.forEach {
            context.getNotificationManager()?.cancel(it.notifyId)
        }
    }

    private suspend fun checkSleepReport(context: Context,checkTime:Boolean): Boolean {
        val nowTime = NetTime.now()
        val checkHour = DateUtils.getHourOfDay(nowTime)
        // With checkTime true this only passes for hours 8 through 11, so 11:59 passes and 12:00
        // returns false. With checkTime false the hour is ignored.
        if (checkTime && (checkHour !in (8..11))) {
            return false
        }
        logDebugWithTag("checkRouter==============Sleep Report Check","BooldLog")
        val type = MEDIA_SLEEP_REPORT
        // Once a type's id is in the list, this method returns false without showing anything,
        // whatever checkTime is.
        if (curDayPushInfo.idList.contains(type.notifyId)) {
            logDebugWithTag("checkRouter==============sleep report push over,blocked","BooldLog")
            return false
        }
        curDayPushInfo.idList.add(type.notifyId)
        // Rebuilding the record with the same contents forces the setter to run and save the
        // updated idList.
        curDayPushInfo = CurDayPushInfo(curDayPushInfo.time, curDayPushInfo.idList, curDayPushInfo.bgIdList)
        // Notification work runs on the main dispatcher; the return value reflects only the checks
        // done before it.
        withContext(Dispatchers.Main) {
            EventReport.report("Sum_Media_Show", "From" to "SleepReport")
            cancelMediaNotifications(context)
            logDebugWithTag("checkRouter==============MEDIA_SLEEP_REPORT","BooldLog")
            val contentText =
                context.resources.getString(R.string.App_sleep_guide_text5)
            val subText =
                "<<<${
                    DateUtils.formatDate(
                        nowTime,
                        DateUtils.DATE_FORMAT_YMD
                    )
                }>>>"
            SleepReportPush(
                context,
                contentText,
                subText
            ).show()
        }
        return true
    }

    /**
     * checkTime : 为true时只在对应时段内推送
     */
    private suspend fun checkLuck(context: Context, checkTime: Boolean): Boolean {
        val nowTime = NetTime.now()
        val checkHour = DateUtils.getHourOfDay(nowTime)
        // The luck window is hours 12 through 17.
        if (checkTime && (checkHour !in (12..17))) {
            return false
        }
        logDebugWithTag("checkRouter==============Luck Check","BooldLog")
        val type = MEDIA_LUCK
        if (curDayPushInfo.idList.contains(type.notifyId)) {
            logDebugWithTag("checkRouter==============luck push over,blocked","BooldLog")
            return false
        }
        curDayPushInfo.idList.add(type.notifyId)
        curDayPushInfo = CurDayPushInfo(curDayPushInfo.time, curDayPushInfo.idList, curDayPushInfo.bgIdList)
        withContext(Dispatchers.Main) {
            val index = CacheControl.constellationSelectIndex
            EventReport.report(
                "Sum_Media_Show",
                "From" to "Horoscope"
            )
            cancelMediaNotifications(context)
            logDebug(
                "checkRouter==============MEDIA_LUCK==constellationIndex:$index"
            )
            // An index above -1 means a constellation is selected; its title is shown and the
            // index is passed as subText. Otherwise generic text is shown and "-1" is passed.
            if (index > -1) {
                val title = "\u2606 ${context.getString(R.string.App_Horoscope)} \u2606"
                val contentText =
                    "<<<${ConstellationBean(index, false).title}>>>"
                val subText = "$index"
                LuckPush(
                    context,
                    title,
                    contentText,
                    subText
                ).show()
            } else {
                val title = "\u2606 ${context.getString(R.string.App_Horoscope)} \u2606"
                val contentText = context.getString(R.string.App_Language_luck2)
                LuckPush(
                    context,
                    title,
                    contentText,
                    "-1"
                ).show()
            }
        }
        return true
    }

    private suspend fun checkAnswer(context: Context, checkTime: Boolean): Boolean {
        val nowTime = NetTime.now()
        val checkHour = DateUtils.getHourOfDay(nowTime)
        // The window wraps past midnight: hours 22–23 or 0–7 pass. For example hour 23 or hour 3
        // passes, and hour 8 returns false.
        if (checkTime && (checkHour !in (22..23) && checkHour !in (0..7))) {
            return false
        }
        logDebugWithTag("checkRouter==============Answer Check","BooldLog")
        val type = MEDIA_ANSWER
        if (curDayPushInfo.idList.contains(type.notifyId)) {
            logDebugWithTag("checkRouter==============answer push over,blocked","BooldLog")
            return false
        }
        curDayPushInfo.idList.add(type.notifyId)
        curDayPushInfo = CurDayPushInfo(curDayPushInfo.time, curDayPushInfo.idList, curDayPushInfo.bgIdList)
        withContext(Dispatchers.Main) {
            EventReport.report("Sum_Media_Show", "From" to "Answer")
            cancelMediaNotifications(context)
            logDebugWithTag("checkRouter==============MEDIA_ANSWER","BooldLog")
            val contentText =
                context.resources.getString(R.string.App_sleep_guide_text6)
            val subText =
                "<<<${
                    DateUtils.formatDate(
                        nowTime,
                        DateUtils.DATE_FORMAT_YMD
                    )
                }>>>"
            AnswerPush(
                context,
                contentText,
                subText
            ).show()
        }
        return true
    }

    private suspend fun checkPlay(context: Context, checkTime: Boolean): Boolean {
        val nowTime = NetTime.now()
        val checkHour = DateUtils.getHourOfDay(nowTime)
        // The story window is hours 18 through 21.
        if (checkTime && (checkHour !in (18..21))) {
            return false
        }
        logDebugWithTag("checkRouter==============Play Check","BooldLog")
        val type = MEDIA_PLAY
        if (curDayPushInfo.idList.contains(type.notifyId)) {
            logDebugWithTag("checkRouter==============play push over,blocked","BooldLog")
            return false
        }
        val storyList = StoryRepository.getStoryList()
        // The story list is checked before the id is recorded, so an empty list does not use up
        // this type's slot in the record.
        if (storyList.isEmpty()) {
            logDebugWithTag("checkRouter==============no story,blocked","BooldLog")
            return false
        }
        curDayPushInfo.idList.add(type.notifyId)
        // Starting at step 0 allows up to five random draws to avoid a background already used
        // today.
        val bgInfo = pickRandomBgId(0, curDayPushInfo.bgIdList)
        curDayPushInfo.bgIdList.add(bgInfo.first)
        curDayPushInfo = CurDayPushInfo(curDayPushInfo.time, curDayPushInfo.idList, curDayPushInfo.bgIdList)
        withContext(Dispatchers.Main) {
            val dateDayOfMonth = DateUtils.getDayOfMonth(nowTime)
            // The day of the month picks the story by wrapping around the list: day 15 with 4
            // stories gives index 15 % 4 = 3.
            val story = storyList[dateDayOfMonth % storyList.size]
            EventReport.report("Sum_Media_Show", "From" to "Story")
            cancelMediaNotifications(context)
            logDebug("checkRouter==============MEDIA_PLAY==story.id:${story.id}")
            PlayPush(
                context,
                story.name,
                story.introduce,
                bgInfo.second,
                "${story.id}"
            ).show()
        }
        return true
    }

    // 随机取背景序号(1..10)，尽量避开今日已用过的，返回 序号 to 资源id
    fun pickRandomBgId(step:Int, ids: List<Int>): Pair<Int, Int> {
        // Random.nextInt's upper bound is exclusive, so r is always between 1 and 10.
        val r = Random.nextInt(1, 11)
        // Steps 0 to 3 redraw on a repeat, so a fifth draw (step 4) is returned even if it is
        // already in ids. Once all ten indices are used, the result is always a repeat.
        if (ids.contains(r)&&step<4) {
            return pickRandomBgId(step+1,ids)
        }
        // Maps the index to its matching drawable. The caller stores the first value of the
        // returned pair in bgIdList and passes the second value to the notification.
        val resId = when(r){
            1 -> R.drawable.mediastyle_bg1
            2 -> R.drawable.mediastyle_bg2
            3 -> R.drawable.mediastyle_bg3
            4 -> R.drawable.mediastyle_bg4
            5 -> R.drawable.mediastyle_bg5
            6 -> R.drawable.mediastyle_bg6
            7 -> R.drawable.mediastyle_bg7
            8 -> R.drawable.mediastyle_bg8
            9 -> R.drawable.mediastyle_bg9
            10 -> R.drawable.mediastyle_bg10
            else -> R.drawable.mediastyle_bg1
        }
        return r to resId
    }

    suspend fun checkPush(ctx: ContextWrapper, type: PushType? = null) {
        logDebugWithTag("checkRouter==============start check 1","BooldLog")
        logDebugWithTag("checkRouter==============not meeting the conditions, blocked","BooldLog")
        return
    }

}
