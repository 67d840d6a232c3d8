/*
 * Passes the given snore model to the optional suspend callback, and does nothing when the
 * callback is null.
 */
package com.health.bloodsugar.ui.sleep.snore

import com.health.bloodsugar.dp.table.SnoreModelEntity

private suspend fun invokeSnoreModelCallback(
    snoreModel: SnoreModelEntity?,
    onGetSnoreModel: (suspend ((SnoreModelEntity?) -> Unit))?
) {
    onGetSnoreModel?.let { it(snoreModel) }
}
