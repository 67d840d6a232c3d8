package com.health.bloodsugar.ui.main.report.view

import com.health.bloodsugar.dp.table.SnoreLabelEntity

/**
 * Runs [next] when [check] does not accept the loaded labels.
 */
internal suspend fun loadLabelList(
    list: List<SnoreLabelEntity>,
    check: suspend (List<SnoreLabelEntity>) -> Boolean,
    next: (suspend () -> Unit)?
) {
    // A null next makes a rejected list a silent no-op.
    if (!check(list)) next?.invoke()
}
