/*
 * Adds a step delta to the row for the current date and hour, creating that row if needed, then
 * posts an UpdateStep event.
 */
package com.health.bloodsugar.dp.table

import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.bloodsugar.event.UpdateStep
import com.health.bloodsugar.utils.DateUtils
import com.health.bloodsugar.utils.logDebug
import java.util.Date

fun WalkDao.insert(step: Int) {
  // Zero or negative deltas return early, writing nothing and posting no event.
  if (step <= 0) return
  val time = System.currentTimeMillis()//时间戳
  val date = Date(time)
  val formatDate = DateUtils.formatDateByPattern("yyyy-MM-dd", date)
  val month = DateUtils.formatDateByPattern("yyyy-MM", date)
  val hourOfDay = DateUtils.getHourOfDay(date)

  // If an hour has 30 steps and 20 arrive, the same row is updated to 50.
  var walkEntity = queryStep(formatDate, hourOfDay).firstOrNull()
  if (walkEntity == null) {
    walkEntity = WalkEntity(0, month, formatDate, hourOfDay, step, time)
  } else {
    walkEntity.updateTime = time
    walkEntity.step += step
  }
  // Keeping the existing id makes REPLACE overwrite the row; a new row with id 0 gets a generated
  // id.
  val insert = insert(walkEntity)


  logDebug("Walk insert $insert  $walkEntity")

  (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).postEvent(UpdateStep(), UpdateStep::class.java.name)
}
