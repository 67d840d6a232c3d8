/*
 * Saves the unlock time on the held item, cast to MusicData on invoke, so other types make the
 * cast throw.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.network.entity.resp.MusicData

internal class UnlockMusicCallback(
    private val needsUnlock: Any,
) : () -> Unit {
                override fun invoke() {
                    (needsUnlock as MusicData).saveUnlockTime()
                }
            }
