/*
 * Holds one date's cup count, total volume and target volume.
 */
package com.health.bloodsugar.ui.main.drinkwater.model

class DayDrinkInfo(
    val date: String,
    val totalCups: Int,
    //总容量
    var totalCapacity: Float,
    //目标值
    var target: Float,
)
