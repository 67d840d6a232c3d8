/*
 * Event with no fields; only its class distinguishes it to receivers.
 */
package com.health.bloodsugar.event

class SystemTimeChangeEvent()
