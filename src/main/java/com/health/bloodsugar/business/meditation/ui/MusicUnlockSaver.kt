/*
 * Invoking this no-argument action records the unlock time on the wrapped music data.
 */
package com.health.bloodsugar.business.meditation.ui

import com.health.bloodsugar.network.entity.resp.MusicData

internal class MusicUnlockSaver(
    private val musicData: MusicData
)  : () -> Unit {

    override fun invoke() {
        musicData.saveUnlockTime()
    }
}
