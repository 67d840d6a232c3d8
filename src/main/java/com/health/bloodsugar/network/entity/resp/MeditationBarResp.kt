/*
 * Wraps the list of MeditationBarEntity items that a bar response returns.
 */
package com.health.bloodsugar.network.entity.resp

class MeditationBarResp(
    val list: List<MeditationBarEntity>
)
