/*
 * Joins the selected sleep tag ids with commas, stores the string in the cache and in MMKV only
 * when it has changed, then refreshes the tags on the activity.
 */
package com.health.bloodsugar.ui.sleep.monitor

import com.health.bloodsugar.cache.CacheControl
import com.health.bloodsugar.dp.table.SleepNewTagEntity
import com.health.bloodsugar.utils.MMKVUtils

internal class SleepTagSelectedCallback(
    private val activity: SleepMonitorActivity
) : (MutableList<SleepNewTagEntity>) -> Unit {

    override fun invoke(list: MutableList<SleepNewTagEntity>) {
        val entityId = if (list.isNotEmpty()) {
            val builder = StringBuilder()
            for (tag in list) {
                builder.append(tag.id)
                builder.append(",")
            }
            // Removes the trailing comma, so ids 3 and 7 give "3,7". The list is non-empty in this
            // branch, so there is always a comma to remove.
            builder.deleteCharAt(builder.length - 1)
            builder.toString()
        } else {
            ""
        }
        // An unchanged selection skips the MMKV write; clearing all tags stores an empty string.
        if (CacheControl.pendingText != entityId) {
            CacheControl.pendingText = entityId
            MMKVUtils.putString("key_sleep_select_tag", entityId, true)
        }
        activity.refreshSleepTags()
    }

}
