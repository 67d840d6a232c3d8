package com.health.bloodsugar.event

/**
 * @Description:心情报告变化
 */
class RecordMoodChangeEvent()
