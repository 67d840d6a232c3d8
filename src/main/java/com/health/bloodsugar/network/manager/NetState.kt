package com.health.bloodsugar.network.manager

/** One network state: success is true while a validated-or-connected network is available. */
data class NetState(val success: Boolean)
