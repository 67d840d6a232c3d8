/*
 * Gson model of a meditation track that works out its own lock state. lock() reads the per-url
 * unlock time that saveUnlockTime() stores through MMKVUtils, so saveUnlockTime must run after an
 * unlock for lock() to return SKIP for the rest of that day.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils

class MeditationBarEntity(
    //id
    @SerializedName("idx") val idx: Int,
    //地址
    @SerializedName("url") val url: String,
    //名字
    @SerializedName("name") val name: String,
    //时长
    @SerializedName("duration") val duration: Int,
    @SerializedName("pay_status") val payStatus: Int,
    @SerializedName("upload_time") val uploadTime: Long
){
    // 付费项当天解锁过则不再上锁
    fun lock(): LockType = if (UserControl.isVip() || payStatus == 0) LockType.SKIP else if (payStatus == 2 || payStatus == 1) {
        // Example: a payStatus 2 item unlocked earlier today gives SKIP, and one unlocked
        // yesterday gives AD.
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

    /**
     * The key is built from url, so entries with the same url share one stored unlock time.
     */
    fun lastUnlockTime() = MMKVUtils.getLong("BarEntity_${url}")

    fun saveUnlockTime() {
        MMKVUtils.putLong("BarEntity_${url}", System.currentTimeMillis())
    }
}
