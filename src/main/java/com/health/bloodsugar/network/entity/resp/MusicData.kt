/*
 * A Gson-deserialized, parcelable music track that derives its download key and storage path, its
 * "new" flags and its lock state. isDownloading checks the id against MusicRepository's shared set
 * of downloading ids. lock() combines the user's VIP status, payStatus and a per-track unlock
 * timestamp that saveUnlockTime stores in MMKV under "MusicData_<id>". A track needing an ad or
 * VIP therefore reports SKIP only after saveUnlockTime has run on the day checked.
 */
package com.health.bloodsugar.network.entity.resp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.model.BaseSortBean
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.ui.sleep.music.MusicRepository
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.anythink.basead.helper.g_2
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MusicData(
    @SerializedName("category_id")
    val categoryId: Int,
    val desc: String,
    val duration: Int,
    @SerializedName("icon_url")
    val iconUrl: String,
    val id: Int,
    val name: String,
    @SerializedName("pay_status")
    // 0免费 1，会员用户才能解锁 2，广告解锁
    var payStatus: Int,
    val size: String,
    val url: String,
    @SerializedName("upload_time")
    val uploadTime: Long,
    var isDownloaded: Boolean = false
) : Parcelable, BaseSortBean {

    /**
     * Not written to the parcel, and a recreated instance gets itself back through this
     * initializer. As a body property, it is also left out of data-class equality.
     */
    @IgnoredOnParcel
    var item: Any = this

    /**
     * Example: id 7 with url "x/r.mp3" gives "7_x/r.mp3".
     */
    val downloadTag: String
        get() = "${id}_${url}";

    val saveFullPath: String
        get() = BreatheSoundCacheUtil.getFolderPath("music_aids") + File.separator + saveName

    /**
     * The extension is the text after the last dot of the url. Name "Rain", id 7, url "x/r.mp3"
     * gives "Rain_7.mp3", while a url with no dot leaves a trailing dot: "Rain_7.".
     */
    val saveName: String
        get() = "${name}_${id}.${url.substringAfterLast(".", "")}"

    // 正在下载
    fun isDownloading(): Boolean {
        return MusicRepository.downloadingIds.contains(id)
    }

    fun isFree(): Boolean {
        return payStatus == 0
    }

    fun isShowNew(): Boolean {
        // uploadTime is in seconds, so it is scaled to milliseconds. With uploadDuration 7, an
        // upload 3 days old is new.
        return System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.DAYS.toMillis(
            FirebaseHelper.uploadDuration
        )
    }

    fun isShowNewAndLess48Hour(): Boolean {
        // Adds a 48-hour cap; with uploadDuration 1, the shorter 24-hour window decides.
        return isShowNew() && System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.HOURS.toMillis(
            48
        )
    }

    // 未下载且未进行下载
    fun isUnDownload(): Boolean {
        return !isDownloaded && !isDownloading()
    }

    fun lastUnlockTime(): Long {
        return MMKVUtils.getLong("MusicData_$id")
    }

    fun saveUnlockTime() {
        // 保存时间戳
        MMKVUtils.putLong("MusicData_$id", System.currentTimeMillis())
    }

    /**
     * VIP or free always skips. Status 1 or 2 skips when the stored unlock time is today;
     * otherwise 2 needs an ad and 1 needs VIP. Unknown statuses need VIP.
     */
    fun lock(): LockType {
        return when {
            UserControl.isVip() || payStatus == 0 -> LockType.SKIP // VIP或免费视为跳过
            payStatus == 2 || payStatus == 1 -> {
                val lastUnlock = lastUnlockTime()
                if (g_2.isSameDay(NetTime, DateUtils, lastUnlock)) {
                    LockType.SKIP // 已解锁
                } else if (payStatus == 2) {
                    LockType.AD // 广告解锁
                } else {
                    LockType.VIP // 其他需要VIP解锁
                }
            }

            else -> LockType.VIP // 兜底逻辑
        }
    }

    /**
     * Sorting treats only payStatus 0 as free and ignores VIP status.
     */
    override fun isSortFree(): Boolean =
        isFree()

}
