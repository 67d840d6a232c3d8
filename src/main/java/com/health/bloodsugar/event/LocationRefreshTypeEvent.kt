/*
 * Carries an integer type that defaults to 0; the companion is empty.
 */
package com.health.bloodsugar.event

data class LocationRefreshTypeEvent(
    val type: Int = 0,
) {
    companion object
}
