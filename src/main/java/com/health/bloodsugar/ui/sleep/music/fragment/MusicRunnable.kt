/*
 * Adapts rows of the music list fragment to the view package's shared play and unlock helpers; a
 * row whose musicData is null does nothing in either case.
 */
package com.health.bloodsugar.ui.sleep.music.fragment

import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicPlayerManager

/** Playing the tapped row of the music list (see the view package's musicRunnable). */
fun musicRunnable(
    item: MusicListFragment.ListData,
    list: List<MusicData>,
    manager: MusicPlayerManager,
    fragment: MusicListFragment
): () -> Unit = {
    item.musicData?.let {
        // The fully qualified name selects the view package's function, whose returned lambda is
        // invoked straight away; requireContext throws if the fragment is no longer attached when
        // this runs.
        com.health.bloodsugar.ui.sleep.music.view.musicRunnable(it, list, manager, fragment.requireContext())()
    }
}

/** After the row's track is unlocked by an ad: its unlock time is kept and it plays. */
fun musicUnlockCallback(item: MusicListFragment.ListData, task: () -> Unit): () -> Unit = {
    item.musicData?.saveUnlockTime()
    task()
}
