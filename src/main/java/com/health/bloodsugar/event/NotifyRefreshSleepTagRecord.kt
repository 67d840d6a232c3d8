/*
 * Stateless marker class with no fields; only its type is meaningful.
 */
package com.health.bloodsugar.event

class NotifyRefreshSleepTagRecord
