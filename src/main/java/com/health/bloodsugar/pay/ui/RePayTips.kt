/*
 * Click actions for the repeat-purchase tip. Each logs its own event, and confirm then opens the
 * store's subscription page for this package.
 */
package com.health.bloodsugar.pay.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.health.bloodsugar.track.EventReport

/** Keeping the current subscription needs nothing more than closing the tip. */
val tipRePayCancel: () -> Unit = { EventReport.logEvent("Ss_RePay_Cancel") }

/** Opens Play's subscription page of this app, where the earlier plan can be cancelled. */
fun tipRePayConfirm(activity: Activity): () -> Unit = {
    EventReport.logEvent("Ss_RePay_Confirm")
    runCatching {
        // runCatching swallows the failure when no app can open the page.
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?package=${activity.packageName}")
            )
        )
    }
}
