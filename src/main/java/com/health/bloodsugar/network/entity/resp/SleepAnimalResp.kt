/*
 * Carries a nullable list of SleepAnimalEntity rows from a response body.
 */
package com.health.bloodsugar.network.entity.resp

import com.health.bloodsugar.dp.table.SleepAnimalEntity

data class SleepAnimalResp(val list:List<SleepAnimalEntity>?)
