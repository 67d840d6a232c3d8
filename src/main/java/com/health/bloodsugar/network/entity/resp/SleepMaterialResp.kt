/*
 * Wraps a response list of sleep material entities, which may be null.
 */
package com.health.bloodsugar.network.entity.resp

import com.health.bloodsugar.dp.table.SleepMaterialEntity

data class SleepMaterialResp(
    val list: List<SleepMaterialEntity>?
)
