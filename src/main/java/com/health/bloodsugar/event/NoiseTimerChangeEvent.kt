package com.health.bloodsugar.event

/**
 * 单独Noise闹钟改动事件
 */
class NoiseTimerChangeEvent
