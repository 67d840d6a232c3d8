/*
 * Wraps the MeditationEntity list that a meditation list response returns.
 */
package com.health.bloodsugar.network.entity.resp

class MeditationListResp(
    val list: List<MeditationEntity>
)
