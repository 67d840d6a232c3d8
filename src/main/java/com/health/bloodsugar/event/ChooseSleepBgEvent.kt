package com.health.bloodsugar.event

/**
 * 睡眠背景音选择事件
 */
class ChooseSleepBgEvent
