/*
 * Models one sleep scene that is both a Room row and a Gson-parsed config item, and carries extra
 * in-memory state for display and syncing. Its video lives in a cache folder under the last path
 * segment of its URL, and calcVideoFile marks the scene empty until that file exists with content.
 * lock() chooses the unlock route from the combined or own pay status, VIP state and a per-id
 * unlock time kept in MMKV. saveUnlockTime writes that time under the same key. The companion
 * sizes videos to fill a view, diffs stored scenes against a new config and seeds bundled assets
 * into the cache.
 */
package com.health.bloodsugar.dp.table

import android.content.Context
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.NetTime
import com.healthapplines.healthsense.bloodsugarhub.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@Entity
@TypeConverters(value = [SleepMaterialConverter::class])
data class SleepMaterialEntity(
    @PrimaryKey val id: Int,

    /*视频url*/
    @SerializedName(value = "video_url")
    val videoUrl: String,

    /*封面url*/
    @SerializedName(value = "cover_url")
    val coverUrl: String,

    /*名称*/
    val name: String,

    /*是否收费*/
    @SerializedName(value = "pay_status")
    val payStatus: Int,

    /*是否默认视频*/
    @SerializedName(value = "default_flag")
    val defaultFlag: Int = 0,

    /*上传时间*/
    @SerializedName(value = "upload_time")
    val uploadTime: Long,

    /*组成音乐类型*/
    @SerializedName(value = "music_type")
    val musicType: Int,

    /*音乐id*/
    @SerializedName(value = "music_id")
    val musicId: Int,

    /*声音列表*/
    @SerializedName(value = "sound_list")
    val soundList: List<SleepSoundItem>? = null,

    var lang: String = "",

    var createTime: Long = 0,
    var sequence: Int
) {

    /*是否空数据*/
    @Ignore
    var isEmpty: Boolean = false

    /*视频宽度*/
    @Ignore
    var videoWidth: Int = 0

    @Ignore
    var videoHeight: Int = 0

    /*是否选中*/
    @Ignore
    var isSelected: Boolean = false

    /*播放状态*/
    @Ignore
    var playStatus: Int = 0

    /*合成资源的单曲*/
    @Ignore
    var musicList: List<MusicData>? = null

    /*合成资源的分类*/
    @Ignore
    var musicCategory: MusicCategory? = null

    /*合成资源的合成音轨*/
    @Ignore
    var noiseMixed: NoiseMixed? = null

    /*合成视频的付费状态*/
    @Ignore
    var combinePayStatus = -1

    /*首次同步时间*/
    @Ignore
    var origin: Long = 0

    /*同步更新时间*/
    @Ignore
    var updateTime: Long = 0

    /*同步状态，1 为当前配置中的素材*/
    @Ignore
    var status: Int = 0

    /*场景的声音*/
    val sceneFileList: List<SleepSoundItem>?
        get() = soundList

    /**
     * The scene's own pay status until a resource's is combined in (a scene read from the config
     * has no initialised fields, so combinePayStatus would read 0: free).
     */
    fun calcPayStatus() {
        combinePayStatus = payStatus
    }

    /**
     * Marks the scene as empty while its video is not downloaded yet.
     */
    fun calcVideoFile() {
        // A zero-length file also counts as missing, so the scene stays empty.
        isEmpty = !sleepVideoFileExist()
    }


    /**
     * Shares its key with saveUnlockTime; 0 means never unlocked, which is never the same day as
     * now.
     */
    fun lastUnlockTime(): Long {
        val key = "key_sleep_bg_look_ad_$id"
        return MMKVUtils.getLongOrDefault(key, 0L)
    }

    /**
     * 获取视频解锁方式
     */
    fun lock(): LockType {
        //当付费状态存在，使用付费状态，否则使用payStatus
        val pay = if (combinePayStatus > -1) {
            combinePayStatus
        } else payStatus

        // Free or VIP skips at once; for example pay 2, unlocked earlier today, skips, but
        // unlocked yesterday returns AD.
        if (UserControl.isVip() || pay == 0) {
            //会员或免费,直接返回
            return LockType.SKIP
        }

        if (pay == 2 || pay == 1) {
            //是否是同一天
            if (DateUtils.isSameDay(lastUnlockTime(), NetTime.now())) {
                return LockType.SKIP
            }
        }
        // Reached only when no same-day unlock applies; pay 1 and any other value fall through to
        // VIP.
        if (pay == 2) {
            return LockType.AD
        }
        return LockType.VIP
    }


    /**
     * Keyed by id, so each scene keeps its own daily unlock.
     */
    fun saveUnlockTime() {
        val key = "key_sleep_bg_look_ad_$id"
        MMKVUtils.putLong(key, System.currentTimeMillis())
    }


    /*是否存在*/
    fun sleepVideoFileExist(): Boolean {
        val file = getSleepVideoNameFile()
        // Treats an empty file as absent, matching calcVideoFile and copyAssetToCache.
        return file.exists() && file.length() > 0
    }


    /*视频文件名*/
    fun getVideoFileNameFromUrl(): String {
        if (videoUrl.isEmpty()) return ""
        // For "a/b/c.mp4" this yields "c.mp4"; two URLs ending in the same name share one cached
        // file.
        return videoUrl.substringAfterLast("/")
    }


    fun getSleepVideoNameFile(): File = File(sleepVideoDir, getVideoFileNameFromUrl())


    companion object {
        const val MUSIC_TYPE_AIDS = 1

        const val MUSIC_TYPE_MIX = 2

        private const val SLEEP_VIDEO_DIR = "/sleep_video"

        const val EMPTY_VIDEO = "sleep_default_video3.mp4"

        const val VIDEO_PLAY_STATUS_UN = 0

        const val VIDEO_PLAY_STATUS_PLAY = 1

        // Mutable and shared by all instances.
        var defaultVideoWidth = 0
        var defaultVideoHeight = 0

        // Re-resolved through BreatheSoundCacheUtil on every read.
        val sleepVideoDir: String
            get() = BreatheSoundCacheUtil.getFolderPath(SLEEP_VIDEO_DIR)

        val emptyVideo: String
            get() = sleepVideoDir + "/" + EMPTY_VIDEO

        val emptyCover: Int
            get() = R.mipmap.bg_sleep_default_video3

        fun calculateVideoScale(
            videoWidth: Float,
            videoHeight: Float,
            itemWidth: Float,
            itemHeight: Float
        ): Float {
            // Returns the factor that makes the video cover the item, cropping the overflow, and
            // returns 1 when any size is zero.
            var scale = 1f
            if (videoHeight == 0f || videoWidth == 0f || itemHeight == 0f || itemWidth == 0f) {
                return scale
            }
            val srcScale = videoWidth / videoHeight
            val itemScale = itemWidth / itemHeight
            if (srcScale < itemScale) {
                scale = itemWidth / (srcScale * itemHeight)
            } else if (srcScale > itemScale) {
                // Video 1920x1080 in item 1080x1920: fitted height is 1080*1080/1920 = 607.5, so
                // scale = 1920/607.5 ≈ 3.16; equal ratios keep 1.
                scale = itemHeight / (itemWidth * videoHeight / videoWidth)
            }
            return scale
        }


        /**
         * Scenes that the new config no longer has ([ChangedList.delete]), and scenes that are new
         * or differ from the stored row of the same id ([ChangedList.addUpdate]). The stamps (lang,
         * createTime) are not compared.
         */
        fun filterChanged(stored: List<SleepMaterialEntity>, scenes: List<SleepMaterialEntity>): ChangedList {
            // Deletion is decided by id alone.
            val delete = stored.filter { old -> scenes.none { it.id == old.id } }
            val addUpdate = scenes.filter { scene ->
                stored.none { it.copy(lang = "", createTime = 0) == scene.copy(lang = "", createTime = 0) }
            }
            return ChangedList(delete, addUpdate)
        }

        // Writes only when the target is missing or empty; assetPath is joined directly to
        // targetName, so it must end with a separator.
        fun copyAssetToCache(context: Context, assetPath: String, targetName: String) {
            val file = File(sleepVideoDir, targetName)
            if (!file.exists() || file.length() <= 0) {
                try {
                    val inputStream: InputStream = context.assets.open("$assetPath$targetName")
                    inputStream.use { input ->
                        FileOutputStream(file).use { output ->
                            input.copyTo(output, bufferSize = 8 * 1024)
                        }
                    }
                } catch (e: IOException) {
                    // Failures are printed and swallowed, so callers must check the file
                    // themselves.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * filterChanged always fills both lists, possibly empty.
     */
    class ChangedList(val delete: List<SleepMaterialEntity>?, val addUpdate: List<SleepMaterialEntity>)
}
