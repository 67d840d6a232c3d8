/*
 * Keeps an MMKV-persisted copy of the alarm and splash resource response (sound list and image
 * list), refreshes it from the network when it is missing or at least 24 hours old, and downloads
 * every listed sound and image into app storage, flagging each entry once its download succeeds.
 * The readiness checks, getNextImagePath and the sound list all call checkLoadResource first,
 * which starts a refresh or resumes downloads of the cached list on appScope. Download callbacks
 * change entries in place and re-save resourceCache, so that field and its MMKV copy are the
 * shared state. Image choice and night-text position each advance at most once per calendar day.
 */
package com.health.bloodsugar.ui.sleep.alarm

import android.os.Environment
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.health.bloodsugar.CTX
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.ext.getString2
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.network.download.OnDownLoadListener
import com.health.bloodsugar.network.entity.resp.ActResourcesResp
import com.health.bloodsugar.network.entity.resp.SoundEntity
import com.health.bloodsugar.ui.sleep.alarm.SleepAlarmSettingActivity.ClockType
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.MMKVUtils
import com.health.bloodsugar.utils.logDebug
import com.healthapplines.healthsense.bloodsugarhub.R
import com.ui.basers.appScope
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

object AlarmAndSplashResource {

    fun findSound(url: String): SoundEntity? {
        // When no sound has this url, the first element is returned, which is always the "none"
        // entry with an empty url; each getSoundListWithNone call also runs checkLoadResource.
        return getSoundListWithNone().find { it.url == url } ?: getSoundListWithNone().firstOrNull()
    }

    /**
     * Set before the refresh request is launched and cleared once the request returns data or an
     * exception, so overlapping callers do not start a second request.
     */
    private var loading = false
    /**
     * Restored from MMKV at first access; the lambda supplies null when nothing is stored.
     */
    @Suppress("UNCHECKED_CAST")
    private var resourceCache: ActResourcesResp? =
        MMKVUtils.getObject("AlarmAndSplashResource_Resp_11", object : TypeToken<ActResourcesResp?>() {}, false) {
            null as ActResourcesResp?
        } as ActResourcesResp?
    var wakeUpImageName: String = MMKVUtils.getString("AlarmAndSplashResource_Image_WakeUp_New", true)
    private var wakeUpImageTime: Long = MMKVUtils.getLong("AlarmAndSplashResource_Image_Time_WakeUp_New", true)
    var sleepImageName: String = MMKVUtils.getString("AlarmAndSplashResource_Image_Sleep_New", true)
    private var sleepImageTime: Long = MMKVUtils.getLong("AlarmAndSplashResource_Image_Time_Sleep_New", true)

    /**
     * Built with the same directory and url-hash name as downloadResources, so it points at the
     * file that download writes.
     */
    fun getSoundFilePath(url: String) = getDownloadDir("SoundAlarm") + File.separator + getSoundFileName(url)


    fun isImageReady(clockType: ClockType, url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return true
        }
        checkLoadResource()
        // WakeUp maps to typeParam 1 and every other clock type to 2, the same mapping used by
        // getImageFileName and getNextImagePath.
        val needType = if (clockType == ClockType.WakeUp) {
            1
        } else {
            2
        }
        val imageEntity = resourceCache?.imgList?.firstOrNull { it.imgUrl == url }
        if (imageEntity?.downloaded == true) {
            // 如果下载了背景图，需要判断第二张图是否也下载了
            val imageEntity2 = resourceCache?.imgList?.firstOrNull { it.typeParam == needType }
            if (imageEntity2?.downloaded == true) {
                return true
            }
            // 如果没有第二张图，也不影响使用
            return resourceCache?.imgList.isNullOrEmpty()
        }
        return false
    }

    /**
     * A downloaded sound is not enough: the first image of the clock's type must also be
     * downloaded, otherwise false is returned.
     */
    fun isSoundReady(clockType: ClockType, soundUrl: String): Boolean {
        // 没有声音时不需要下载
        if (TextUtils.isEmpty(soundUrl)) {
            return true
        }
        checkLoadResource()
        val needType = if (clockType == ClockType.WakeUp) {
            1
        } else {
            2
        }
        val soundEntity = resourceCache?.soundList?.firstOrNull { it.url == soundUrl }
        if (soundEntity?.downloaded == true) {
            val imageEntity = resourceCache?.imgList?.firstOrNull { it.typeParam == needType }
            if (imageEntity?.downloaded == true) {
                return true
            }
        }
        return false
    }

    private fun checkLoadResource() {
        // A null lastUpdateTime counts as 0, so such a cache is always stale; with an update at
        // 10:00 yesterday, a call at 09:59 today skips the refresh and one at 10:00 starts it.
        if (!loading && (resourceCache == null || System.currentTimeMillis() - (resourceCache?.lastUpdateTime
                ?: 0) >= TimeUnit.HOURS.toMillis(24))
        ) {
            loading = true
            appScope.launch {
                val result = NetApi.instance.requestWithNetApi { getActResources() }
                if (result.exception == null) {
                    result.data?.let {
                        // The time is stamped locally at fetch so the 24-hour window counts from
                        // this device's refresh.
                        it.lastUpdateTime = System.currentTimeMillis()
                        // Replacing the cache drops the downloaded flags of the previous copy; the
                        // loop below restores them only for sound files already on disk, while
                        // images are flagged again only when their download succeeds.
                        saveResource(it)
                        loading = false
                        downloadResources(it)
                        // 重新设置已经下载过的
                        resourceCache?.let { resp ->
                            resp.soundList.forEach { sound ->
                                val file =
                                    File("${getDownloadDir("SoundAlarm")}${File.separator}${getSoundFileName(sound.url)}")
                                if (file.exists()) {
                                    sound.downloaded = true
                                }
                            }
                            saveResource(resp)
                        }
                    }
                }
                if (result.exception != null) {
                    loading = false
                }
            }
        } else {
            // Runs whenever no refresh starts, including while one is in flight, so every caller
            // re-requests the downloads of the cached list.
            appScope.launch {
                // 无需刷新时，继续下载已缓存的资源
                resourceCache?.let { resp ->
                    downloadResources(resp)
                }
            }
        }
    }

    /**
     * Sounds go to SoundAlarm under an mp3 name from the url hash and images go to ImgAlarm under
     * a type-tagged name; the success callbacks flag the entry and save resourceCache rather than
     * the argument, which in the refresh path is the same object because saveResource ran first.
     */
    private suspend fun downloadResources(it: ActResourcesResp) {
        it.soundList.forEach { sound ->
            if (!TextUtils.isEmpty(sound.url)) {
                DownLoadManager.download(
                    sound.name, sound.url,
                    getDownloadDir("SoundAlarm"), getSoundFileName(sound.url), false,
                    object : OnDownLoadListener {
                        override fun onSuccess(total: Long, key: String, filePath: String) {
                            sound.downloaded = true
                            saveResource(resourceCache)
                        }

                        // Failures leave the entry unflagged, so it is requested again on the next
                        // checkLoadResource.
                        override fun onError(key: String, t: Throwable) {

                        }

                        override fun onStart(key: String) {

                        }

                        override fun onProgress(total: Long, current: Int, key: String, speed: Long) {

                        }
                    }
                )
            }
        }
        it.imgList?.forEach { img ->
            if (!img.imgUrl.isNullOrEmpty()) {
                DownLoadManager.download(
                    img.imgUrl, img.imgUrl,
                    getDownloadDir("ImgAlarm"), getImageFileName(img.typeParam, img.imgUrl), false,
                    object : OnDownLoadListener {
                        override fun onSuccess(total: Long, key: String, filePath: String) {
                            img.downloaded = true
                            saveResource(resourceCache)
                        }

                        override fun onError(key: String, t: Throwable) {

                        }

                        override fun onStart(key: String) {

                        }

                        override fun onProgress(total: Long, current: Int, key: String, speed: Long) {

                        }
                    }
                )
            }
        }
    }

    /**
     * Uses the app's external files directory when storage is mounted and that directory is
     * available; otherwise, or if either call throws, it falls back to a subfolder of internal
     * filesDir.
     */
    fun getDownloadDir(name: String) = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        try {
            if (CTX.getContext().getExternalFilesDir(name) != null) {
                CTX.getContext().getExternalFilesDir(name)!!.absolutePath
            } else {
                CTX.getContext().filesDir.absolutePath + File.separator + name
            }
        } catch (e: Exception) {
            CTX.getContext().filesDir.absolutePath + File.separator + name
        }
    } else {
        CTX.getContext().filesDir.absolutePath + File.separator + name
    }

    /**
     * Returns an empty string when there is no cache or no image of the type; a returned path may
     * not exist yet, which isImageReady reports.
     */
    fun getNextImagePath(clockType: ClockType): String {
        checkLoadResource()
        var imgName = ""
        if (clockType == ClockType.WakeUp) {
            if (TextUtils.isEmpty(wakeUpImageName) || !DateUtils.isSameDay(System.currentTimeMillis(), wakeUpImageTime)) {
                val imgUrls = resourceCache?.imgList?.filter { it.typeParam == 1 }?.map { it.imgUrl ?: "" }
                    ?: return ""
                if (imgUrls.isEmpty()) {
                    return ""
                }
                // With urls [a, b, c]: a stored b gives index 2 (c), a stored c wraps to 0 (a),
                // and a name not in the list gives indexOf -1, so index 0 (a).
                val index = (imgUrls.indexOf(wakeUpImageName) + 1) % imgUrls.size
                wakeUpImageName = imgUrls[index]
                MMKVUtils.putString("AlarmAndSplashResource_Image_WakeUp_New", wakeUpImageName, true)
                wakeUpImageTime = System.currentTimeMillis()
                MMKVUtils.putLong(wakeUpImageTime, "AlarmAndSplashResource_Image_Time_WakeUp_New", true)
            }
            // On the same day the stored url is reused even if the current list no longer contains
            // it.
            imgName = wakeUpImageName
        } else {
            if (TextUtils.isEmpty(sleepImageName) || !DateUtils.isSameDay(System.currentTimeMillis(), sleepImageTime)) {
                val imgUrls = resourceCache?.imgList?.filter { it.typeParam == 2 }?.map { it.imgUrl ?: "" }
                    ?: return ""
                if (imgUrls.isEmpty()) {
                    return ""
                }
                val index = (imgUrls.indexOf(sleepImageName) + 1) % imgUrls.size
                sleepImageName = imgUrls[index]
                MMKVUtils.putString("AlarmAndSplashResource_Image_Sleep_New", sleepImageName, true)
                sleepImageTime = System.currentTimeMillis()
                MMKVUtils.putLong(sleepImageTime, "AlarmAndSplashResource_Image_Time_Sleep_New", true)
            }
            imgName = sleepImageName
        }
        return getDownloadDir("ImgAlarm") + File.separator + getImageFileName(
            if (clockType == ClockType.WakeUp) {
                1
            } else {
                2
            }, imgName
        )
    }

    private fun getImageFileName(type: Int, imageUrl: String): String {
        return try {
            logDebug("getVideoFileName $imageUrl")
            "${imageUrl.hashCode()}_${type}." + imageUrl.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "png")
        } catch (e: Exception) {
            "${imageUrl.hashCode()}_${type}" + ".png"
        }
    }

    /**
     * Every sound file uses the mp3 extension whatever the url ends with; equal urls always give
     * the same name.
     */
    private fun getSoundFileName(url: String) = url.hashCode().toString() + ".mp3"

    /**
     * Returns a new list, so callers may change it without touching the cache; the inserted "none"
     * entry has an empty url and is marked downloaded.
     */
    fun getSoundListWithNone(): ArrayList<SoundEntity> {
        checkLoadResource()
        val result = ArrayList<SoundEntity>(resourceCache?.soundList ?: emptyList<SoundEntity>())
        result.add(0, SoundEntity("", getString2(R.string.App_Content_None), true))
        return result
    }

    /**
     * Updates memory and MMKV together; passing null stores null in both.
     */
    private fun saveResource(resource: ActResourcesResp?) {
        resourceCache = resource
        MMKVUtils.putObjectAndCommit(resource, "AlarmAndSplashResource_Resp_11", false)
    }

    /**
     * The first call only records the time; a call on a later day advances the position modulo
     * total, e.g. 4 becomes 0 with total 5, and a total of zero then throws ArithmeticException.
     */
    fun getNextNightTextPosition(total: Int): Int {
        val now = System.currentTimeMillis()
        if (CacheControl.nightTextShowTime == 0L) {
            CacheControl.nightTextShowTime = now
            MMKVUtils.putLong(now, "key_night_text_show_time", false)
        }
        val lastDisplay = CacheControl.nightTextShowTime
        if (!DateUtils.isSameDay(lastDisplay, now)) {
            CacheControl.nightTextShowTime = now
            MMKVUtils.putLong(now, "key_night_text_show_time", false)
            CacheControl.nightTextPosition = (CacheControl.nightTextPosition + 1) % total
            MMKVUtils.putInt(CacheControl.nightTextPosition, "key_night_text_position", false)
        }
        return CacheControl.nightTextPosition
    }
}
