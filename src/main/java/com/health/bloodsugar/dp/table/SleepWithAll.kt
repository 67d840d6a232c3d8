/*
 * Room relation result that pairs one SleepEntity with every SleepClassifyEventEntity whose
 * sleepId equals that sleep's id.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Embedded
import androidx.room.Relation

data class SleepWithAll(
    @Embedded var sleepEntity: SleepEntity,
    @Relation(parentColumn = "id", entityColumn = "sleepId")
    var sleepClassifyEventList: MutableList<SleepClassifyEventEntity>
)
