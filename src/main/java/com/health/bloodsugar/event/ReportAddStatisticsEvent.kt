package com.health.bloodsugar.event

/**
 * @Description:报告统计添加时间
 */
class ReportAddStatisticsEvent()
