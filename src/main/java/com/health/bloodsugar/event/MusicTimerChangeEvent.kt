/*
 * Stateless marker class; it holds no timer value, only its type.
 */
package com.health.bloodsugar.event

class MusicTimerChangeEvent
