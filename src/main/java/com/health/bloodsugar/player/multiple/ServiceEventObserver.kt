/*
 * Turns LiveData changes into updates on a player service, and eventType decides how the value is
 * read. Type 0 takes a Long and sets seekPosition and the media session playback state. Types 1
 * and 2 recompute timerMillis from the cached noise timer type and push new session metadata, and
 * type 2 also restarts the countdown job. Any other type forwards a ChangeMusic to
 * MusicPlayerService.onChangeMusic.
 */
package com.health.bloodsugar.player.multiple

import android.app.Service
import androidx.lifecycle.Observer
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.utils.logDebug
import com.health.bloodsugar.utils.logDebugWithTag
import com.kunminx.player.bean.dto.ChangeMusic
import com.ui.basers.appScope
import kotlinx.coroutines.launch

class ServiceEventObserver(val service: Service, val eventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                service as MultiplePlayerService
                // These casts throw if the service or value has another type. The same holds for
                // the Int and Unit casts below.
                value as Long
                val positionInd = value.toInt()
                // With timerMillis 900000 and value 600000, seekPosition becomes 300000.
                service.seekPosition = service.timerMillis - positionInd
                logDebug("MultiplePlayersManager======================countdown==${service.timerMillis}=====${service.seekPosition}")
                val enum = com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.valueOf(
                    CacheControl.noiseTimerType
                )
                // valueOf throws if the cached string matches no constant. When the timer type is
                // CANCEL, no playback state is sent.
                if (enum != com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.CANCEL) {
                    service.updateMediaSessionPlaybackState(service.timerMillis - value)
                }
            }

            1 -> {
                service as MultiplePlayerService
                value as Int
                logDebugWithTag("MultiplePlayersManager======================playerItemRemove", "BooldLog")
                val musicTimerType = com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.valueOf(
                    CacheControl.noiseTimerType
                )
                var millisInFuture = 0
                // MIN15 yields 15, THIRTY 30 and SIXTY 60. Any other type leaves 0, so
                // timerMillis becomes 0.
                when (musicTimerType) {
                    com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.MIN15 -> {
                        millisInFuture = 15
                    }

                    com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.MIN30 -> {
                        millisInFuture = 30
                    }

                    com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.MIN60 -> {
                        millisInFuture = 60
                    }

                    else -> {}
                }
                // Converts minutes to milliseconds, so 30 becomes 1800000.
                service.timerMillis = millisInFuture * 60_000
                val playingName = MultiplePlayersManager.getPlayingName()
                val playingNames = MultiplePlayersManager.getPlayingNames()
                service.updateMediaSessionMetaData(service.timerMillis.toLong(), playingName, playingNames)
            }

            2 -> {
                service as MultiplePlayerService
                value as Unit
                logDebug("MultiplePlayersManager======================itemAddObserver===${MultiplePlayersManager.getPlayingName()}===${MultiplePlayersManager.getPlayingBgUrl()}")
                val musicTimerType = com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.valueOf(
                    CacheControl.noiseTimerType
                )
                var millisInFuture = 0
                when (musicTimerType) {
                    com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.MIN15 -> {
                        millisInFuture = 15
                    }

                    com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.MIN30 -> {
                        millisInFuture = 30
                    }

                    com.health.bloodsugar.ui.sleep.music.dialog.MusicTimerType.MIN60 -> {
                        millisInFuture = 60
                    }

                    else -> {}
                }
                // Same conversion as type 1. millisInFuture itself stays in minutes, and that
                // minute count is what the countdown below receives.
                service.timerMillis = 60_000 * millisInFuture
                val playingName = MultiplePlayersManager.getPlayingName()
                val playingNames = MultiplePlayersManager.getPlayingNames()
                service.updateMediaSessionMetaData(service.timerMillis.toLong(), playingName, playingNames)

                // Cancelling the previous job first keeps at most one countdown per service, so
                // each add restarts it from the full count.
                service.mainJob?.cancel()
                service.mainJob = appScope.launch {
                    // Receives total as 15, 30, 60 or 0 with no interval. On finish, it
                    // long-pauses the breathe player key with suffix "1".
                    com.health.bloodsugar.utils.countDownCoroutines(
                        scope = this,
                        total = millisInFuture,
                        countDownInterval = null,
                        onTick = {

                        },
                        onFinish = {
                            SilentPlayerManager.longPause(Constants.breathePlayerKey + "1")
                        },
                    )
                }
            }

            else -> {
                // Every other eventType lands here. The service must be a MusicPlayerService and
                // the value a ChangeMusic, otherwise the casts throw.
                com.health.bloodsugar.player.MusicPlayerService.onChangeMusic(service as com.health.bloodsugar.player.MusicPlayerService, value as ChangeMusic)
            }
        }
    }
}
