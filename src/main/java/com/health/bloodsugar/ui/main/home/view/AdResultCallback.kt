/*
 * Plays one white-noise item after an ad result, unless that noise is already downloading. The
 * work runs on the main thread in the host activity's lifecycleScope, so nothing happens if the
 * view's context is not an AppCompatActivity.
 */
package com.health.bloodsugar.ui.main.home.view

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.health.bloodsugar.dp.table.NoisePlayEntity
import com.health.bloodsugar.network.entity.resp.NoiseData
import com.health.bloodsugar.player.multiple.MultiplePlayersManager
import com.healthapplines.healthsense.bloodsugarhub.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class AdResultCallback(private val data: NoiseData, private val view: HomeWhiteNoiseView) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (data.isDownloading) {
            return
        }
        (view.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main) {
            if (isSuccess) {
                // After a successful ad, playback starts 200 ms later; a failed ad plays at once.
                delay(200)
            }
            // For example, 4 playing plus 3 downloading makes 7, so the toast is shown and nothing
            // plays.
            if (MultiplePlayersManager.playingEntities.size + MultiplePlayersManager.downloadingIds.size >= 7) {
                ToastUtils.showShort(R.string.App_Music5)
            } else {
                val playEntity = NoisePlayEntity(data.id, data.url, data.name, data.size, timeStamp = System.currentTimeMillis(), duration = data.duration.toInt(), nameMap = data.nameMap)
                MultiplePlayersManager.playWhiteNoises(arrayListOf(playEntity))
            }
        }
    }
}
