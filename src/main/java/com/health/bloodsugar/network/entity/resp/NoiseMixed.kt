/*
 * Describes one server-sent sound mix made of several noises, as parsed by Gson, and decides how
 * it is shown: a localized title, whether it counts as new, and whether playing it needs nothing,
 * an ad or VIP. The lock state combines the user's VIP status with a per-mix unlock time kept in
 * MMKV, which saveUnlockTime writes and lock reads.
 */
package com.health.bloodsugar.network.entity.resp

import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.model.BaseSortBean
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import java.util.concurrent.TimeUnit

data class NoiseMixed(
    val id: Int,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("bg_url")
    val bgUrl: String,
    val name: String?,
    val type: Int,
    val title: String,
    @SerializedName("pay_status")
    val payStatus: Int,//0Free、1VIP Free、2Ads
    val list: List<NoiseData>,
    @SerializedName("upload_time")
    val uploadTime: Long
): BaseSortBean {

    var noiseIds = ""
    /**
     * 混音名称多语言
     */
    val nameWithLanguage: String
        get() {
            // Joins each noise's name in the current language, falling back to its plain name, so
            // sounds "Rain" and "Wind" give "Rain,Wind".
            val sb = StringBuilder()
            list.forEach {
                val map = it.nameMap
                if (map.isNullOrEmpty()) {
                    sb.append(it.name)
                } else {
                    val finalName = map[LanguageUtils.getLanguageCode()] ?: it.name
                    sb.append(finalName)
                }
                sb.append(",")
            }
            if (sb.isNotEmpty()) {
                // Every entry appends a comma, so this strips the final one.
                if (sb.lastIndexOf(",") == sb.length - 1) {
                    sb.deleteCharAt(sb.length - 1)
                }
                return sb.toString()
            }
            // Reached only when the list is empty.
            return name ?: ""

        }

    /**
     * Key for this mix in the player's download set, e.g. id 7 gives "mix__7".
     */
    fun mixIdStr() = "mix__$id"

    //是否正在下载
    fun isDownloading() = MultiplePlayersManager.downloadingIds.contains(mixIdStr())


    //是否是免费音效
    fun isFree(): Boolean {
        return payStatus == PAY_STATUS_FREE
    }

    /**
     * VIP users and free mixes skip; an ad or VIP mix unlocked on the same day as NetTime.now()
     * also skips; otherwise status 2 needs an ad and any other needs VIP.
     */
    fun lock(): LockType {
        if (UserControl.isVip() || payStatus == PAY_STATUS_FREE) {
            return LockType.SKIP
        }
        if (payStatus == PAY_STATUS_LOCK || payStatus == PAY_STATUS_VIP) {
            if (DateUtils.isSameDay(NetTime.now(), lastUnlockTime())) {
                //当天已经解锁
                return LockType.SKIP
            }
        }
        return if (payStatus == PAY_STATUS_LOCK) LockType.AD else LockType.VIP
    }

    /**
     * 0 when the mix was never unlocked, which is treated as day zero.
     */
    fun lastUnlockTime(): Long {
        return MMKVUtils.getLongOrDefault("key_noise_mixes_ad_show_time_${id}", 0L)
    }

    fun saveUnlockTime() {
        MMKVUtils.putLong("key_noise_mixes_ad_show_time_${id}", System.currentTimeMillis())
    }

    override fun isSortFree() = isFree()

    companion object {

        const val PAY_STATUS_FREE = 0

        const val PAY_STATUS_VIP = 1

        const val PAY_STATUS_LOCK = 2
    }

    fun isShowNew(): Boolean {
        // uploadTime is in seconds; the mix is new within FirebaseHelper.uploadDuration days of
        // upload.
        return System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.DAYS.toMillis(
            FirebaseHelper.uploadDuration
        )
    }

    fun isShowNewAndLess48Hour(): Boolean {
        if (isShowNew()) {
            if (System.currentTimeMillis() - uploadTime * 1000 < TimeUnit.HOURS.toMillis(48)) {
                return true
            }
        }
        return false
    }
}
