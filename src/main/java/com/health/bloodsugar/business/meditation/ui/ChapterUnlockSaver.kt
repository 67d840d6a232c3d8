/*
 * A no-argument action that records the wrapped chapter's unlock time when invoked.
 */
package com.health.bloodsugar.business.meditation.ui

import com.health.bloodsugar.network.entity.resp.ChapterEntity

internal class ChapterUnlockSaver(
    private val chapter: ChapterEntity
)  : () -> Unit {

    override fun invoke() {
        chapter.saveUnlockTime()
    }
}
