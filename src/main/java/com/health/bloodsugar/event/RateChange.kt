package com.health.bloodsugar.event

/**
 * @Description:数据换算心率变化
 */
class RateChange()
