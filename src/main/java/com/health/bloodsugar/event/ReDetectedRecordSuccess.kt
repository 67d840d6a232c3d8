package com.health.bloodsugar.event

/**
 * @Description:重新检测的历史记录
 */
class ReDetectedRecordSuccess(val sleepIds: Set<Long>)
