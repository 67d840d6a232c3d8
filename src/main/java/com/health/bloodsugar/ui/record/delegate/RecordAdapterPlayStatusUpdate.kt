/*
 * Binds a record's play info to its row, optionally animated, then suspends for 100 ms, so
 * repeated calls made in sequence are spaced at least that far apart.
 */
package com.health.bloodsugar.ui.record.delegate

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.bloodsugar.model.SleepRecordPlayBean
import kotlinx.coroutines.delay

internal suspend fun runPlayStatusUpdate(
    adapter: RecordAdapterSetImpl,
    recordHolder: BaseViewHolder,
    sleepRecordPlay: SleepRecordPlayBean,
    showAnim: Boolean
) {
    adapter.bindPlayInfo(recordHolder, sleepRecordPlay, showAnim)
    delay(100)
}
