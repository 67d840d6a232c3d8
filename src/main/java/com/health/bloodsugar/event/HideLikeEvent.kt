/*
 * Stateless marker class; every instance is interchangeable apart from identity.
 */
package com.health.bloodsugar.event

class HideLikeEvent
