/*
 * Holds the shared state behind the queued sleep-style pushes: the handler map keyed by notify id,
 * four ploy queues, and the persisted time of the last queued push. queueOf hands out a queue. On
 * the first call of a new day it rebuilds and stores all three day-part queues, while the Normal
 * queue lives only in memory for the life of the process. recordNotifyTime must be called after a
 * queued push is shown so queueTimeout can measure the gap. Ploy.isInWindow gates a ploy on the
 * time of day.
 */
package com.health.bloodsugar.notify.sleep.notify

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.notify.sleep.notify.impl.*
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The sleep-style push queues. notify (InPushControlNotify) walks the Normal queue, then the
 * morning, afternoon and evening queues, and hands each ploy to the impl of its push type. The
 * three day-part queues are rebuilt from their config every day and saved as they are pruned.
 */
object InPushControl {
    enum class QueueType { Normal, Morning, AfterNoon, Evening }

    private const val KEY_LAST_NOTIFY = "InPush_last_notify_time"
    private const val KEY_QUEUE_DAY = "Queue_List_Day"

    /** Push routing by PushType.notifyId. */
    val impls: Map<Int, BaseImpl> by lazy {
        // Built once on first access and keyed by notifyId. If two push types shared an id, the
        // later entry would replace the earlier one.
        mapOf(
            PushType.SLEEP_GOINGTOBED to GoingToBedImpl(),
            PushType.SLEEP_WEATHER_FORTUNE to WeatherFortuneImpl(),
            PushType.SLEEP_WEATHER_QUOTE to WeatherQuoteImpl(),
            PushType.SLEEP_HEART_RATE to HeartRateImpl(),
            PushType.SLEEP_PRESSURE to PressureImpl(),
            PushType.SLEEP_SUGAR to SugarImpl(),
            PushType.SLEEP_WATER to WaterImpl(),
            PushType.SLEEP_STEP to StepImpl(),
            PushType.SLEEP_REPORT to SleepReportImpl(),
            PushType.SLEEP_REPORT_WEEK to SleepReportWeekImpl(),
            PushType.SLEEP_REPORT_MONTH to SleepReportMonthImpl(),
            PushType.SLEEP_MEDITATION to MeditationImpl(),
            PushType.SLEEP_BREATHE to BreatheImpl(),
            PushType.SLEEP_DREAMS to DreamImpl(),
            PushType.SLEEP_SCIENCE to ScienceImpl(),
            PushType.SLEEP_ARTICLE to SleepArticlesImpl(),
            PushType.SLEEP_ARTICLE_FAQ to SleepFaqImpl(),
            PushType.SLEEP_STORY to StoryImpl(),
            PushType.SLEEP_MUSIC to MusicImpl(),
            PushType.SLEEP_NOISE to NoiseImpl(),
            PushType.SLEEP_HEALTH_TEST to HealthTestImpl(),
            PushType.RECORD_MOOD_MORNING to RecordMoodMorningImpl(),
            PushType.RECORD_MOOD_AFTERNOON to RecordMoodAfternoonImpl(),
            PushType.RECORD_MOOD_NIGHT to RecordMoodNightImpl(),
        ).mapKeys { it.key.notifyId }
    }

    /** Last time the user was active in the app; ploys with a retry count wait that long after it. */
    @Volatile
    var lastActivityTime = 0L

    /**
     * Null until queueOf fills them. CopyOnWriteArrayList lets one thread walk a queue while
     * another removes ploys from it.
     */
    var normalList: CopyOnWriteArrayList<Ploy>? = null
    var morningList: CopyOnWriteArrayList<Ploy>? = null
    var afterNoonList: CopyOnWriteArrayList<Ploy>? = null
    var eveningList: CopyOnWriteArrayList<Ploy>? = null

    /** When the last queued push was shown; the cross-type interval counts from it. */
    val queueTimeout: Long get() = MMKVUtils.getLong(KEY_LAST_NOTIFY, true)

    fun recordNotifyTime(time: Long) = MMKVUtils.putLong(time, KEY_LAST_NOTIFY, true)

    /**
     * Synchronized so two concurrent callers cannot both see a stale day and rebuild and save the
     * queues twice.
     */
    @Synchronized
    fun queueOf(type: QueueType): CopyOnWriteArrayList<Ploy>? {
        // Normal is built from NormalConfigFactory once per process and never written to MMKV.
        if (type == QueueType.Normal) return normalList ?: NormalConfigFactory().also { normalList = it }
        val today = DateUtils.getStartOfDay(System.currentTimeMillis())
        // The stored day is a start-of-day value. On the first call of a new day it still holds
        // the previous day's value, so all three lists are rebuilt together, even when only one
        // type was asked for.
        if (MMKVUtils.getLong(KEY_QUEUE_DAY, true) != today) {
            morningList = save(CopyOnWriteArrayList(MorningConfigFactory()), "Queue_List_Morning")
            afterNoonList = save(CopyOnWriteArrayList(AfternoonConfigFactory()), "Queue_List_AfterNoon")
            eveningList = save(CopyOnWriteArrayList(EveningConfigFactory()), "Queue_List_Evening")
            // The day is written only after the three saves, so a save that throws leaves the day
            // unchanged and the next call rebuilds again.
            MMKVUtils.putLong(today, KEY_QUEUE_DAY, true)
        }
        return when (type) {
            // On the same day the in-memory list comes first, then the saved copy, then a fresh
            // QueueFactory list. The else branch serves Evening.
            QueueType.Morning -> morningList ?: (load("Queue_List_Morning") ?: MorningQueueFactory()).also { morningList = it }
            QueueType.AfterNoon -> afterNoonList ?: (load("Queue_List_AfterNoon") ?: AfterNoonQueueFactory()).also { afterNoonList = it }
            else -> eveningList ?: (load("Queue_List_Evening") ?: EveningQueueFactory()).also { eveningList = it }
        }
    }

    /**
     * Commits the list immediately and returns the same instance, so it can be assigned in one
     * expression.
     */
    private fun save(list: CopyOnWriteArrayList<Ploy>, key: String) =
        list.also { MMKVUtils.putObjectAndCommit(it, key, true) }

    @Suppress("UNCHECKED_CAST")
    private fun load(key: String) =
        MMKVUtils.getObject(key, object : TypeToken<CopyOnWriteArrayList<Ploy>>() {}, true) { null } as? CopyOnWriteArrayList<Ploy>

    /** How long a full-screen bedtime push stays up, in ms. */
    fun getPushDuration(): Long = 60_000L

    /**
     * The notification priority applies on Android 7.1 and earlier; later versions take importance
     * from the channel instead.
     */
    fun getPriority(): Int = NotificationCompat.PRIORITY_MAX

    /** Sound of the report pushes: the default notification sound. */
    fun getSoundType(): Int = NotificationCompat.DEFAULT_SOUND

    /** A request code that differs for every push shown. */
    fun getRequestCode(): Int = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()

    fun getNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}

/** Whether now falls inside the ploy's time window; "0" means any time. */
internal fun Ploy.isInWindow(): Boolean {
    // A startTime of "0" skips the window entirely, and endTime is not read.
    if (startTime == "0") return true
    val now = System.currentTimeMillis()
    // Both times must be "HH:mm". A missing colon or a non-numeric part throws instead of
    // returning false.
    val from = startTime.split(":")
    val to = endTime.split(":")
    val start = DateUtils.getTimeAtHour24(now, from[0].toInt(), from[1].toInt())
    val end = DateUtils.getTimeAtHour24(now, to[0].toInt(), to[1].toInt())
    // The range is half-open. With 08:30 to 11:00, a now of 08:30 counts and 11:00 does not.
    return now in start until end
}
