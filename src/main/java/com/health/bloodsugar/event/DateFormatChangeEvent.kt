/*
 * Stateless marker class; it carries no format, only its type.
 */
package com.health.bloodsugar.event

class DateFormatChangeEvent
