/*
 * Handles incoming Firebase Cloud Messaging messages and token refreshes. Each received message is
 * logged, counted through the hourly and event reporters, and then passed on to PushControl as an
 * FCM-sourced push. A new token is saved through UserControl and handed to AppsFlyer so the
 * server's uninstall token stays current.
 */
package com.health.bloodsugar.notify

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.health.bloodsugar.CTX
import com.health.bloodsugar.CustomApp
import com.health.bloodsugar.network.UserControl
import com.health.bloodsugar.notify.model.PushSource
import com.health.bloodsugar.track.EventReport
import com.health.bloodsugar.utils.NetTime
import com.health.bloodsugar.utils.logDebugWithTag
import java.util.Calendar

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        logDebugWithTag("From: ${message.from}", "FCMService")

        CustomApp.logHourlyEvent("Live_FCM")
        EventReport.report("Live_FCM_Received")
        // In the first minute of each hour, report how many minutes the message took to arrive
        val calendar = Calendar.getInstance()
        val minute = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        if (minute == 0 && second <= 59) {
            val now = NetTime.now()

            val sentTimestamp = message.sentTime
            // The gap uses NetTime rather than the device clock and is truncated toward zero. For
            // example, 150000 ms between sending and now gives 2.5 minutes, which is reported as
            // Live_FCM_In_2.
            val gapMin = ((now - sentTimestamp).toFloat() / 1000 / 60).toInt()

            EventReport.report("Live_FCM_In_$gapMin")
        }
        if (message.data.isNotEmpty()) {
            logDebugWithTag("Message data payload: ${message.data}", "FCMService")
        }
        // This runs for every message, whether or not it carries a data or notification payload.
        PushControl.push(CTX.application, PushSource.ActionFCM)

        val notification = message.notification

        if (notification != null) {
            logDebugWithTag("Message Notification Body: ${notification.body}", "FCMService")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        UserControl.saveToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
