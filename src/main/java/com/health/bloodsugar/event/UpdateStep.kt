/*
 * Event without data; its type alone is the signal.
 */
package com.health.bloodsugar.event

class UpdateStep()
