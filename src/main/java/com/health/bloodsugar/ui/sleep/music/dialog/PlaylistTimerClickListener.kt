/*
 * Opens the timer bottom sheet from the playlist header. It rebuilds the current selection from
 * the name cached in CacheControl.musicTimerType and passes the user's choice to a
 * MusicTimerSelectionAction built from the dialog and header binding.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

import android.view.View
import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.databinding.ItemMusicPlaylistDialogHeaderBinding

class PlaylistTimerClickListener(
    private val dialog: MusicPlaylistBottomDialog,
    private val headerBinding: ItemMusicPlaylistDialogHeaderBinding,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val defaultCode = MusicPlaylistBottomDialog.defaultCode
        // valueOf throws IllegalArgumentException if the cached string matches no MusicTimerType
        // constant; the sheet is shown through the playlist dialog's childFragmentManager so it is
        // nested under that fragment.
        MusicTimerBottomDialog(MusicTimerType.valueOf(CacheControl.musicTimerType), MusicTimerSelectionAction(dialog, headerBinding)).let {
            it.show(dialog.childFragmentManager, MusicTimerBottomDialog::class.java.simpleName)
        }
    }
}
