/*
 * Sorts sound file entities by descending snore score; a null entity counts as score zero, e.g.
 * 0.9 before 0.4.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.table.SleepSoundFileEntity

class ScoreComparator : Comparator<SleepSoundFileEntity?> {
    override fun compare(
        o1: SleepSoundFileEntity?,
        o2: SleepSoundFileEntity?
    ): Int {
        return (o2?.snoreScore ?: 0F).compareTo(
            o1?.snoreScore ?: 0F
        )
    }
}
