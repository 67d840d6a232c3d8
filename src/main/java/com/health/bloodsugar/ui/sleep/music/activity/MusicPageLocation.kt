/*
 * Serializable description of which sleep-audio page to open and where the request came from,
 * passed to MusicMainActivity as an intent extra.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.business.meditation.MeditationRepository
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.network.entity.resp.MyMusicCategory
import com.health.bloodsugar.network.entity.resp.NoiseCategory
import java.io.Serializable

/**
 * Every non-null category object must also be serializable. fromType defaults to "Unknow".
 */
data class MusicPageLocation(
    val mainCategory: MusicMainCategory,
    @MusicFromType val fromType: String = "Unknow",
    val musicCategory: MusicCategory? = null,
    val noiseCategory: NoiseCategory? = null,
    val myMusicCategory: MyMusicCategory? = null,
    val meditationCategory: MeditationRepository.MeditationCategory? = null,
    val ext: String? = null
) : Serializable {
    companion object
}
