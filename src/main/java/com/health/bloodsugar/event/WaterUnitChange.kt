package com.health.bloodsugar.event

/**
 * @Description:喝水计量变化
 */
class WaterUnitChange()
