package com.health.bloodsugar.event

/**
 * @Description:刷新首页睡眠指南
 */
class RefreshHomeSleepGuide()
