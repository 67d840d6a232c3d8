/*
 * Room table where each row holds the steps of one hour slot on one date. Month and date are
 * stored as text so DAO queries can filter and group on them, and an id of 0 lets Room generate
 * one.
 */
package com.health.bloodsugar.dp.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 *
 * @Entity:任何你需要持久化的model，都要加上这个注解,tableName: 表名
 */
@Entity(tableName = "WalkEntity")
data class WalkEntity(
  /**
   * 主键
   */
  @PrimaryKey(autoGenerate = true)
  var id: Long = 0,

  /**
   * 月份 yyyy-MM
   */
  var month: String,


  /**
   * 日期 yyyy-MM-dd
   */
  var date: String,

  /**
   * 时间
   */
  var hour: Int,

  /**
   * 步数
   */
  var step: Int,

  /**
   * 更新时间
   */
  var updateTime: Long,
  ) {
  override fun toString(): String {
    return "WalkEntity(id=$id, month=$month, date=$date, hour=$hour, step=$step, updateTime=$updateTime)"
  }
}
