/*
 * Wraps a response list of sleep tag entities, which may be null.
 */
package com.health.bloodsugar.network.entity.resp

import com.health.bloodsugar.dp.table.SleepNewTagEntity

data class SleepTagResp(val list: List<SleepNewTagEntity>?)
