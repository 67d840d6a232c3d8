package com.health.bloodsugar.event

/**
 * @Description:报告开始睡眠
 */
class ReportStartSleep()
