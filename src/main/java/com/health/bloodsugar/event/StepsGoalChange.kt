package com.health.bloodsugar.event

/**
 * @Description:步数目标变化
 */
class StepsGoalChange()
