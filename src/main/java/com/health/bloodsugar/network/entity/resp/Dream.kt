/*
 * Models one dream entry that Gson parses from the server list, and decides whether it is free,
 * newly uploaded, or locked behind an ad or VIP. saveUnlockTime stores the unlock time in MMKV
 * under its id, and later lock() calls read that time back to skip the lock for the rest of the
 * day.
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
import com.health.bloodsugar.utils.NetTime
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

data class Dream(
    @SerializedName("id")
    var id: Long,
    /**
     * 缩略图Url
     */
    @SerializedName("img_url")
    var imgUrl: String,
    /**
     * 标题
     */
    @SerializedName("title")
    var title: String,
    /**
     * 更新时间
     */
    @SerializedName("update_time")
    var updateTime: Long,
    @SerializedName("pay_status")
    val payStatus: Int,
    /**
     * 内容
     */
    val content: String,
    @SerializedName("upload_time")
    val uploadTime: Long,
) : BaseSortBean {

    /**
     * Transient keeps Gson from reading or writing the cached cover, and the SoftReference lets
     * the bitmap be collected under memory pressure.
     */
    @Transient
    var coverBmp: SoftReference<Bitmap>? = null

    override fun isSortFree(): Boolean {
        return isFree()
    }

    fun isFree(): Boolean {
        return payStatus == 0
    }

    fun isShowNew(): Boolean {
        // uploadTime is in seconds, hence the times 1000; for example, with uploadDuration 3, an
        // item uploaded 2 days ago still shows as new.
        return System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.DAYS.toMillis(
            FirebaseHelper.uploadDuration
        )
    }

    fun isShowNewAndLess48Hour(): Boolean {
        return isShowNew() && System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.HOURS.toMillis(
            48
        )
    }

    fun lastUnlockTime(): Long {
        return MMKVUtils.getLong("Dream_$id")
    }

    /**
     * 是否需要支付才能解锁
     */
    fun lock(): LockType {
        // For a non-VIP user on a paid item, status 1 or 2 skips the lock if the item was unlocked
        // earlier that same day. Otherwise status 2 needs an ad and any other nonzero status needs
        // VIP.
        if (!UserControl.isVip() && !isFree()) {
            if (payStatus == 2 || payStatus == 1) {
                if (DateUtils.isSameDay(NetTime.now(), lastUnlockTime())) return LockType.SKIP
            }
            return if (payStatus == 2) LockType.AD else LockType.VIP
        }
        return LockType.SKIP
    }

    fun saveUnlockTime() {
        MMKVUtils.putLong("Dream_$id", System.currentTimeMillis())
    }
}
