/*
 * Holds one noise track with its volume, selection, download and play state, plus per-language
 * names. Derived properties pull a file name from the url, pick the name for the current language,
 * and prefer a cached local path once downloaded.
 */
package com.health.bloodsugar.dp.table

import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.health.bloodsugar.business.breath.BreatheSoundCacheUtil
import com.health.bloodsugar.player.multiple.NoiseDownload
import com.health.bloodsugar.utils.LanguageUtils
import java.io.File

@TypeConverters(MapConverters::class)
data class NoisePlayEntity(
    @PrimaryKey
    val id: Int,            // 音乐唯一id
    var url: String,             // 音乐的url
    val name: String? = null,           // 音乐的名称
    val size: String? = null,           // 音乐的size
    var volume: Float = DEFAULT_VOLUME,        // 该音乐的音量
    val currentPlay: Long = 0,
    val timeStamp: Long = 0,
    val duration: Int? = null,     // 音乐时长
    var isSelect: Boolean = false, // 这个音乐是否被选中
    var downloadStatus: Int = -1, // 下载状态,默认 -1
    @PlayStatus
    var playStatus: Int = PlayStatus.PLAY, // 播放器播放的状态
    val nameMap: HashMap<String, String>?
) {
    companion object {
        const val DEFAULT_VOLUME = 0.5f
    }

    /**
     * Takes the text after the last slash, so a url ending in /rain.mp3 gives rain.mp3; a url
     * without a slash gives an empty name.
     */
    val fileName: String get() {
        return if (url.contains("/")) {
            url.substring(url.lastIndexOf("/") + 1)
        } else {
            ""
        }
    }

    val nameWithLanguage: String get() {
        if(nameMap == null || nameMap.isEmpty()){
            return name ?: ""
        }
        return nameMap[LanguageUtils.getLanguageCode()]?.takeIf { it.isNotEmpty() } ?: name ?: ""
    }

    val pathOrUrl: String get() {
        // Needs both a download status of 0 and a file present under fileName; otherwise the
        // remote url is returned.
        return if(downloadStatus == 0 && NoiseDownload.isDownloaded(fileName)){
            BreatheSoundCacheUtil.getFolderPath("noise") + File.separator + fileName
        }else{
            url
        }
    }
}
