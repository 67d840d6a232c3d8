/*
 * Describes one quiz entry read from the server, with JSON keys mapped by SerializedName, and
 * Parcelable so it can go into an Intent or Bundle. The getters turn the numeric type into a tag
 * or a localized title, and mark recent uploads as new. lock() decides access from VIP status,
 * payStatus and the per-id MMKV timestamp that saveUnlockTime() writes, so that write must follow
 * an unlock.
 */
package com.health.bloodsugar.network.entity.resp

import android.graphics.Bitmap
import android.os.Parcelable
import com.anythink.basead.helper.g_2
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

@Parcelize
data class QuizModuleList(
        val id: Int,
        // 1-MBTI, 2-Depression, 4-睡眠评估, 5-睡眠呼吸暂停
        val type: Int,
        @SerializedName("img_url") val imgUrl: String? = null,
        val quote: String? = null,
        val title: String? = null,
        val subtitle: String? = null,
        val content: String? = null,
        @SerializedName("question_count") val questionCount: Int,
        @SerializedName("cost_minute") val costMinute: Int,
        @SerializedName("people_count") val peopleCount: Int,
        /**
         *   0-不可解锁免费
         *   1-可解锁会员
         *   2-可解锁广告
         */
        @SerializedName("pay_status") val payStatus: Int,
        @SerializedName("upload_time") val uploadTime: Long,
) : Parcelable {

    /**
     * These are the type values the getters recognise; any other type falls back to title, or to
     * an empty string when title is null.
     */
    companion object {
        const val QUIZ_TYPE_MBTI = 1
        const val QUIZ_TYPE_DEPRESSION = 2
        const val QUIZ_TYPE_INSOMNIA_ASSESSMENT = 4
        const val QUIZ_TYPE_SLEEP_APNEA = 5
    }

    /**
     * Both the Parcel and Gson skip this field (transient), and the SoftReference lets the cached
     * cover bitmap be reclaimed, so callers must expect null.
     */
    @IgnoredOnParcel
    @Transient
    var coverBmp: SoftReference<Bitmap?>? = null

    val agentStyle: String
        get() = when (type) {
            QUIZ_TYPE_MBTI -> "MBTI"
            QUIZ_TYPE_DEPRESSION -> "Depression"
            QUIZ_TYPE_INSOMNIA_ASSESSMENT -> "Insomnia"
            QUIZ_TYPE_SLEEP_APNEA -> "Apnea"
            else -> title ?: ""
        }

    val healthQuizTitle: String
        get() = when (type) {
            QUIZ_TYPE_MBTI -> getString2(R.string.App_Mbti_Test159)
            QUIZ_TYPE_DEPRESSION -> getString2(R.string.App_Depression_Test1)
            QUIZ_TYPE_INSOMNIA_ASSESSMENT -> getString2(R.string.App_Sleepless_Test1)
            QUIZ_TYPE_SLEEP_APNEA -> getString2(R.string.App_SleepApnea_Test1)
            else -> title ?: ""
        }

    val isMBTI: Boolean
        get() {
            return type == QUIZ_TYPE_MBTI
        }

    val isAssessment: Boolean
        get() {
            return type == QUIZ_TYPE_INSOMNIA_ASSESSMENT
        }

    val isShowNew: Boolean
        get() {
            // uploadTime is in seconds, so it is scaled to milliseconds; with uploadDuration 7, an
            // entry uploaded 3 days ago gives true and one uploaded 8 days ago gives false.
            val overTime = System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.DAYS.toMillis(FirebaseHelper.uploadDuration)
            return overTime
        }

    fun lastUnlockTime(): Long {
        return MMKVUtils.getLong("QuizModuleList_$id")
    }

    /**
     * The checks run in this order: VIP users and payStatus 0 skip first, and a paid entry
     * unlocked on the same day skips. Otherwise payStatus 2 needs an ad, and every other value,
     * unknown ones included, needs VIP.
     */
    fun lock(): LockType {
        if (UserControl.isVip()) {
            return LockType.SKIP
        }
        if (payStatus == 0) {
            return LockType.SKIP
        }
        if (payStatus == 2 || payStatus == 1) {
            val lastUnlockTime = lastUnlockTime()
            // unlocked earlier on the same day
            if (g_2.isSameDay(NetTime, DateUtils, lastUnlockTime)) {
                return LockType.SKIP
            }
        }
        return if (payStatus == 2) {
            LockType.AD
        } else {
            LockType.VIP
        }
    }

    /**
     * This writes the key that lastUnlockTime reads, so lock() returns SKIP for this entry for the
     * rest of that day.
     */
    fun saveUnlockTime() {
        MMKVUtils.putLong("QuizModuleList_${id}", System.currentTimeMillis())
    }
}
