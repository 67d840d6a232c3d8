/*
 * Gson-parsed, parcelable noise entry that also decides how playback is gated. lock() weighs the
 * user's VIP state, payStatus and a per-item unlock time kept in MMKV. saveUnlockTime() writes
 * that time under the same key lastUnlockTime() reads, so an unlock holds only while the
 * g_2.isSameDay check passes. The download and "new" flags are computed on each read from shared
 * player state and the clock.
 */
package com.health.bloodsugar.network.entity.resp

import android.os.Parcelable
import com.anythink.basead.helper.g_2
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.model.BaseSortBean
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.health.bloodsugar.track.FirebaseHelper
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import kotlinx.android.parcel.Parcelize
import java.util.HashMap
import java.util.concurrent.TimeUnit

@Parcelize
data class NoiseData(
    @SerializedName("category_id")
    val categoryId: Int,
    val desc: String,
    val duration: Int,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("icon_url2")
    val iconUrl2: String,
    val id: Int,
    val name: String? = null,
    @SerializedName("pay_status")
    val payStatus: Int,
    val size: String,
    val url: String,
    var isSelect:Boolean = false,
    @SerializedName("name_map")
    val nameMap: HashMap<String,String>?,
    @SerializedName("upload_time")
    val uploadTime:Long,
):Parcelable, BaseSortBean {

    companion object{
        const val PAY_STATUS_FREE = 0
        const val PAY_STATUS_LOCK = 2
        const val PAY_STATUS_VIP = 1
    }
    /**
     * Reads the player manager's shared set by the id as a string, so it can change without this
     * object changing.
     */
    val isDownloading: Boolean
        get() {
            return MultiplePlayersManager.downloadingIds.contains(id.toString())
        }

    val isFree: Boolean
        get() {
            return payStatus == PAY_STATUS_FREE
        }

    /**
     * Gives 0 when no unlock was ever saved for this id.
     */
    fun lastUnlockTime():Long{
        return MMKVUtils.getLongOrDefault("key_noise_all_ad_show_time_" + id,0)
    }

    // uploadTime is in seconds
    val isShowNew:Boolean
        get() {
            // Both sides are in milliseconds; a future uploadTime gives a negative gap and still
            // counts as new.
            val gapTime = System.currentTimeMillis() - uploadTime*1000
            return gapTime < TimeUnit.DAYS.toMillis(FirebaseHelper.uploadDuration)
        }

    val isShowNewAndLess48Hour:Boolean
        get(){
            // Example: an item uploaded 30 hours ago passes if the FirebaseHelper window is at
            // least 2 days; one uploaded 50 hours ago never passes.
            return isShowNew && System.currentTimeMillis() - uploadTime*1000 < TimeUnit.HOURS.toMillis(48)
        }

    override fun isSortFree(): Boolean =
        isFree

    /**
     * Checked in order: VIP users and free items skip. Status 1 or 2 items unlocked the same day
     * also skip. Otherwise status 2 needs an ad, and any other status, unknown values included,
     * needs VIP.
     */
    fun lock(): LockType {
        if (UserControl.isVip()) {
            return LockType.SKIP
        }
        if (payStatus == PAY_STATUS_FREE) {
            return LockType.SKIP
        }
        if(payStatus == PAY_STATUS_LOCK || payStatus == PAY_STATUS_VIP){
            val lastUnlockTime = lastUnlockTime()
            if (g_2.isSameDay(NetTime,DateUtils,lastUnlockTime)) {
                return LockType.SKIP
            }
        }
        if (payStatus == PAY_STATUS_LOCK) {
            return LockType.AD
        }
        return LockType.VIP
    }

    /**
     * Stores wall-clock time, which lock() compares by day.
     */
    fun saveUnlockTime(){
        MMKVUtils.putLong("key_noise_all_ad_show_time_" + id,System.currentTimeMillis())
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

}
