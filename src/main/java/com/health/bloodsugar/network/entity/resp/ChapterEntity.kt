/*
 * Describes one chapter parsed from the server and decides, through lock(), whether it can play
 * now, using a per-chapter unlock time stored in MMKV.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime

class ChapterEntity(
    @SerializedName("idx")
    val idx: Int,
    @SerializedName("sound_url")
    val soundUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("pay_status")
    val payStatus: Int // 0 免费的，1vip，2视频解锁
) {

    /**
     * Not read from the JSON; set it before reading or saving unlock times, since it forms part of
     * the MMKV key.
     */
    var storyId: Int = 0

    // 获取上次解锁的时间
    fun lastUnlockTime(): Long {
        return MMKVUtils.getLong("ChapterEntity_${storyId}_${idx}")
    }

    // 保存每次的解锁时间
    fun saveUnlockTime() {
        MMKVUtils.putLong("ChapterEntity_${storyId}_${idx}", System.currentTimeMillis())
    }

    /**
     * VIP users and free chapters skip, and so do paid or video chapters last unlocked on the
     * current network-time day; for example, payStatus 2 unlocked yesterday gives AD.
     */
    fun lock(): LockType =
        if (UserControl.isVip()) {
            LockType.SKIP
        } else {
            if (payStatus == 0) {
                LockType.SKIP
            } else if ((payStatus == 2 || payStatus == 1)
                && DateUtils.isSameDay(lastUnlockTime(), NetTime.now())
            ) {
                LockType.SKIP
            } else {
                if (payStatus == 2) {
                    LockType.AD
                } else {
                    LockType.VIP
                }
            }
        }
}
