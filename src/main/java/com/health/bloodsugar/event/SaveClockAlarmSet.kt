package com.health.bloodsugar.event

/**
 * @Description:日历闹钟更新设置
 */
class SaveClockAlarmSet()
