/*
 * Saves the unlock time on the held item, cast to MeditationBarEntity on invoke; any other type
 * makes the cast throw.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.network.entity.resp.MeditationBarEntity

internal class UnlockMeditationCallback(
    private val needsUnlock: Any,
) : () -> Unit {
                override fun invoke() {
                    (needsUnlock as MeditationBarEntity).saveUnlockTime()
                }
            }
