/*
 * Wraps one row of a multi-type list: its DataType supplies the view type, with an optional animal
 * or an ad placement id.
 */
package com.health.bloodsugar.business.animal.activity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.dp.table.SleepAnimalEntity
import com.health.bloodsugar.ui.adapter.BaseDataAdapter

class ListData(
    val type: BaseDataAdapter.DataType,
    val animal: SleepAnimalEntity? = null,
    val placeId: String = ""
): MultiItemEntity {
    override val itemType: Int
        get() = type.viewType
}
