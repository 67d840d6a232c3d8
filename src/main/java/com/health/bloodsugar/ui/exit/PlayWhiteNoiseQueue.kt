/*
 * Turns each sound in a mix into a NoisePlayEntity stamped with the current time, optionally after
 * a 200 ms pause. It then hands the list, tagged with the mix id, to the multi-player manager.
 */
package com.health.bloodsugar.ui.exit

import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.network.entity.resp.NoiseMixed
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import kotlinx.coroutines.delay

class PlayWhiteNoiseQueue(
    private val delayFirst: Boolean,
    private val mixed: NoiseMixed
) {
    suspend fun play() {
        if (delayFirst) {
            delay(200)
        }
        val list = ArrayList<NoisePlayEntity>()
        // Each entity calls currentTimeMillis separately, so stamps within one list can differ
        // slightly.
        list.addAll(mixed.list.map { data ->
            NoisePlayEntity(
                id = data.id,
                url = data.url,
                name = data.name,
                size = data.size,
                duration = data.duration,
                timeStamp = System.currentTimeMillis(),
                nameMap = data.nameMap
            )
        })
        MultiplePlayersManager.playWhiteNoises(list, true, mixId = mixed.id)
    }
}
