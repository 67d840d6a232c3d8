/*
 * Room access to water-intake rows. It inserts with replace-on-conflict, deletes by drink
 * timestamp, reads one day or the oldest or newest row, and builds per-date cup counts and volume
 * totals in DayDrinkInfo. DrinkTime serves as the record key for deletes.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.health.bloodsugar.ui.main.drinkwater.model.DayDrinkInfo

@Dao
interface WaterDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Transaction
  suspend fun insertOrUpdate(entity: WaterEntity)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @Transaction
  suspend fun insertOrUpdates(vararg entity: WaterEntity)

  @Transaction
  @Query("select * from WaterEntity where date in (:dates)")
  suspend fun query(dates: List<String>): List<WaterEntity>

  /**
   * Target is not aggregated, so SQLite takes it from one row of each date's group. Both time
   * bounds are inclusive.
   */
  @Transaction
  @Query("SELECT date, target,COUNT(*) AS totalCups, SUM(capacity) AS totalCapacity FROM WaterEntity WHERE drinkTime >= :startTime and drinkTime <= :endTime GROUP BY date ORDER BY date DESC")
  suspend fun queryByTime(startTime: Long, endTime: Long): List<DayDrinkInfo>

  /**
   * The capacity filter applies to each row before grouping, so only cups whose own capacity is at
   * least the target are counted.
   */
  @Transaction
  @Query("SELECT date, target,COUNT(*) AS totalCups, SUM(capacity) AS totalCapacity FROM WaterEntity WHERE drinkTime >= :startTime and drinkTime <= :endTime and capacity >=target GROUP BY date ORDER BY date DESC")
  suspend fun queryCompleteByTime(startTime: Long, endTime: Long): List<DayDrinkInfo>

  @Transaction
  @Query("select * from WaterEntity where date =:date ORDER BY drinkTime DESC")
  suspend fun querySomeDay(date: String): List<WaterEntity>

  /**
   * Removes every row with this exact drinkTime.
   */
  @Transaction
  @Query("DELETE FROM WaterEntity WHERE drinkTime =:addTime ")
  suspend fun delete(addTime: Long)

  /**
   * Deletes all rows tied at the latest drinkTime. On an empty table MAX is NULL and nothing is
   * removed.
   */
  @Transaction
  @Query("DELETE FROM WaterEntity WHERE drinkTime = (SELECT MAX(drinkTime) FROM WaterEntity)")
  suspend fun deleteLatestRecord()

  /**
   * Returns null when the table is empty.
   */
  @Transaction
  @Query("SELECT * FROM WaterEntity ORDER BY drinkTime DESC LIMIT 1")
  suspend fun queryNewestData(): WaterEntity?

  @Transaction
  @Query("SELECT * FROM WaterEntity ORDER BY drinkTime ASC LIMIT 1")
  suspend fun getFirstEntity(): WaterEntity?
}
