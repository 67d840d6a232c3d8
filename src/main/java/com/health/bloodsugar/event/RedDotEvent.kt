/*
 * Event taking a RedDotCheckType; without val, receivers cannot read it.
 */
package com.health.bloodsugar.event

import com.health.bloodsugar.data.RedDotCheckType

class RedDotEvent(redDotCheckType: RedDotCheckType)
