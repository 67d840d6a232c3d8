/*
 * Stateless marker class with no fields or constructor parameters at all.
 */
package com.health.bloodsugar.event

class HealthSwitch
