package com.health.bloodsugar.event

/**
 * @Description:同步心情成功
 */
class RecordMoodSyncSuccessEvent()
