/*
 * Carries only the tab integer; plain class without value-based equality.
 */
package com.health.bloodsugar.event

class MainSwitched(val tab: Int)
