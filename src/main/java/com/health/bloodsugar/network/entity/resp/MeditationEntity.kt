/*
 * Gson model of a meditation item that is also a BaseSortBean, which sorts it by whether it is
 * free. Its lock state follows the same rules as a bar entry, but the stored unlock time is keyed
 * by id. isShowNew and isShowNewAndLess48Hour compare the current time with uploadTime.
 */
package com.health.bloodsugar.network.entity.resp

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.model.BaseSortBean
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

class MeditationEntity(
    //id
    @SerializedName("id")
    val id: Int,
    //icon地址
    @SerializedName("icon_url")
    val iconUrl: String,
    //名字
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: Int,
    //简介
    @SerializedName("introduction")
    val introduction: String,
    //会员类型
    @SerializedName("pay_status")
    val payStatus: Int,
    @SerializedName("upload_time")
    val uploadTime: Long
) : BaseSortBean {
    /**
     * The soft reference lets the bitmap be reclaimed under memory pressure, so callers must
     * handle both a null reference and a cleared one.
     */
    var coverBmp: SoftReference<Bitmap>? = null
    override fun isSortFree() = isFree()

    fun isFree() = payStatus == 0

    fun isShowNew(): Boolean {
        // uploadTime is in seconds, hence the * 1000; the length of the new window in days comes
        // from FirebaseHelper.uploadDuration.
        return (System.currentTimeMillis() - uploadTime * 1000) < TimeUnit.DAYS.toMillis(FirebaseHelper.uploadDuration)
    }

    fun isShowNewAndLess48Hour(): Boolean {
        if (!isShowNew()) return false
        // Example: an item uploaded 30 hours ago that is still inside the new window gives true,
        // and one uploaded 50 hours ago gives false.
        return (System.currentTimeMillis() - uploadTime * 1000) < TimeUnit.HOURS.toMillis(48)
    }

    // 付费项当天解锁过则不再上锁
    fun lock(): LockType = if (UserControl.isVip() || payStatus == 0) LockType.SKIP else if (payStatus == 2 || payStatus == 1) {
        if (DateUtils.isSameDay(System.currentTimeMillis(), lastUnlockTime())) {
            LockType.SKIP
        } else {
            if (payStatus == 2) LockType.AD else LockType.VIP
        }
    } else if (payStatus == 2) {
        LockType.AD
    } else {
        LockType.VIP
    }

    fun lastUnlockTime() = MMKVUtils.getLong("MeditationEntity_$id")

    fun saveUnlockTime() {
        MMKVUtils.putLong("MeditationEntity_$id", System.currentTimeMillis())
    }
}
