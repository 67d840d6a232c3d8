/*
 * Handles a tap on a playlist row. It reads the tapped track's extra payload and checks its lock
 * type. Ad-locked items run the reward flow, VIP-locked items open the sleep page, and unlocked
 * items run the action built from the position and dialog straight away. For ad-locked items,
 * playback runs only inside the showReward completion block.
 */
package com.health.bloodsugar.ui.sleep.music.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.model.LockType
import com.health.bloodsugar.network.entity.resp.ChapterEntity
import com.health.bloodsugar.network.entity.resp.MeditationBarEntity
import com.health.bloodsugar.network.entity.resp.MusicData
import com.health.bloodsugar.player.MusicAlbumItem
import com.health.bloodsugar.ui.sleep.OpenFrom
import com.health.bloodsugar.ui.sleep.music.MusicRepository

class MusicPlaylistItemClickListener(
    private val rvAdapter: MusicPlaylistBottomDialog.RvAdapter,
    private val dialog: MusicPlaylistBottomDialog,
) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val defaultCode = MusicPlaylistBottomDialog.defaultCode
        // The unchecked cast assumes every row in rvAdapter is a MusicAlbumItem.Music; any other
        // item type throws ClassCastException.
        val data = rvAdapter.getItem(position) as MusicAlbumItem.Music
        val callback = MusicStopAndDismissAction(position, dialog)
        when (val extra = data.extra) {
            is MusicData -> {
                when (extra.lock()) {
                    LockType.AD -> {
                        // The label passed to showReward depends on the content kind: Aids for
                        // music, Story for chapters and Meditation for meditation bars.
                        dialog.showReward("Aids") {
                            data onPlay callback
                        }
                    }

                    LockType.VIP -> {
                        // VIP-locked items are not played here; the sleep page is opened with
                        // PlayPage as its origin and nothing dismisses the playlist dialog.
                        CustomApp.flavorCommon.openSleepPage(rvAdapter.context, OpenFrom.PlayPage)
                    }

                    else -> {
                        // Only unlocked MusicData is marked played before the callback runs;
                        // unlocked chapters and meditation bars skip this step.
                        MusicRepository.markPlayed(extra.id)
                        callback.invoke()
                    }
                }
            }

            is ChapterEntity -> {
                when (extra.lock()) {
                    LockType.AD -> {
                        dialog.showReward("Story") {
                            data onPlay callback
                        }
                    }

                    LockType.VIP -> {
                        CustomApp.flavorCommon.openSleepPage(rvAdapter.context, OpenFrom.PlayPage)
                    }

                    else -> {
                        callback.invoke()
                    }
                }
            }

            is MeditationBarEntity -> {
                when (extra.lock()) {
                    LockType.AD -> {
                        dialog.showReward("Meditation") {
                            data onPlay callback
                        }
                    }

                    LockType.VIP -> {
                        CustomApp.flavorCommon.openSleepPage(rvAdapter.context, OpenFrom.PlayPage)
                    }

                    else -> {
                        callback.invoke()
                    }
                }
            }

            else -> {}
        }
    }
}
