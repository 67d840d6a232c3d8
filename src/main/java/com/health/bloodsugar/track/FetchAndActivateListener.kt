/*
 * Calls the optional listener once, when the Boolean task completes or fails. Both callbacks post
 * to FirebaseHelper.mainHandler and share the isReturned flag with OnceCallbackRunnable. Whichever
 * runs first fires the callback, and any later one only sets the flag.
 */
package com.health.bloodsugar.track

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.health.bloodsugar.business.meditation.ui.AppHelper
import com.health.bloodsugar.utils.logDebug
import kotlin.jvm.internal.Ref

class FetchAndActivateListener(
    val isReturned: Ref.BooleanRef,
    val listener: OnCompleteListener?
) : com.google.android.gms.tasks.OnCompleteListener<Boolean>, OnFailureListener {
    /**
     * This fires even when the task failed, because isSuccessful is only logged.
     */
    override fun onComplete(task: Task<Boolean>) {
        logDebug("fetchAndActivate :" + task.isSuccessful)
        FirebaseHelper.mainHandler.post {
            if (!isReturned.element) {
                listener?.onComplete()
            }
            isReturned.element = true
        }
    }

    override fun onFailure(e: Exception) {
        AppHelper.logDebugMessage("fetchAndActivate fail :", e.message)
        FirebaseHelper.mainHandler.post(OnceCallbackRunnable(isReturned, listener,1))
    }
}
