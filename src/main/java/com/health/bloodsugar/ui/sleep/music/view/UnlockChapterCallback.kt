/*
 * Saves the unlock time on the held item, which is cast to ChapterEntity when invoked, so any
 * other type makes the cast throw.
 */
package com.health.bloodsugar.ui.sleep.music.view

import com.health.bloodsugar.network.entity.resp.ChapterEntity

internal class UnlockChapterCallback(
    private val needsUnlock: Any,
) : () -> Unit {
                override fun invoke() {
                    (needsUnlock as ChapterEntity).saveUnlockTime()
                }
            }
