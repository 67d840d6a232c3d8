package com.health.bloodsugar.event

/**
 * @Description:再次展示paywall
 */
class TrackerReShow()
