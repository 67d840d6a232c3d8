package com.health.bloodsugar.event

/**
 * @Description:睡眠倒计时
 */
class SleepTimerEvent()
