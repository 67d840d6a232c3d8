/*
 * A stateless singleton that fills the playlist dialog's listener slot, so confirming or
 * dismissing causes no side effects.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.ui.sleep.music.dialog.MusicPlaylistBottomDialog

/**
 * 播放列表弹窗的回调, 不做任何处理.
 */
object PlaylistDialogListener : MusicPlaylistBottomDialog.OnClickListener {
    override fun onConfirm() {
    }

    override fun onDismiss() {
    }
}
