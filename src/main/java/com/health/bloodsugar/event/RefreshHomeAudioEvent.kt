/*
 * Event with no fields; only its type carries the signal.
 */
package com.health.bloodsugar.event

class RefreshHomeAudioEvent()
