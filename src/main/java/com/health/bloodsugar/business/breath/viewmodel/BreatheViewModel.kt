/*
 * Fetches the breathing sound list, keeps it in MMKV together with the date of the last fetch, and
 * downloads the file listed for each entry. The date key includes the language code, but the
 * response is stored under a single key. loadBreatheSound picks either the cached response or a
 * network request, and both paths end in downFitnessSoundFile on the IO dispatcher.
 */
package com.health.bloodsugar.business.breath.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.network.NetApi
import com.health.bloodsugar.network.download.DownLoadManager
import com.health.bloodsugar.network.download.OnDownLoadListener
import com.health.bloodsugar.network.entity.resp.BreatheSoundResp
import com.health.bloodsugar.ui.base.BaseViewModel
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.LanguageUtils
import com.health.bloodsugar.utils.MMKVUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BreatheViewModel : BaseViewModel() {

    /**
     * Read once at construction using the current language code, so a later language change is not
     * seen by this instance.
     */
    var lastLoadDate: String = MMKVUtils.getStringOrDefault("$BREATHE_SOUND_KEY${LanguageUtils.getLanguageCode()}", "", true)
    /**
     * A missing or unparsable stored response leaves this null, which sends loadBreatheSound to
     * the network path.
     */
    var cachedSoundResp: BreatheSoundResp? = try {
        val resp = MMKVUtils.getString(BREATHE_SOUND_RESP_KEY, true)
        GsonUtils.getGson().fromJson(resp, BreatheSoundResp::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }


    fun loadBreatheSound() {
        // The sound list is requested at most once per day and language; otherwise the cached one is used
        if (lastLoadDate == DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") && cachedSoundResp != null) {
            // Example: a saved date equal to today's yyyy-MM-dd, with a parsed response, skips the
            // request and only re-runs the downloads.
            viewModelScope.launch(Dispatchers.IO) {
                downFitnessSoundFile(cachedSoundResp!!)
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val result = NetApi.requestWithNetApi {
                    getBreatheSoundList()
                }
                // On an exception or null data nothing is saved, so the date stays stale and the
                // next call requests again.
                if (result.exception == null) {
                    val resp = result.data
                    if (resp != null) {
                        // The date and response are saved before downloading, so later calls on
                        // the same day reuse them.
                        lastLoadDate = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
                        MMKVUtils.putString("$BREATHE_SOUND_KEY${LanguageUtils.getLanguageCode()}", lastLoadDate, true)
                        cachedSoundResp = resp
                        MMKVUtils.putObject(resp, BREATHE_SOUND_RESP_KEY, true)
                        downFitnessSoundFile(resp)
                    }
                }
            }
        }
    }

    private suspend fun downFitnessSoundFile(resp: BreatheSoundResp) {
        // A null list downloads nothing; the file name derived from the type serves as both the
        // download key and the saved file name.
        resp.breatheSoundList?.forEach {
            DownLoadManager.download(
                BreatheSoundCacheUtil.getSoundFileName(it.type),
                it.soundEffectUrl,
                BreatheSoundCacheUtil.getSoundDir(),
                BreatheSoundCacheUtil.getSoundFileName(it.type),
                false,
                // Download progress and results are not tracked here
                object : OnDownLoadListener {
                    override fun onStart(key: String) {
                    }

                    override fun onFail(key: String, throwable: Throwable) {
                    }

                    override fun onSuccess(length: Long, key: String, path: String) {
                    }

                    override fun onProgress(current: Long, progress: Int, key: String, total: Long) {
                    }
                }
            )
        }
    }

    companion object {
        const val BREATHE_SOUND_KEY = "LOAD_BREATHE_SOUND_DATE"
        const val BREATHE_SOUND_RESP_KEY = "key_breathe_sound_resp"
    }
}
