/*
 * Wraps the mutable list of sound mixes returned by the server.
 */
package com.health.bloodsugar.network.entity.resp

data class NoiseMixedResp(val list: MutableList<NoiseMixed>)
