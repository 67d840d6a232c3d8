/*
 * Switches from the multiple-players mix to one playlist entry. It cancels that manager's jobs and
 * sleep timer and stops its playback. It then selects index on the main player, notifies
 * clickListener and dismisses the dialog.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.player.multiple.MultiplePlayersManager

class MusicStopAndDismissAction(private val index: Int, private val dialog: MusicPlaylistBottomDialog): () -> Unit{
    override fun invoke() {
        //multiple mute
        MultiplePlayersManager.cancelJobs()
        MultiplePlayersManager.sleepTimer?.cancel()
        MultiplePlayersManager.stopPlayback()


        MusicPlayerManager.player.selectIndex(index)
        dialog.clickListener?.onConfirm()
        dialog.dismissAllowingStateLoss()
    }
}
