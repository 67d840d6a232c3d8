/*
 * Wraps a sleep-record list row for a multi-type adapter: the row kind comes from its DataType,
 * and either payload may be absent.
 */
package com.health.bloodsugar.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.ui.adapter.BaseDataAdapter

data class SleepRecordData(
    val type: BaseDataAdapter.DataType,
    val recordPlayBean: SleepRecordPlayBean? = null,
    var myRecordSizeBean: MyRecordSizeBean? = null,
    val isExpand: Boolean = false
) : MultiItemEntity {
    override val itemType: Int
        get() = type.itemType

}
