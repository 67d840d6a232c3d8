/*
 * Room queries over hourly step rows. Rows can be filtered by timestamp, date, date plus hour, or
 * month, and per-day totals come from an aggregate query that fills DayWalkInfo.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.bloodsugar.ui.walk.model.DayWalkInfo

@Dao
interface WalkDao {
  /**
   * Non-suspending. A row whose id already exists is replaced, which is how the insert(step)
   * extension overwrites an hour's total.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Transaction
  fun insert(vararg mood: WalkEntity): List<Long?>

  /**
   * With queryStepForLess, this splits rows at one timestamp. The boundary row goes here, so each
   * row lands in exactly one of the two lists.
   */
  @Transaction
  @Query("select * from WalkEntity where updateTime >= :current  order by updateTime")
  suspend fun queryStepForGreater(current: Long): List<WalkEntity>

  @Transaction
  @Query("select * from WalkEntity where updateTime < :current  order by updateTime")
  suspend fun queryStepForLess(current: Long): List<WalkEntity>

  /**
   * Non-suspending lookup that the insert(step) extension uses to find the current hour's row.
   */
  @Transaction
  @Query("select * from WalkEntity where date = :date and hour=:hour order by updateTime")
  fun queryStep(date: String, hour: Int): List<WalkEntity>

  @Transaction
  @Query("select * from WalkEntity where date in (:date) order by updateTime")
  suspend fun queryStep(date: List<String>): List<WalkEntity>

  /**
   * Unlike the other date queries, this one returns the newest rows first.
   */
  @Transaction
  @Query("select * from WalkEntity where date = :date order by updateTime DESC")
  suspend fun queryStep(date: String): List<WalkEntity>

  @Transaction
  @Query("select * from WalkEntity where month = :month order by updateTime")
  suspend fun queryStepByMonth(month: String): List<WalkEntity>

  /**
   * Both bounds are inclusive. Yyyy-MM-dd strings sort by text in calendar order, so DESC puts the
   * latest day first.
   */
  @Transaction
  @Query("SELECT date, SUM(step) AS totalSteps FROM WalkEntity WHERE updateTime >= :startTime and updateTime <= :endTime GROUP BY date ORDER BY date DESC")
  suspend fun queryByTime(startTime: Long, endTime: Long): List<DayWalkInfo>

  @Transaction
  @Query("DELETE FROM WalkEntity")
  fun deleteAll()
}
