/*
 * Wraps a response list of MusicData sound effects, which may be null.
 */
package com.health.bloodsugar.network.entity.resp

data class SoundEffectResp(
    val list: List<MusicData>?
)
