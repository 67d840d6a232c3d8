/*
 * Wraps an optional BarData and position with a data type, exposing the type's itemType so a
 * multi-type adapter picks its layout.
 */
package com.health.bloodsugar.ui.rate.record.widget

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.bloodsugar.ui.adapter.BaseDataAdapter

data class MultiItem(
    val type: BaseDataAdapter.DataType = BaseDataAdapter.DataType.DATA,
    val barData: BarData? = null,
    val position: Int = 0,
) :
    MultiItemEntity{
    override val itemType: Int
        get() = type.itemType

}
