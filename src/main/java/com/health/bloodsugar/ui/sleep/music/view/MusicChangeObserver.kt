/*
 * Observes player changes and routes each value by type. Types 0 through 9 all cast data to a
 * (Any?) -> Unit lambda and pass the value to it. Any other type treats data as a
 * MusicPlayControlViewNew and the value as a ChangeMusic. In that branch, the change is first
 * written to MyMusicRepository, and the control is refreshed from the player's currently playing
 * music only if the current type equals EXPECTED_TYPE.
 */
package com.health.bloodsugar.ui.sleep.music.view

import androidx.lifecycle.Observer
import com.health.bloodsugar.network.entity.resp.MusicCategory
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.sleep.mymusic.MyMusicRepository
import com.health.bloodsugar.utils.logDebugWithTag
import com.kunminx.player.bean.dto.ChangeMusic

class MusicChangeObserver(private val data: Any, private val type:Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when(type){
            0->{
                (data as (Any?) -> Unit)
                            .invoke(o)
            }
            1->{
                (data as (Any?) -> Unit)
                            .invoke(o)
            }
            2->{
                (data as (Any?) -> Unit)
                            .invoke(o)

            }
            3->{
                (data as (Any?) -> Unit)
                            .invoke(o)

            }
            4->{
                (data as (Any?) -> Unit)
                            .invoke(o)

            }
            5->{
                (data as (Any?) -> Unit)
                            .invoke(o)

            }
            6->{
                (data as (Any?) -> Unit)
                            .invoke(o)

            }
            7->{
                (data as (Any?) -> Unit)
                            .invoke(o)

            }
            8->{
                (data as (Any?) -> Unit)
                            .invoke(o)

            }
            9->{
                (data as (Any?) -> Unit)
                            .invoke(o)

            }
            else->{
                // Both casts sit outside the try, so a mismatched data or value throws
                // ClassCastException to the caller.
                val v = data as MusicPlayControlViewNew
                        val o = o as ChangeMusic
                        if (v.isLogEnabled) logDebugWithTag("PlayControlViewNew=======================PlayerManager_changeMusicResult", "BooldLog")

                        // Any Exception inside is caught and dropped, so a failure stops the
                        // remaining updates without a trace.
                        try {
                            // The last music id and play history are saved only while the
                            // controller's isStopped flag is false.
                            if (!MusicPlayerManager.playerController.isStopped) {
                                MyMusicRepository.saveLastMusicId(o.musicId)
                                MyMusicRepository.recordCurrentPlayHistory()
                                // Meditation and story tracks are still saved to history but leave
                                // currentId unchanged; albumId is compared with each category id
                                // as a string.
                                if (o.albumId != MusicCategory.MEDITATION.id.toString()
                                    && o.albumId != MusicCategory.STORY.id.toString()
                                ) {
                                    // A null musicId sets currentId to null; a non-numeric one
                                    // throws NumberFormatException, which the catch below
                                    // swallows.
                                    MusicPlayerManager.currentId = o.musicId?.toInt()
                                }
                            }

                            val currentType: Int = MusicPlayControlViewNew.getCurrentType()
                            // Returning here skips only the view refresh; the repository writes
                            // above have already happened.
                            if (currentType != MusicPlayControlViewNew.EXPECTED_TYPE) {
                                return
                            }
                            v.updateState(currentType)

                            val s = MusicPlayerManager.playerController.currentPlayingMusic
                            // A negative duration is clamped to 0 before it reaches the progress bar.
                            v.setProgress(
                                s.playerPosition,
                                if (s.duration > 0) s.duration else 0
                            )

                            v.setTime(s.getNowTime(), s.getAllTime(), false);

                            // Seeking and the view are disabled on every change, whatever the play
                            // state.
                            v.setSeekEnabled(false);

                            v.setType(currentType);
                            v.setViewEnabled(false);

                            // PLAY is shown while the player reports playing, PAUSE otherwise.
                            v.setPlayState(
                                if ((MusicPlayerManager.isPlaying()
                                    )
                                ) MusicPlayControlViewNew.PlayState.PLAY else MusicPlayControlViewNew.PlayState.PAUSE,

                                )
                        } catch (e : Exception){

                        }

            }
        }
    }
}
