/*
 * Holds the app's settings and small pieces of state in one Kotlin object, loading each stored
 * value through MMKVUtils when the object is first accessed. Most properties are plain fields that
 * are read once at that point. Assigning one of them changes only the in-memory copy. Values are
 * written back to storage only by the custom setters, the set…F methods, the clear… functions,
 * markSleepTestUsed and the reminder-time list properties. Id and article lists are stored as a
 * count key plus one JSON string per index and are rebuilt in order at load time. Aliases near the
 * end delegate to earlier properties. Helper functions turn the stored height and weight, where -1
 * means unset, into display text for the chosen unit system.
 */
package com.health.bloodsugar.cache

import android.text.TextUtils
import android.text.format.DateFormat
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.CTX
import com.health.bloodsugar.ext.convertLength
import com.health.bloodsugar.ext.convertWeight
import com.health.bloodsugar.ext.roundFloat
import com.health.bloodsugar.network.entity.UserInfoManager
import com.health.bloodsugar.network.entity.model.RemindTime
import com.health.bloodsugar.network.entity.resp.Articles
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils

/**
 * 描述: 页面或者全局配置信息
 */
object CacheControl {
    /**
     * Like most fields below, this value is read from storage once, when CacheControl is first
     * accessed. It has no custom setter, so assigning it does not rewrite the key.
     */
    var subscribeGuideTime: Long =
        MMKVUtils.getLong("key_subscribe_guide_time", false)

    /**
     * The initializer and the setter use the same key and flag, so a token assigned here is the
     * one read back after a restart.
     */
    var fcmToken: String =
        MMKVUtils.getString("key_fcm_token", false)
        set(value) {
            field = value
            MMKVUtils.putString("key_fcm_token", value, false)
        }

    var isFcmTokenPosted: Boolean =
        MMKVUtils.getBoolean("key_fcm_token_POST", useDefault = true)

    /**
     * Falls back to 0 when the key is absent. Assignments stay in memory only.
     */
    var firstStartAppTime: Long =
        MMKVUtils.getLongOrDefault(0L, "key_first_start_app_time", false)

    var isStarCommentShowOver: Boolean =
        MMKVUtils.getBoolean("KEY_IS_STAR_COMMENT_SHOW_OVER", false)

    var isNoFeedback: Boolean =
        MMKVUtils.getBoolean("key_staring", defaultValue = true)

    var newUserGuideShown: Boolean =
        MMKVUtils.getBoolean("key_new_user_guide", true, true)

    var isFlashLightOn: Boolean = MMKVUtils.getBoolean("key_flash_light", useDefault = true)

    var lastUseLanguage: String = MMKVUtils.getString("key_last_use_language", true)

    var openAppTime: Long = MMKVUtils.getLong("key_open_app_time", true)

    var lastInitTime: Long = MMKVUtils.getLong("key_last_init_time", true)

    var lastInitVersionCode: Long = MMKVUtils.getLong("key_last_init_ver_code", true)

    var lastShowSplashAdTime: Long = MMKVUtils.getLong("key_last_show_splash_ad_time", true)

    var lastPushCheckVersionTime: Long =
        MMKVUtils.getLong("key_last_push_check_ver_time", true)

    var lastPushShowVersionTime: Long =
        MMKVUtils.getLong("key_last_push_show_ver_time", true)

    var backgroundTime: Long = MMKVUtils.getLong("KEY_BACKGROUND_TIME", true)

    var pressureEditGuideShown: Boolean =
        MMKVUtils.getBoolean("KEY_PRESSURE_EDIT_GUIDE_SHOW", true, true)

    /**用户生日*/
    var birthTime: Long = MMKVUtils.getLongOrDefault(0L, "KEY_BIRTH_TIME", false)
        set(value) {
            // The setter updates the field first and then stores it under the key the initializer
            // reads. Until something is stored, callers see 0.
            field = value
            MMKVUtils.putLong(value, "KEY_BIRTH_TIME", false)
        }

    /**用户性别*/
    var userGender: Int =
        MMKVUtils.getIntOrDefault(UserInfoManager.Gender.Male.ordinal, "KEY_USER_GENDER", false)
        set(value) {
            // Gender is kept as the enum ordinal, so it defaults to the ordinal of Male.
            // Reordering that enum would change what stored numbers mean.
            field = value
            MMKVUtils.putInt(value, "KEY_USER_GENDER", false)
        }

    /**用户身高 cm, -1 表示未设置*/
    var userHeight: Float =
        try {
            // MMKV decodeFloat returns -1 when the key is absent. An exception also yields -1, the
            // same unset marker that userHeightOrDefault and formatHeight check. setUserHeightF
            // writes this key with the same flag, false.
            MMKVUtils.getMmkv(false).decodeFloat("KEY_USER_HEIGHT", -1f)
        } catch (e: Exception) {
            e.printStackTrace()
            -1f
        }

    /**单位制: 0==公制, 1==英制*/
    var unitSystem: Int =
        MMKVUtils.getIntOrDefault(if (UserInfoManager.isEuropeAndAmerica) 1 else 0, "key_company", false)

    /**用户体重 kg, -1 表示未设置*/
    var userWeight: Float =
        try {
            // Weight is read through getMmkv(true), the same flag setUserWeightF writes with. Both
            // an absent key and an exception leave the -1 unset marker.
            MMKVUtils.getMmkv(true).decodeFloat("key_user_weight", -1f)
        } catch (e: Exception) {
            e.printStackTrace()
            -1f
        }

    /**用户目标步数*/
    var targetSteps: Int = MMKVUtils.getIntOrDefault(6000, "KEY_DAT_TARGET_STEPS", false)

    /**是否显示记录*/
    var showRecord: Boolean = MMKVUtils.getBoolean("KEY_SHOW_RECORD", true, true)

    /**每日喝水杯数*/
    var waterCup: Int = MMKVUtils.getIntOrDefault(8, "KEY_WATER_CUP", false)

    /**水杯容量大小*/
    var waterCapacity: Float = try {
        // The value is 250 both when nothing is stored and when decoding throws.
        MMKVUtils.getMmkv(false).decodeFloat("KEY_WATER_CAPACITY_NEW", 250f)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        250f
    }

    /**已读的新闻ids*/
    var readNewsIds: List<Int> = mutableListOf<Int>().apply {
        // Rebuilds the list from a count stored under the key plus "_array_index", followed by one
        // JSON string per indexed key. Empty strings are skipped. An exception ends the loop but
        // keeps the entries already added. Example: count 3 with entries "5", "" and "9" gives [5,
        // 9]. Assigning a new list does not rewrite these keys.
        try {
            val count = MMKVUtils.getInt("KEY_READ_NEWS_IDS" + "_array_index", false)
            var value: String
            for (index in 0 until count) {
                value = MMKVUtils.getString("KEY_READ_NEWS_IDS$index", false)
                if (!TextUtils.isEmpty(value)) {
                    add(GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**已推送的新闻ids*/
    var pushedArticleIds: List<Int> = mutableListOf<Int>().apply {
        // Uses the same count-plus-indexed-JSON layout as readNewsIds, under its own key prefix.
        try {
            val count = MMKVUtils.getInt("KEY_PUSHED_ARTICLES_IDS" + "_array_index", false)
            var value: String
            for (index in 0 until count) {
                value = MMKVUtils.getString("KEY_PUSHED_ARTICLES_IDS$index", false)
                if (!TextUtils.isEmpty(value)) {
                    add(GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**缓存的新闻数据*/
    var cachedArticles: List<Articles> = mutableListOf<Articles>().apply {
        try {
            // Uses the same layout, but each entry is decoded as a whole Articles object and the
            // flag is true. A malformed entry stops loading there, and the articles before it stay
            // in the list.
            val count = MMKVUtils.getInt("KEY_CACHE_ARTICLES_0711" + "_array_index", true)
            var value: String
            for (index in 0 until count) {
                value = MMKVUtils.getString("KEY_CACHE_ARTICLES_0711$index", true)
                if (!TextUtils.isEmpty(value)) add(
                    GsonUtils.getGson().fromJson(value, object : TypeToken<Articles>() {}.type)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**上次请求新闻的时间*/
    var lastArticlesTime: Long = MMKVUtils.getLong("KEY_LAST_ARTICLES_TIME_0711", false)

    //缓存的喝水容量单位
    var drinkCapacityUnit: String = MMKVUtils.getStringOrDefault(
        "key_drink_capacity_unit", if (UserInfoManager.isEuropeAndAmerica) {
            "OZ"
        } else {
            "ML"
        }, true
    )

    var lastSyncSequence: Long = MMKVUtils.getLong("KEY_LAST_SYN_DATA_SEQUENCE", false)
    var lastSyncTime: Long = MMKVUtils.getLongOrDefault(0L, "KEY_LAST_SYN_TIME", false)

    var showWaterNotify: Boolean = MMKVUtils.getBoolean("KEY_DRINK_WATER_CLOCK_GUIDE", true)
    /**
     * Holds -1 until a unit id has been stored.
     */
    var bloodGlucoseUnitId: Int =
        MMKVUtils.getIntOrDefault(-1, "KEY_BLOOD_GLUCOSE_UNIT_ID", false)
    var checkUpdateTime: Long = MMKVUtils.getLongOrDefault(0L, "KEY_CHECK_UPDATE_TIME", false)
    val lastNoticeSetTime: Long = MMKVUtils.getLong("key_last_go_to_notice_set", false)
    var firstDrinkWater: Boolean = MMKVUtils.getBoolean("KEY_FIRST_DRINK_WATER", true)
    var firstAddPressure: Boolean = MMKVUtils.getBoolean("KEY_FIRST_ADD_PRESSURE", true)
    var firstAddRate: Boolean = MMKVUtils.getBoolean("KEY_FIRST_ADD_RATE", true)
    var firstAddGlucose: Boolean = MMKVUtils.getBoolean("KEY_FIRST_ADD_GLUCOSE", true)
    var launchAppCount: Long = MMKVUtils.getLong("key_launcher_app_count3", true)

    /**
     * The setter writes with flag true, matching the read, so the flag survives a restart.
     */
    var isRunAfNew: Boolean = MMKVUtils.getBoolean("key_is_run_af_new", false, true)
        set(value) {
            field = value
            MMKVUtils.putBoolean("key_is_run_af_new", value, true)
        }

    var selectedLanguage: String = MMKVUtils.getString("key_select_lang", true)
    var lastLoadArticlesTime: Long = MMKVUtils.getLong("key_last_load_articles_time", true)
    /**
     * Defaults to -1. The currentConstellationSelectIndex alias writes through this setter, so
     * changes made through either name are stored.
     */
    var constellationSelectIndex: Int =
        MMKVUtils.getIntOrDefault(-1, "key_constellation_select_index", true)
        set(value) {
            field = value
            MMKVUtils.putInt(value, "key_constellation_select_index", true)
        }

    var sleepVibrateOn: Boolean = MMKVUtils.getBoolean("sleep_sleep_vibrate_on", true)

    /**
     * The default comes from DateUtils.getTimeFromHourMinute(8, 30) and applies only when no alarm
     * time was stored.
     */
    var sleepWakeupAlarmTime: Long = MMKVUtils.getLongOrDefault(
        DateUtils.getTimeFromHourMinute(8, 30), "sleep_wakeup_alarm", false
    )

    /**
     * Rebuilds the wake-up alarm days with the same count-plus-indexed-JSON layout. Empty entries
     * are skipped.
     */
    var sleepWakeupAlarmWeek: List<Int> = mutableListOf<Int>().apply {
        try {
            val count = MMKVUtils.getInt("sleep_wakeup_alarm_week" + "_array_index", true)
            var value: String
            for (index in 0 until count) {
                value = MMKVUtils.getString("sleep_wakeup_alarm_week$index", true)
                if (!TextUtils.isEmpty(value)) {
                    add(GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The default is 10 * 60 * 1000 = 600000 ms, which is ten minutes. The sleepDelayTime alias
     * reads and writes this field.
     */
    var sleepSleepDelayTime: Long = MMKVUtils.getLongOrDefault(
        10 * 60 * 1000L, "sleep_sleep_delay_time", true
    )

    var sleepWakeupDelayTime: Long = MMKVUtils.getLongOrDefault(
        10 * 60 * 1000L, "sleep_wakeup_delay_time", true
    )

    /**
     * Bedtime alarm days are loaded with the same layout. The sleepRepeatDays alias points here,
     * so assigning through it changes only this in-memory list.
     */
    var sleepSleepAlarmWeek: List<Int> = mutableListOf<Int>().apply {
        try {
            val count = MMKVUtils.getInt("sleep_sleep_alarm_week" + "_array_index", true)
            var value: String
            for (index in 0 until count) {
                value = MMKVUtils.getString("sleep_sleep_alarm_week$index", true)
                if (!TextUtils.isEmpty(value)) {
                    add(GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    var sleepSleepAlarmWeekSaved: Boolean =
        MMKVUtils.getBoolean("sleep_sleep_alarm_week_saved", useDefault = true)

    var sleepWakeupAlarmSaved: Boolean =
        MMKVUtils.getBoolean("sleep_wakeup_alarm_saved", useDefault = true)

    var sleepWakeupAlarmSavedEnter: Boolean =
        MMKVUtils.getBoolean("sleep_wakeup_alarm_savedenter", useDefault = true)

    var sleepWakeupAlarmSound: String =
        MMKVUtils.getString("sleep_wakeup_alarm_sound", true)

    var sleepSleepAlarmSound: String =
        MMKVUtils.getString("sleep_sleep_alarm_sound", true)

    /**
     * The default comes from getTimeFromHourMinute(22, null). The sleepClockTime alias reads and
     * writes this field.
     */
    var sleepSleepAlarmTime: Long =
        MMKVUtils.getLongOrDefault(DateUtils.getTimeFromHourMinute(22, null), "sleep_sleep_alarm", false)

    var wakeAlarmOn: Boolean =
        MMKVUtils.getBoolean("sleep_wake_alarm_on", true)

    var wakeVibrateOn: Boolean =
        MMKVUtils.getBoolean("sleep_wake_vibrate_on", true)

    var sleepAlarmOn: Boolean =
        MMKVUtils.getBoolean("sleep_sleep_alarm_on", true)

    var lastSleepAlarmTime: Long =
        MMKVUtils.getLong("last_sleep_push_time", false)

    var lastWakeupAlarmTime: Long =
        MMKVUtils.getLong("last_wake_push_time", false)

    /**
     * -1 is returned while no entity id is stored.
     */
    var sleepCurrentEntityId: Long =
        MMKVUtils.getLongOrDefault(-1L, "sleep_cur_entity_id", false)

    var sleepMonitorStartTime: Long =
        MMKVUtils.getLong("sleep_monitor_start_time", false)

    var sleepMonitorEndTime: Long =
        MMKVUtils.getLong("sleep_monitor_end_time", false)

    var sleepTipShown: Boolean =
        MMKVUtils.getBoolean("sleep_report_tip_show")

    var sleepLastSleepDuration: Long =
        MMKVUtils.getLong("sleep_last_sleep_duration", false)

    /**
     * -1 is returned while no score is stored.
     */
    var sleepLastSleepScore: Int =
        MMKVUtils.getIntOrDefault(-1, "sleep_last_sleep_score", false)

    var noReadReportPushId: Long =
        MMKVUtils.getLongOrDefault(-1L, "sleep_no_read_report_push_id", false)

    var sleepReportRed: Boolean =
        MMKVUtils.getBoolean("key_sleep_report_red")

    var sleepMonitorRunning: Boolean =
        MMKVUtils.getBoolean("sleep_monitor_running")

    var sleepShowTips: Boolean =
        MMKVUtils.getBoolean("sleep_sleep_show_tips")

    //运行时状态，不持久化
    var noiseStartTime: Long = 0L

    /**
     * Falls back to "MIN60" when nothing is stored.
     */
    var noiseTimerType: String =
        MMKVUtils.getStringOrDefault("noise_timer_type", "MIN60", false)

    var sleepAiDownloadRetryDetected: Boolean =
        MMKVUtils.getBoolean("key_sleep_ai_download_retry_detected", useDefault = true)

    /**
     * Defaults to "LIST_CYCLE". The playRepeatMode alias is backed by this property.
     */
    var musicPlayMode: String = MMKVUtils.getStringOrDefault(
        "music_play_mode",
        "LIST_CYCLE",
        false
    )
        set(value) {
            // Because the alias delegates here, writes through playRepeatMode also reach storage.
            field = value
            MMKVUtils.putString("music_play_mode", value, false)
        }

    /**
     * Falls back to "CANCEL". There is no setter, so changes stay in memory.
     */
    var musicTimerType: String = MMKVUtils.getStringOrDefault(
        "music_timer_type",
        "CANCEL",
        false
    )

    /**
     * Start time is written to storage on every assignment, so it is still available after the
     * process restarts.
     */
    var musicStartTime: Long = MMKVUtils.getLong("music_start_time", false)
        set(value) {
            field = value
            MMKVUtils.putLong(value, "music_start_time", false)
        }

    var sleepSwitchReported: Boolean =
        MMKVUtils.getBoolean("sleep_sleep_switch_reported", false)

    val isFromAdUser: Boolean = MMKVUtils.getBoolean("key_is_from_ad_user", false, true)

    var pushEnabled: Boolean = MMKVUtils.getBoolean("key_click_partner_program", false, true)

    var reportPermissionJson: String =
        MMKVUtils.getString("key_report_permission_json_content", true)

    /**
     * Until a choice is stored, the value is 1 when the device uses 24-hour time and 0 otherwise.
     */
    var timeFormat24h: Int =
        MMKVUtils.getIntOrDefault(
            if (DateFormat.is24HourFormat(CTX.getContext())) 1 else 0,
            "key_setting_time_unit",
            true
        )

    var nightTextShowTime: Long =
        MMKVUtils.getLong("key_night_text_show_time", false)

    var nightTextPosition: Int =
        MMKVUtils.getInt("key_night_text_position", false)

    //是否已显示睡眠监测引导页
    var sleepHomeGuideShow: Boolean =
        MMKVUtils.getBoolean("key_sleep_home_guide_show", true)

    //首次启动后隐藏睡眠监测引导页
    var firstLaunchSleepHomeGuideHide: Boolean =
        MMKVUtils.getBoolean("key_first_launch_sleep_home_guide_hide", true)

    var forceRefreshSnoreLabel: Boolean =
        MMKVUtils.getBoolean("key_force_refresh_snore_label", true, true)

    //以下为运行时状态，不持久化
    var starCommentPrompted: Boolean = false

    /**
     * This field and the ones after it start from fixed values on every launch and are not read
     * from storage.
     */
    var snoreRecordEnabled: Boolean = false

    var snoreRecordStartTime: Long = 0L

    var homeTipsReady: Boolean = true

    var sleepTestFrom: String = ""

    var dataSyncEnabled: Boolean = true

    var showSleepTestGuide: Boolean = true

    var moodMorningReminderOn: Boolean = false

    var moodMorningReminderSaved: Boolean = false

    /**
     * Starts at 0 in memory. It is separate from getMorningMoodTime, which reads its own stored
     * key with an 8:30 default.
     */
    var moodMorningReminderTime: Long = 0L

    /**
     * Unlike the plain fields around it, this list is loaded from storage with the
     * count-plus-indexed-JSON layout, under the morning reminder key.
     */
    var moodMorningWeek: List<Int> = mutableListOf<Int>().apply {
        try {
            val count = MMKVUtils.getInt("key_record_mood_reminder_morning_week" + "_array_index", true)
            var value: String
            for (index in 0 until count) {
                value = MMKVUtils.getString("key_record_mood_reminder_morning_week$index", true)
                if (!TextUtils.isEmpty(value)) {
                    add(GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    var moodAfternoonReminderOn: Boolean = false

    var moodAfternoonReminderSaved: Boolean = false

    var moodAfternoonReminderTime: Long = 0L

    /**
     * Afternoon days use the same stored layout and parsing rules as moodMorningWeek.
     */
    var moodAfternoonWeek: List<Int> = mutableListOf<Int>().apply {
        try {
            val count = MMKVUtils.getInt("key_record_mood_reminder_afternoon_week" + "_array_index", true)
            var value: String
            for (index in 0 until count) {
                value = MMKVUtils.getString("key_record_mood_reminder_afternoon_week$index", true)
                if (!TextUtils.isEmpty(value)) {
                    add(GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    var moodNightReminderOn: Boolean = false

    var moodNightReminderSaved: Boolean = false

    var moodNightReminderTime: Long = 0L

    /**
     * Night days use the same stored layout and parsing rules as moodMorningWeek.
     */
    var moodNightWeek: List<Int> = mutableListOf<Int>().apply {
        try {
            val count = MMKVUtils.getInt("key_record_mood_reminder_night_week" + "_array_index", true)
            var value: String
            for (index in 0 until count) {
                value = MMKVUtils.getString("key_record_mood_reminder_night_week$index", true)
                if (!TextUtils.isEmpty(value)) {
                    add(GsonUtils.getGson().fromJson(value, object : TypeToken<Int>() {}.type))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    var firstHandleLaunchResult: Boolean = false

    var lastPushOpenTime: Long = 0L

    var pendingTag: String = ""

    var tipsEnabled: Boolean = true

    var snoreDataNotify: Boolean = false

    var guideReady: Boolean = true

    /**
     * Storage is read on every access rather than once. The value is true while the key is absent.
     */
    val isFirstHomeDream: Boolean
        get() = MMKVUtils.getBoolean("key_first_home_dream", defaultValue = true)

    /**
     * Writes false. After that, isFirstHomeWhitenoise stops returning its true default.
     */
    fun clearFirstHomeWhitenoise() {
        MMKVUtils.putBoolean("key_first_home_whitenoise", false, false)
    }

    /**
     * Reads on every call and returns true until clearFirstHomeWhitenoise has stored false.
     */
    fun isFirstHomeWhitenoise(): Boolean {
        return MMKVUtils.getBoolean("key_first_home_whitenoise", defaultValue = true)
    }

    /**
     * Each id has its own key, so the result is true for an id until clearFirstAidNoiseGuide is
     * called with that same id.
     */
    fun isFirstAidNoiseGuideShown(id: Int): Boolean {
        return MMKVUtils.getBoolean("key_first_aids_noise_$id", defaultValue = true)
    }

    /**
     * Affects only the key for the given id. Other ids keep their own flags.
     */
    fun clearFirstAidNoiseGuide(id: Int) {
        MMKVUtils.putBoolean("key_first_aids_noise_$id", false, false)
    }

    /**
     * Every read goes through getObject with an ArrayList<RemindTime> TypeToken and a trailing
     * lambda that builds an empty list. To store changes, assign the list back; the setter writes
     * it with putObjectAndCommit.
     */
    var pressureMeasureTimes: java.util.ArrayList<RemindTime>
        get() {
            return MMKVUtils.getObject(
                "key_pressure_measure_times",
                object : TypeToken<java.util.ArrayList<RemindTime>?>() {},
                false
            ) { java.util.ArrayList<RemindTime>() } as java.util.ArrayList<RemindTime>
        }
        set(value) = MMKVUtils.putObjectAndCommit(value, "key_pressure_measure_times", false)

    /**
     * Heart-rate reminder times use the same getObject and putObjectAndCommit pattern under their
     * own key.
     */
    var rateMeasureTimes: java.util.ArrayList<RemindTime>
        get() {
            return MMKVUtils.getObject(
                "key_heart_measure_times",
                object : TypeToken<java.util.ArrayList<RemindTime>?>() {},
                false
            ) { java.util.ArrayList<RemindTime>() } as java.util.ArrayList<RemindTime>
        }
        set(value) = MMKVUtils.putObjectAndCommit(value, "key_heart_measure_times", false)

    /**
     * Blood-sugar reminder times use the same read and write pattern.
     */
    var sugarMeasureTimes: java.util.ArrayList<RemindTime>
        get() {
            return MMKVUtils.getObject(
                "key_sugar_measure_times",
                object : TypeToken<java.util.ArrayList<RemindTime>?>() {},
                false
            ) { java.util.ArrayList<RemindTime>() } as java.util.ArrayList<RemindTime>
        }
        set(value) = MMKVUtils.putObjectAndCommit(value, "key_sugar_measure_times", false)

    /**
     * Water reminder times use the same read and write pattern.
     */
    var waterTimes: java.util.ArrayList<RemindTime>
        get() {
            return MMKVUtils.getObject(
                "key_water_times",
                object : TypeToken<java.util.ArrayList<RemindTime>?>() {},
                false
            ) { java.util.ArrayList<RemindTime>() } as java.util.ArrayList<RemindTime>
        }
        set(value) = MMKVUtils.putObjectAndCommit(value, "key_water_times", false)

    /**用户身高，未设置时取默认值*/
    fun userHeightOrDefault(): Float =
        if (userHeight == -1f) UserInfoManager.DEFAULT_HEIGHT() else userHeight

    /**用户体重，未设置时取默认值*/
    fun userWeightOrDefault(): Float =
        if (userWeight == -1f) UserInfoManager.DEFAULT_WEIGHT() else userWeight

    /**
     * The default weight replaces the argument only when both the stored weight and the argument
     * are -1. The chosen value is converted with convertWeight(0, unitSystem) and then
     * roundFloat(2). A whole result drops its decimals: 70.0 becomes "70", while 70.25 stays
     * "70.25".
     */
    fun formatWeightValue(weight: Float): String {
        val value = (if (userWeight == -1f && weight == -1f){
                    UserInfoManager.DEFAULT_WEIGHT()
                } else {
                    weight }).convertWeight(0, unitSystem).roundFloat(2)
        val intValue = value.toInt()
        return if (value == intValue.toFloat()) intValue.toString() else value.toString()
    }

    /**
     * Any unitSystem other than 0 gets the "lbs" suffix.
     */
    fun formatWeight(weight: Float): String =
        if (unitSystem == 0) {
            "${formatWeightValue(weight)}kg"
        } else {
            "${formatWeightValue(weight)}lbs"
        }

    /**
     * Formats the stored weight without a unit. The name is shared with the property, which Kotlin
     * allows because this one is a function.
     */
    fun userWeight(): String {
        return formatWeightValue(userWeight)
    }

    /**
     * The metric branch follows formatWeightValue: -1 becomes the default height, the value is
     * converted and rounded, and whole values lose their decimals before "cm" is appended.
     */
    fun formatHeight(height: Float): String {
        return if (unitSystem == 0) {
            val value = (if (height == -1f){
                    UserInfoManager.DEFAULT_HEIGHT()
                } else {
                    height }).convertLength(0, unitSystem).roundFloat(2)
            val intValue = value.toInt()
            "${if (value == intValue.toFloat()) intValue.toString() else value.toString()}cm"
        } else {
            val length = (if (height == -1f){
                UserInfoManager.DEFAULT_HEIGHT()
            } else {
                height }).convertLength(0, unitSystem)
            // Lengths up to and including 12 are shown as 0 feet plus the whole length in inches.
            if (length <= 12) {
                "0ft${length.roundFloat(2)}in"
            } else {
                // The whole number of feet comes from integer division by 12, and the remainder
                // becomes inches. Example: a length of 70 gives 5 feet and 10 inches.
                val feet = (length / 12).toInt()
                val inches = (length - feet * 12).roundFloat(2)
                "${feet}ft${inches}in"
            }
        }
    }

    fun markSleepTestUsed() {
        MMKVUtils.putBoolean("key_use_SleepTest", true, true)
    }

    /**
     * Reads storage on every call. The default comes from getTimeFromHourMinute(8, 30) when the
     * key is absent.
     */
    fun getMorningMoodTime(): Long =
        MMKVUtils.getLongOrDefault(
            DateUtils.getTimeFromHourMinute(
                8, 30
            ), "key_record_mood_reminder_morning_time", false
        )

    /**
     * Afternoon reminder time, read on every call, with a default from getTimeFromHourMinute(12,
     * 0).
     */
    fun getAfternoonMoodTime(): Long =
        MMKVUtils.getLongOrDefault(DateUtils.getTimeFromHourMinute(12, 0), "key_record_mood_reminder_afternoon_time", false)

    /**
     * Night reminder time, read on every call, with a default from getTimeFromHourMinute(21, 0).
     */
    fun getNightMoodTime(): Long =
        MMKVUtils.getLongOrDefault(DateUtils.getTimeFromHourMinute(21, 0), "key_record_mood_reminder_night_time", false)


    // Names the callers use for the settings above.
    var currentConstellationSelectIndex: Int by ::constellationSelectIndex
    /**
     * Each alias delegates to a property reference, so a get or set runs the target's own
     * accessors. playRepeatMode persists through musicPlayMode's setter. Aliases of plain fields,
     * such as sleepClockEnabled, change only memory.
     */
    var playRepeatMode: String by ::musicPlayMode
    var sleepAiRetryDetected: Boolean by ::sleepAiDownloadRetryDetected
    var sleepClockEnabled: Boolean by ::sleepAlarmOn
    var sleepClockTime: Long by ::sleepSleepAlarmTime
    var sleepDelayTime: Long by ::sleepSleepDelayTime
    var sleepRepeatDays: List<Int> by ::sleepSleepAlarmWeek
    var sleepRingtoneId: String by ::sleepSleepAlarmSound
    var sleepVibration: Boolean by ::sleepVibrateOn
    // The bedtime tags picked for the night; pendingTag is the chosen background, a different value.
    var pendingText: String = MMKVUtils.getString("key_sleep_select_tag", true)
    var recordMoodReminderMorningOn: Boolean by ::moodMorningReminderOn
    var recordMoodReminderAfternoonOn: Boolean by ::moodAfternoonReminderOn
    var recordMoodReminderNightOn: Boolean by ::moodNightReminderOn
    val morningMoodTime: Long @JvmName("morningMoodTimeValue") get() = getMorningMoodTime()
    val afternoonMoodTime: Long @JvmName("afternoonMoodTimeValue") get() = getAfternoonMoodTime()
    val nightMoodTime: Long @JvmName("nightMoodTimeValue") get() = getNightMoodTime()

    /** Whether the ad for the mood VIP tip was already played. */
    var adPlayedFlag: Boolean = MMKVUtils.getBoolean("key_mood_ad_played", false, true)
        set(value) {
            // The setter updates the field, then writes with flag true, the same flag the
            // initializer reads with.
            field = value
            MMKVUtils.putBoolean("key_mood_ad_played", value, true)
        }

    /** Last mood-record sync sequence received from the server. */
    var moodSyncMaxSequence: Long = MMKVUtils.getLong("key_mood_sync_max_sequence", false)
        set(value) {
            // Every assignment persists the sequence, so the next sync resumes from the last
            // received value.
            field = value
            MMKVUtils.putLong(value, "key_mood_sync_max_sequence", false)
        }

    /** Id of the downloaded snore model, -1 when none. */
    var snoreModelId: Long = MMKVUtils.getLongOrDefault(-1L, "key_snore_model_id", false)
        set(value) {
            // Assigning -1 stores the same value the initializer uses when no model is saved.
            field = value
            MMKVUtils.putLong(value, "key_snore_model_id", false)
        }

    //运行时状态，不持久化
    var cacheReady: Boolean = false
    /**
     * This group of fields resets on each launch and is never written to storage here.
     */
    var dataReady: Boolean = false
    var sleepReportReady: Boolean = false
    var pendingUploadFlag: Boolean = false
    var lastBackupTime: Long = 0L
    var lastPlayingTime: Long = 0L

    /** The user's weight in kg, or the default when unset. */
    fun countWeigth(): Float = userWeightOrDefault()
    /**
     * Returns the stored weight formatted without a unit. weightWithUnit appends kg or lbs for any
     * given weight.
     */
    fun currentWeightText(): String = userWeight()
    fun weightWithUnit(weight: Float): String = formatWeight(weight)

    /** Saves the height (cm) and weight (kg) entered on the BMI page. */
    fun setUserHeightF(height: Float) {
        // Assigning userHeight alone changes only memory. The putFloat that follows stores the
        // height under the key and flag the initializer reads.
        userHeight = height
        MMKVUtils.putFloat("KEY_USER_HEIGHT", height, false)
    }

    fun setUserWeightF(weight: Float) {
        userWeight = weight
        // The weight is written with flag true, the same flag the userWeight initializer passes to
        // getMmkv, so it is read back after a restart.
        MMKVUtils.putFloat("key_user_weight", weight, true)
    }
}
