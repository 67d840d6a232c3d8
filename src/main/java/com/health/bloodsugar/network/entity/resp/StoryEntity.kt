/*
 * Models a story that Gson parses, and decides whether to mark it new and whether it is locked.
 * lock() returns SKIP for VIP users and for free stories. Ad or VIP stories are also skipped when
 * the unlock time stored in MMKV under "StoryEntity_" plus the id falls on the same day. That time
 * comes from saveUnlockTime, which callers must invoke after an unlock. Sorting through
 * BaseSortBean uses isFree.
 */
package com.health.bloodsugar.network.entity.resp

import com.anythink.basead.helper.g_2
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.model.BaseSortBean
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import java.util.concurrent.TimeUnit

class StoryEntity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("img_url")
    val coverUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("author")
    val author: String,
    @SerializedName("introduce")
    val introduce: String,
    @SerializedName("chapter_count")
    val chapterCount: Int,
    /**
     * 0:free
     * 1:vip
     * 2:ad
     */
    @SerializedName("pay_status")
    val payStatus: Int,
    @SerializedName("upload_time")
    val uploadTime: Long,
) : BaseSortBean {

    fun isFree(): Boolean {
        return payStatus == 0
    }

    fun isShowNew(): Boolean {
        // uploadTime is in seconds, so it is scaled to milliseconds. With uploadDuration at 7, a
        // story uploaded 3 days ago counts as new.
        return (System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.DAYS.toMillis(FirebaseHelper.uploadDuration))
    }

    fun isShowNewAndLess48Hour(): Boolean {
        // The 48-hour limit narrows the result only when uploadDuration exceeds two days.
        return isShowNew() && (System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.HOURS.toMillis(48))
    }

    override fun isSortFree(): Boolean {
        return isFree()
    }

    fun lock(): LockType {
        if (UserControl.isVip()) {
            return LockType.SKIP
        }
        // Only paid statuses consult the stored unlock time.
        if (payStatus == 2 || payStatus == 1) {
            // already unlocked within the same day
            if (g_2.isSameDay(
                    NetTime,
                    DateUtils,
                    lastUnlockTime()
                )
            ) return LockType.SKIP
        }
        // Any payStatus other than 0 or 2 falls through to VIP.
        return if (payStatus == 0) LockType.SKIP
        else if (payStatus == 2) LockType.AD
        else LockType.VIP
    }

    fun saveUnlockTime() {
        MMKVUtils.putLong(KEY_UNLOCK + id, System.currentTimeMillis())
    }

    fun lastUnlockTime(): Long {
        return MMKVUtils.getLong(KEY_UNLOCK + id)
    }

    private companion object {
        const val KEY_UNLOCK = "StoryEntity_"
    }
}
