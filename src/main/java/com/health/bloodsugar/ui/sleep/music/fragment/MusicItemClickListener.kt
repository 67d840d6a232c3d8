/*
 * Handles a tap on the music list by building a play task from the tapped item and the playable
 * list, then branching on the item's lock type. An AD lock shows an unlock dialog that takes the
 * task. A VIP lock opens the VIP screen. Anything else runs the task at once.
 */
package com.health.bloodsugar.ui.sleep.music.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.player.MusicPlayerManager
import com.health.bloodsugar.ui.dialog.AdUnlockDialog
import com.health.bloodsugar.ui.sleep.OpenFrom

class MusicItemClickListener(
    private val adapter: MusicListFragment.RvAdapter,
    private val fragment: MusicListFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items without musicData are dropped, so indices in this list can differ from adapter
        // positions.
        val list = this.adapter.data.filter { it.musicData != null }.map { it.musicData!! }
        this.adapter.data.getOrNull(position)?.let { clickItem ->
            val task: () -> Unit = musicRunnable(clickItem, list, MusicPlayerManager,fragment)
            val lock = clickItem.musicData?.lock()
            // A null musicData gives a null lock, which falls through to else and runs the task.
            when (lock) {
                LockType.AD -> {
                    AdUnlockDialog.show(
                        "Aids",
                        musicUnlockCallback(clickItem, task),
                        OpenFrom.HealingMuisc
                    )
                        .showIfNotAdded(fragment.requireActivity().supportFragmentManager)
                }

                LockType.VIP -> {
                    CustomApp.instance.showVip(this.adapter.context, OpenFrom.HealingMusic)
                }

                else -> {
                    task.invoke()
                }
            }
        }
    }

}
