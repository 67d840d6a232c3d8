package com.health.bloodsugar.event

/**
 * @Description:报告权限状态变更
 */
class ReportPermissionOpen()
