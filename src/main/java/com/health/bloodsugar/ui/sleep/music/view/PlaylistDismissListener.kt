/*
 * Playlist dialog listener whose dismissal closes the control view's panel through dismissPanel.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.ui.sleep.music.dialog.MusicPlaylistBottomDialog

class PlaylistDismissListener(
    private val controlView: MusicPlayControlViewNew,
) : MusicPlaylistBottomDialog.OnClickListener {
    override fun onDismiss() {
        controlView.dismissPanel()
    }

    override fun onConfirm() {

    }
}
