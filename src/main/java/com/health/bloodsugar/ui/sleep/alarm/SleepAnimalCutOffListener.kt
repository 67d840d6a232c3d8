/*
 * Stores the string it is invoked with, null included, into the given entity's cutOffText,
 * replacing any earlier value.
 */
package com.health.bloodsugar.ui.sleep.alarm

import com.health.bloodsugar.dp.table.SleepAnimalEntity

class SleepAnimalCutOffListener(private val entity: SleepAnimalEntity) :(String?)->Unit{
    override fun invoke(p1: String?) {
        entity.cutOffText = p1
    }

}
