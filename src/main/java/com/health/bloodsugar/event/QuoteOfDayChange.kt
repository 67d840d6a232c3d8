/*
 * Constructed with a content string; instances declare no properties or state.
 */
package com.health.bloodsugar.event

class QuoteOfDayChange(content: String)
