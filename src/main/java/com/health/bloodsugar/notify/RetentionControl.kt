/*
 * Keeps the most recent pending push data for retention and the PushType it refers to. The type is
 * taken from the bundle's key_type entry. Retain and RetainSplash pushes are not stored as pending
 * data. reset clears both fields.
 */
package com.health.bloodsugar.notify

import android.os.Bundle
import com.health.bloodsugar.CTX
import com.health.bloodsugar.notify.model.PushType
import com.health.bloodsugar.utils.logDebugWithTag

object RetentionControl {
    data class Data(val type: PushType, val intent: Bundle?)

    private var pendingData: Data? = null
    private var currentType: PushType? = null

    private val notificationManager = PushControl.createManager(CTX.application)

    fun reset() {
        pendingData = null
        currentType = null
    }

    fun addRetentionData(data: Data) {
        // currentType changes only when the bundle has a key_type matching some PushType's
        // notifyId. Otherwise the previous value stays, and the check below uses it.
        data.intent?.also { bundle ->
            PushType.entries.firstOrNull { it.notifyId == bundle.getInt("key_type", -1) }
                ?.also {
                    currentType = it
                }
        }
        // Retention pushes themselves are not kept as pending data
        if (currentType?.notifyId == PushType.Retain.notifyId || currentType?.notifyId == PushType.RetainSplash.notifyId) return

        pendingData = data
        logDebugWithTag("retention add ${data.type.name}", "RetentionControl")
    }
}
