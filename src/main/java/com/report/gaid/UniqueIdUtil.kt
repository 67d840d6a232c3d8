/*
 * Passes an identifier to a callback, answering at once when a cached value exists. Otherwise it
 * queues the callback on a shared pending list and starts a lookup only when none is already
 * loading. The pending list is guarded by synchronizing on the list itself.
 */
package com.report.gaid

import app.advertising.AdvertisingIdCallback
import android.content.Context
import android.text.TextUtils
import com.sensorsdata.analysis.android.sdk.useridentity.Identities

object UniqueIdUtil {




    @JvmStatic
    fun getAdvertisingId2():String?{
        return Identities.INSTANCE.getCachedId()
    }



    @JvmStatic
    fun fetchUniqueId(context: Context, callback: IUniqueIdCallback?) {
        if (!TextUtils.isEmpty(Identities.INSTANCE.getCachedId())) {
            // With a cached value, the same value is passed as both arguments.
            callback?.onUniqueIdResult(Identities.INSTANCE.getCachedId(), Identities.INSTANCE.getCachedId())
            return
        }

        val advertisingCallback = AdvertisingIdCallback(context, callback)

        // Reached only if the cache was empty just before. This catches a value stored since that
        // check and routes it through the wrapper.
        if (!TextUtils.isEmpty(Identities.INSTANCE.cachedId)) {
            advertisingCallback.onResult(Identities.INSTANCE.getCachedId())
        } else {
            // While a lookup is running, queue the callback once
            if (Identities.INSTANCE.loading.get()) {
                synchronized(Identities.INSTANCE.pendingCallbacks) {
                    // Each call creates a new wrapper, so contains() skips duplicates only if
                    // AdvertisingIdCallback defines equality that matches them.
                    if (!Identities.INSTANCE.pendingCallbacks.contains(advertisingCallback)) {
                        Identities.INSTANCE.pendingCallbacks.add(advertisingCallback)
                    }
                }
            } else {
                // No lookup is running: queue the callback and start one, which answers the queue.
                synchronized(Identities.INSTANCE.pendingCallbacks) {
                    Identities.INSTANCE.pendingCallbacks.add(advertisingCallback)
                }
                Identities.INSTANCE.fetchIdentity(context, null)
            }
        }
    }
}
