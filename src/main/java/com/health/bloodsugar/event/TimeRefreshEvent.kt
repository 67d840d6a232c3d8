/*
 * Event without fields; subscribers react to its type alone.
 */
package com.health.bloodsugar.event

class TimeRefreshEvent()
