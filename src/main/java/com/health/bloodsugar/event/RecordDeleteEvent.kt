/*
 * Event carrying the SleepRecordPlayBean it concerns as a read-only property.
 */
package com.health.bloodsugar.event

import com.health.bloodsugar.model.SleepRecordPlayBean

class RecordDeleteEvent(val sleepRecordPlayBean: SleepRecordPlayBean)
