package com.health.bloodsugar.ui.weather.location

/**
 * Has no members, so creating an instance holds no state.
 */
class LocationRepository {}
