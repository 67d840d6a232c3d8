package com.health.bloodsugar.event

/**
 * @Description:报告定位到指定页面
 */
class ReportLocationDate()
