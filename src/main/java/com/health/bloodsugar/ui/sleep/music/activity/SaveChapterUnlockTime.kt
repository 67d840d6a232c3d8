/*
 * Binds one chapter to a no-argument action that saves its unlock time when invoked.
 */
package com.health.bloodsugar.ui.sleep.music.activity

import com.health.bloodsugar.network.entity.resp.ChapterEntity

/**
 * 记录章节的解锁时间.
 */
class SaveChapterUnlockTime(
    private val chapter: ChapterEntity,
) : () -> Unit {
    override fun invoke() {
        chapter.saveUnlockTime()
    }
}
