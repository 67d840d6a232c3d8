/*
 * Event without fields; only the class itself conveys meaning.
 */
package com.health.bloodsugar.event

class UserStatusEvent()
