/*
 * Holds one reminder's id, time and on/off state.
 */
package com.health.bloodsugar.network.entity.model

data class RemindTime(
    var id: Long,
    var time: Long,
    var isOpen: Boolean
)
