package com.health.bloodsugar.event

/**
 * @Description:喝水目标变化
 */
class WaterGoalChange()
