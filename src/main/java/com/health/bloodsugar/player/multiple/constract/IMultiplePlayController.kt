package com.health.bloodsugar.player.multiple.constract

/**
 * Marker interface with no members, so implementing it adds no methods.
 */
interface IMultiplePlayController {
}
