/*
 * Event with no fields, distinguished to receivers only by class.
 */
package com.health.bloodsugar.event

class TrackerThirdSwitch()
